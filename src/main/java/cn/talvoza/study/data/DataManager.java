/*
 * Joins remote calls, session storage and the local database into one interface, adding
 * current-user lookup and cache-file access.
 */
package cn.talvoza.study.data;

import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.data.net.ApiServices;
import cn.talvoza.study.data.prefs.SessionStore;

import java.io.File;

public interface DataManager extends ApiServices, SessionStore, LocalStore {
    User getCurrentUser();

    File getCacheFile(String url);

    File getCacheDir();
}
