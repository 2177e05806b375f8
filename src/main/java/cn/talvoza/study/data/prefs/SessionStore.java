/*
 * Declares how the current user id is saved and read back.
 */
package cn.talvoza.study.data.prefs;

public interface SessionStore {

    void setCurrentUserId(String userId);

    String getCurrentUserId();

}
