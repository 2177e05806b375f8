package cn.talvoza.study.di2;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import cn.talvoza.study.Constants;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.DataManagerImpl;
import cn.talvoza.study.data.db.AppDatabase;
import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.db.RoomLocalStore;
import cn.talvoza.study.data.net.ApiServices;
import cn.talvoza.study.data.net.RemoteApiService;
import cn.talvoza.study.data.net.interceptor.HeaderInterceptor;
import cn.talvoza.study.data.net.interceptor.LoggingInterceptor;
import cn.talvoza.study.data.di.XmlResponseInterceptor;
import cn.talvoza.study.data.net.remote.ApiCommonService;
import cn.talvoza.study.data.net.remote.ApiDiskService;
import cn.talvoza.study.data.net.remote.ApiDoBankService;
import cn.talvoza.study.data.net.remote.ApiService;
import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.data.prefs.SessionStore;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provide application-level dependencies.
 *
 */
public final class AppModule {

    public static final TimeoutConstants constants = new TimeoutConstants();

    private static int timeoutSeconds = 15;

    public static final class TimeoutConstants {

        private TimeoutConstants() {
        }

        public final int getTimeout() {
            return timeoutSeconds;
        }
    }

    public Context provideContext(Application application) {
        return application;
    }

    /**** OkHttp  ****/

    public Interceptor provideHeaderInterceptor(HeaderInterceptor headerInterceptor) {
        return headerInterceptor;
    }

    public Interceptor provideHttpLoggingInterceptor() {
        LoggingInterceptor httpLoggingInterceptors = new LoggingInterceptor();
        return httpLoggingInterceptors.setLevel(LoggingInterceptor.Level.BODY);
    }

    public OkHttpClient provideOkHttpClient(Interceptor headerInterceptor,
            Interceptor httpLoggingInterceptor) {

        return new OkHttpClient.Builder()
                .b(constants.getTimeout(), TimeUnit.SECONDS)
                .c(constants.getTimeout(), TimeUnit.SECONDS)
                .a(constants.getTimeout(), TimeUnit.SECONDS)
                .a(headerInterceptor)
                .a(new XmlResponseInterceptor())
                .a(httpLoggingInterceptor)
                .b(new StethoInterceptor())
                .build();
    }

    /**** Retrofit  ****/

    public ApiDoBankService provideApiDoBankService(OkHttpClient okHttpClient) {

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://study.learning.example/DoBankAPI/")
                .a(e.a.a.a_2.a())
                .build();

        return retrofit.create(ApiDoBankService.class);
    }

    public ApiCommonService provideApiCommonService(OkHttpClient okHttpClient) {

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://ws.learning.example/api/common.asmx/")
                .a(e.a.a.a_2.a())
                .build();

        return retrofit.create(ApiCommonService.class);
    }

    public ApiDiskService provideApiDiskService(OkHttpClient okHttpClient) {

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://ws.learning.example/api/WebDisk.asmx/")
                .a(e.a.a.a_2.a())
                .build();

        return retrofit.create(ApiDiskService.class);
    }

    // Own client without the header, XML and logging interceptors
    public ApiService provideApiService() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .b(constants.getTimeout(), TimeUnit.SECONDS)
                .c(constants.getTimeout(), TimeUnit.SECONDS)
                .a(constants.getTimeout(), TimeUnit.SECONDS)
                .b(new StethoInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://ws.learning.example/api/WebDisk.asmx/")
                .a(e.a.a.a_2.a())
                .build();

        return retrofit.create(ApiService.class);
    }

    public ApiServices provideApiHelper(RemoteApiService apiHelper) {

        return apiHelper;
    }

    /**** Room Database ****/

    public AppDatabase provideAppDatabase(Application app) {
        return Room.databaseBuilder(app, AppDatabase.class, Constants.Companion.getDB_NAME())
                .build();
    }

    public LocalStore provideLocalStore(RoomLocalStore dbHelper) {

        return dbHelper;
    }

    public String providePrefName() {
        return Constants.Companion.getPrefName();
    }

    public SessionStore provideSessionStore(SessionPreferences appPreferencesHelper) {

        return appPreferencesHelper;
    }

    public DataManager provideAppDataManager(DataManagerImpl appDataManager) {

        return appDataManager;
    }
}
