/*
 * Implements DataManager by forwarding each call to one of three helpers: network calls go to the
 * API service, the current user id goes to the session store, and user and micro-course records go
 * to the local store. Only the user and file methods add logic of their own. The current user is
 * found by reading the stored id and looking it up in the database. Cache files are placed under
 * the app's external files directory.
 */
package cn.talvoza.study.data;

import android.content.Context;

import okhttp3.ResponseBody;

import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.model.CourseType;
import cn.talvoza.study.data.model.MicroCourse;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.data.net.ApiResponses;
import cn.talvoza.study.data.net.ApiServices;
import cn.talvoza.study.data.prefs.SessionStore;
import cn.talvoza.study.util.FileUtils;

import retrofit2.Call;

import java.io.File;
import java.util.List;

public final class DataManagerImpl implements DataManager {
    private final SessionStore preferencesHelper;
    private final ApiServices apiHelper;
    private final LocalStore dbHelper;
    final private Context context;

    /**
     * All four dependencies are stored as given, with no null checks, so a missing helper fails
     * only when a method that uses it is called.
     */
    public DataManagerImpl(Context context, LocalStore dbHelper,
                           SessionStore preferencesHelper, ApiServices apiHelper) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
    }

    @Override
    public Call<ApiResponses.LoginResponse> logOn(final String email, final String pwd) {
        // Returns the Retrofit Call unsent; the caller decides whether to run it with execute or
        // enqueue.
        return apiHelper.logOn(email, pwd);
    }

    @Override
    public Call<ApiResponses.SubjectResponse> getExamByQuestionType(String userid,
                                                                   String subject) {
        return apiHelper.getExamByQuestionType(userid, subject);
    }

    @Override
    public Call<ApiResponses.KnowledgeResponse> getSelfPracticeKnowledge(
            String userid, String subject) {
        return apiHelper.getSelfPracticeKnowledge(userid, subject);
    }

    @Override
    public Call<ResponseBody> downloadFile(String fileUrl) {
        return apiHelper.downloadFile(fileUrl);
    }

    @Override
    public Call<ApiResponses.MicroCourseResponse> getRecommendList() {
        return apiHelper.getRecommendList();
    }

    @Override
    public Call<ApiResponses.MicroCourseResponse> fetchCc(String userid) {
        return apiHelper.fetchCc(userid);
    }

    @Override
    public Call<ApiResponses.FrequencyResponse> getTestWordFrequencyStatistics(
            String userid, String categoryid, String frequencyid) {
        return apiHelper.getTestWordFrequencyStatistics(userid, categoryid, frequencyid);
    }

    @Override
    public Call<ApiResponses.WordLevelResponse> getTestRequiredWordList(
            String userid, String wordcategoryid, String wordlevelid) {
        return apiHelper.getTestRequiredWordList(userid, wordcategoryid, wordlevelid);
    }

    @Override
    public void setCurrentUserId(String userId) {
        preferencesHelper.setCurrentUserId(userId);
    }

    @Override
    public String getCurrentUserId() {
        return preferencesHelper.getCurrentUserId();
    }

    @Override
    public long insertUser(User user) {
        return dbHelper.insertUser(user);
    }

    @Override
    public User findUser(String userId) {
        return dbHelper.findUser(userId);
    }

    @Override
    public User getCurrentUser() {
        // Reads the stored id twice: once for the null check and once for the lookup. With no id
        // stored, it returns null without touching the database. With an id but no matching
        // record, the result is whatever findUser returns.
        return getCurrentUserId() != null ? findUser(getCurrentUserId()) : null;
    }

    @Override
    public File getCacheFile(String url) {
        // The file name is derived from the URL by FileUtils, so two URLs that map to the same
        // name share one cache file in the external files directory.
        String filePath = FileUtils.INSTANCE.getFileName(url);
        return new File(context.getExternalFilesDir(null), filePath);
    }

    @Override
    public File getCacheDir() {
        // Returns the same directory that getCacheFile builds its paths in.
        return context.getExternalFilesDir(null);
    }

    @Override
    public Long[] insertMicroCourses(CourseType courseType,
                                     MicroCourse[] microCourse) {
        return dbHelper.insertMicroCourses(courseType, microCourse);
    }

    @Override
    public long insertMicroCourse(CourseType courseType,
                                  MicroCourse microCourse) {
        return dbHelper.insertMicroCourse(courseType, microCourse);
    }

    @Override
    public List<MicroCourse> findMicroCourses(CourseType courseType,
                                              String userId) {
        return dbHelper.findMicroCourses(courseType, userId);
    }
}
