/*
 * Holds a user account parsed by Simple XML, with each field mapped to one attribute of the root
 * element and given a plain getter and setter. @Root names no element, so the element name is left
 * to Simple's default instead of the fixed "row" used by the other models. Attributes marked
 * required must be present or parsing fails; optional string fields stay null when absent.
 */
package cn.talvoza.study.data.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false)
public final class User {
    /**
     * Required, so parsing always overwrites this "0"; the default only shows on a User created
     * directly through the implicit constructor.
     */
    @Attribute(name = "user_id", required = true)
    private String userId = "0";

    @Attribute(name = "email", required = true)
    private String email;

    @Attribute(name = "pwd", required = true)
    private String pwd;

    @Attribute(name = "realname", required = false)
    private String realname;

    /**
     * Optional, like realname, personmsg and moreinfo below, so each of them may be null after
     * parsing.
     */
    @Attribute(name = "fullname", required = false)
    private String fullname;

    @Attribute(name = "personmsg", required = false)
    private String personMsg;

    @Attribute(name = "moreinfo", required = false)
    private String moreInfo;

    /**
     * Optional int, so a missing attribute leaves Java's default 0.
     */
    @Attribute(name = "paidtypeid", required = false)
    private int paidTypeId;

    /**
     * flags and roles are plain strings marked required; nothing here splits or checks their
     * contents.
     */
    @Attribute(name = "flags", required = true)
    private String flags;

    @Attribute(name = "roles", required = true)
    private String roles;

    @Attribute(name = "meetId", required = false)
    private String meetId;

    /**
     * Required int, so the attribute must be present and its text must convert to an integer.
     */
    @Attribute(name = "usertypeid", required = true)
    private int userTypeId;

    @Attribute(name = "gender", required = true)
    private String gender;

    /**
     * Both head picture paths and headPicStatus are required, so a user element missing any of
     * them is rejected.
     */
    @Attribute(name = "origin_head_pic_path", required = true)
    private String originHeadPicPath;

    @Attribute(name = "small_head_pic_path", required = true)
    private String smallHeadPicPath;

    @Attribute(name = "head_pic_status", required = true)
    private String headPicStatus;

    /**
     * Kept as the raw attribute string; nothing in this class converts it to a time value.
     */
    @Attribute(name = "timestamp", required = true)
    private String timestamp;

    @Attribute(name = "web_path", required = true)
    private String webPath;

    public final String getUserId() {
        return userId;
    }

    /**
     * Only this setter passes its argument to Intrinsics.checkParameterIsNotNull; the other setters
     * store whatever they are given, null included.
     */
    public final void setUserId(String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        userId = str;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String str) {
        email = str;
    }

    public final String getPwd() {
        return pwd;
    }

    public final void setPwd(String str) {
        pwd = str;
    }

    public final String getRealname() {
        return realname;
    }

    public final void setRealname(String str) {
        realname = str;
    }

    public final String getFullname() {
        return fullname;
    }

    public final void setFullname(String str) {
        fullname = str;
    }

    public final String getPersonMsg() {
        return personMsg;
    }

    public final void setPersonMsg(String str) {
        personMsg = str;
    }

    public final String getMoreInfo() {
        return moreInfo;
    }

    public final void setMoreInfo(String str) {
        moreInfo = str;
    }

    public final void setPaidTypeId(int i) {
        paidTypeId = i;
    }

    public final int getPaidTypeId() {
        return paidTypeId;
    }

    public final void setFlags(String str) {
        flags = str;
    }

    public final String getFlags() {
        return flags;
    }

    public final void setRoles(String str) {
        roles = str;
    }

    public final String getRoles() {
        return roles;
    }

    public final void setMeetId(String str) {
        meetId = str;
    }

    public final String getMeetId() {
        return meetId;
    }

    public final void setGender(String str) {
        gender = str;
    }

    public final void setUserTypeId(int i) {
        userTypeId = i;
    }

    public final int getUserTypeId() {
        return userTypeId;
    }

    public final void setOriginHeadPicPath(String str) {
        originHeadPicPath = str;
    }

    public final String getGender() {
        return gender;
    }

    public final void setSmallHeadPicPath(String str) {
        smallHeadPicPath = str;
    }

    public final String getOriginHeadPicPath() {
        return originHeadPicPath;
    }

    public final void setHeadPicStatus(String str) {
        headPicStatus = str;
    }

    public final String getSmallHeadPicPath() {
        return smallHeadPicPath;
    }

    public final void setTimestamp(String str) {
        timestamp = str;
    }

    public final String getHeadPicStatus() {
        return headPicStatus;
    }

    public final void setWebPath(String str) {
        webPath = str;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final String getWebPath() {
        return webPath;
    }

    /**
     * Prints every field except paidTypeId; most labels follow the XML attribute names, while
     * userId and meetId keep their field names.
     */
    public String toString() {
        return "User(userId=" + userId + ", email=" + email + ", pwd=" + pwd
                + ", realname=" + realname + ", fullname=" + fullname + ", "
                + "personmsg=" + personMsg + ", moreinfo=" + moreInfo + ", flags=" + flags
                + ", roles=" + roles + ", meetId="
                + meetId + ", usertypeid=" + userTypeId + ", gender=" + gender
                + ", origin_head_pic_path=" + originHeadPicPath + ", small_head_pic_path="
                + smallHeadPicPath + ", head_pic_status="
                + headPicStatus + ", timestamp=" + timestamp + ", web_path=" + webPath + ")";
    }
}
