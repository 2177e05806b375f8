package cn.talvoza.study.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talvoza.study.data.di.ContextCacheFactory;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.data.net.ApiResponses;
import cn.talvoza.study.data.remote.StudyApi;
import cn.talvoza.study.di2.AppModule;
import cn.talvoza.study.util.Md5Utils;
import okhttp3.OkHttpClient;

/** The app's network stack as AppModule builds it, against the study server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyApiTest {
    private StudyApi studyApi() {
        AppModule module = new AppModule();
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = module.provideOkHttpClient(
                module.provideHeaderInterceptor(ContextCacheFactory.create(() -> app).get()),
                module.provideHttpLoggingInterceptor());
        return module.provideStudyApi(client);
    }

    @Test
    public void logOnWithKnownEmailAndPasswordGetsThatUser() throws Exception {
        ApiResponses.LoginResponse response = studyApi()
                .logOn("alice@school.example", Md5Utils.INSTANCE.md5("alice123")).execute().body();
        User user = response.getUser();
        assertEquals("1001", user.getUserId());
        assertEquals("Alice Chen", user.getFullname());
    }

    @Test
    public void logOnWithWrongPasswordGetsNoUser() throws Exception {
        ApiResponses.LoginResponse response = studyApi()
                .logOn("alice@school.example", Md5Utils.INSTANCE.md5("wrong")).execute().body();
        assertNull(response.getUser());
    }
}
