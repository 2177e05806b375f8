/*
 * Describes one course entry parsed from an XML "row", with setters so callers can adjust it after
 * parsing, and Serializable so Java serialization can write it whole. Parsed attributes fill most
 * fields, while count and category carry no annotation and keep their defaults, "0" and Recommend,
 * until set. The setters for count, weikePath and category reject null through
 * Intrinsics.checkParameterIsNotNull; the other setters store any value, null included.
 */
package cn.talvoza.study.data.model;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "row")
public final class MicroCourse implements Serializable {

    /**
     * Parsing never sets this field, so it reads "0" unless setCount is called.
     */
    private String count = "0";

    @Attribute(name = "coverimage", required = true)
    private String coverImage;

    /**
     * Starts empty, but Simple's default of required = true applies, so any parsed row must carry
     * this attribute and its value replaces the empty string.
     */
    @Attribute(name = "weikepath")
    private String weikePath = "";

    @Attribute(name = "file_name", required = true)
    private String fileName;

    /**
     * Optional, so when the attribute is absent the getter returns null.
     */
    @Attribute(name = "openlevel", required = false)
    private String openLevel;

    @Attribute(name = "create_time", required = true)
    private String createTime;

    @Attribute(name = "fullname", required = false)
    private String fullName;

    @Attribute(name = "file_mode", required = false)
    private String fileMode;

    /**
     * Not mapped from XML; callers tag each course with the source it came from.
     */
    private CourseType category = CourseType.Recommend;

    public final void setCount(String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        count = str;
    }

    public final String getCount() {
        return count;
    }

    public final String getCoverImage() {
        return coverImage;
    }

    public final void setCoverImage(String str) {
        this.coverImage = str;
    }

    public final void setWeikePath(String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.weikePath = str;
    }

    public final String getWeikePath() {
        return weikePath;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String str) {
        this.fileName = str;
    }

    public final String getOpenLevel() {
        return openLevel;
    }

    public final void setOpenLevel(String str) {
        this.openLevel = str;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(String str) {
        this.createTime = str;
    }

    public final String getFullName() {
        return fullName;
    }

    public final void setFullName(String str) {
        this.fullName = str;
    }

    public final String getFileMode() {
        return fileMode;
    }

    public final void setFileMode(String str) {
        this.fileMode = str;
    }

   public final void setCategory(CourseType courseType) {
       kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(courseType, "<set-?>");
        category = courseType;
    }

    public final CourseType getCategory() {
        return category;
    }

    /**
     * Leaves out count and category, so two courses that differ only in those print the same text.
     */
    public String toString() {
        return "MicroCourse(coverimage=" + coverImage + ", weikepath=" + weikePath
                + ", file_name=" + fileName + ", openlevel=" + openLevel + ", create_time=" + createTime
                + ", fullname=" + fullName + ", file_mode=" + fileMode + ")";
    }
}
