/*
 * Holds the factory methods that build the app's shared objects: an OkHttpClient with header, XML,
 * logging and Stetho interceptors, Retrofit services for three base URLs, a separate plain client
 * for FileApi, the Room database, the preferences name, and bindings that return an implementation
 * as its interface. The Factory classes in this package call these methods with objects taken from
 * their providers, so a method runs once per get(). All network clients read the same timeout
 * through constants.getTimeout().
 */
package cn.talvoza.study.di2;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import cn.talvoza.study.AppConfig;

import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.DataManagerImpl;
import cn.talvoza.study.data.db.AppDatabase;
import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.db.RoomLocalStore;
import cn.talvoza.study.data.net.ApiServices;
import cn.talvoza.study.data.net.RemoteApiService;
import cn.talvoza.study.data.di.HeaderInterceptor;
import cn.talvoza.study.data.di.XmlResponseInterceptor;
import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;
import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.data.prefs.SessionStore;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Provide application-level dependencies.
 *
 */
public final class AppModule {

    public static final TimeoutConstants constants = new TimeoutConstants();

    /**
     * Seconds used for the read, write and connect timeouts of both OkHttpClients built in this
     * class.
     */
    private static int timeoutSeconds = 15;

    public static final class TimeoutConstants {

        /**
         * The constructor is private so that the static constants field is the only instance.
         */
        private TimeoutConstants() {
        }

        public final int getTimeout() {
            return timeoutSeconds;
        }
    }

    /**
     * The Application itself serves as the Context, so dependents get an application-wide context
     * rather than an Activity.
     */
    public Context provideContext(Application application) {
        return application;
    }

    /**** OkHttp  ****/

    public Interceptor provideHeaderInterceptor(HeaderInterceptor headerInterceptor) {
        return headerInterceptor;
    }

    public Interceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptors = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and bodies.
        return httpLoggingInterceptors.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * The first Interceptor argument is added first and the second last. OkHttp runs application
     * interceptors in the order added, so a request passes the header, XML and logging
     * interceptors before the Stetho network interceptor sees it on the wire.
     */
    public OkHttpClient provideOkHttpClient(Interceptor headerInterceptor,
            Interceptor httpLoggingInterceptor) {

        return new OkHttpClient.Builder()
                .readTimeout(constants.getTimeout(), TimeUnit.SECONDS)
                .writeTimeout(constants.getTimeout(), TimeUnit.SECONDS)
                .connectTimeout(constants.getTimeout(), TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new XmlResponseInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    /**** Retrofit  ****/

    public StudyApi provideStudyApi(OkHttpClient okHttpClient) {

        // Retrofit requires a base URL ending in '/', and the relative paths in StudyApi resolve
        // against it. The SimpleXml converter parses responses as XML.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://study.learning.example/DoBankAPI/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return retrofit.create(StudyApi.class);
    }

    public RecommendApi provideRecommendApi(OkHttpClient okHttpClient) {

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://ws.learning.example/api/common.asmx/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return retrofit.create(RecommendApi.class);
    }

    public CcApi provideCcApi(OkHttpClient okHttpClient) {

        // Same host and path as FileApi, but this goes through the shared client with all of its
        // interceptors.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://ws.learning.example/api/WebDisk.asmx/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return retrofit.create(CcApi.class);
    }

    // Own client without the header, XML and logging interceptors
    public FileApi provideFileApi() {
        // A new client is built on every call, carrying only the common timeout and Stetho.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(constants.getTimeout(), TimeUnit.SECONDS)
                .writeTimeout(constants.getTimeout(), TimeUnit.SECONDS)
                .connectTimeout(constants.getTimeout(), TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://ws.learning.example/api/WebDisk.asmx/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return retrofit.create(FileApi.class);
    }

    public ApiServices provideApiHelper(RemoteApiService apiHelper) {

        return apiHelper;
    }

    /**** Room Database ****/

    public AppDatabase provideAppDatabase(Application app) {
        // The database file name comes from AppConfig, and build() creates a new Room instance
        // each time this is called.
        return Room.databaseBuilder(app, AppDatabase.class, AppConfig.INSTANCE.getDatabaseName())
                .build();
    }

    public LocalStore provideLocalStore(RoomLocalStore dbHelper) {

        return dbHelper;
    }

    public String providePrefName() {
        return AppConfig.INSTANCE.getPrefName();
    }

    public SessionStore provideSessionStore(SessionPreferences appPreferencesHelper) {

        return appPreferencesHelper;
    }

    public DataManager provideAppDataManager(DataManagerImpl appDataManager) {

        return appDataManager;
    }
}
