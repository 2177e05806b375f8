/*
 * Keeps the current user id in a private SharedPreferences file whose name the caller supplies,
 * and implements SessionStore on top of it.
 */
package cn.talvoza.study.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPreferences implements SessionStore {

    private static final String accessTokenKey = "PREF_KEY_ACCESS_TOKEN";
    private static String currentUserIdKey = "PREF_KEY_CURRENT_USER_ID";

    private SharedPreferences preferences;

    public SessionPreferences(Context context, String prefsName)
    {
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Exposes the user-id key so that other code can reach it as SessionPreferences.Companion.
     */
    public final static class Companion {
        private Companion()
        {

        }
        public final String getCurrentUserIdKey()
        {
            return SessionPreferences.currentUserIdKey;
        }
    }

    public final static Companion Companion = new Companion();

    @Override
    public void setCurrentUserId(String userId) {
        // apply updates the in-memory value at once and writes to disk in the background. A
        // following getCurrentUserId therefore already sees the new id.
        this.preferences.edit().putString(Companion.getCurrentUserIdKey(), userId).apply();
    }

    @Override
    public String getCurrentUserId() {
        // Returns null when no user id has been stored yet.
        return this.preferences.getString(Companion.getCurrentUserIdKey(), null);
    }
}
