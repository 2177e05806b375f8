package cn.talvoza.study.ui;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.snackbarText;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.TransitionDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.di2.AppModule;
import cn.talvoza.study.ui.login.LoginFragment;

/** J2: logging in from the login screen against the study server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static void login(MainActivity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.login_username)).setText(name);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_submit).performClick();
    }

    private static String currentUserId() {
        // A fresh SessionPreferences reads the stored value on each call; the value is null while
        // nobody is logged in.
        return new SessionPreferences(RuntimeEnvironment.getApplication(), new AppModule().providePrefName()).getCurrentUserId();
    }

    @Test
    public void knownUserLogsInAndIsStored() throws Exception {
        MainActivity activity = launch();
        login(activity, "alice@school.example", "alice123");
        waitUntil(() -> shown(activity) instanceof MainFragment);
        assertEquals("1001", currentUserId());
        // Waits for the home content before reading the user row from the database.
        waitUntil(() -> activity.findViewById(R.id.fragment_main_content) != null);
        // The lookup by email runs on its own thread, as the store calls in LocalStoreTest do;
        // join waits for it before the test ends.
        Thread reader = new Thread(() -> assertEquals("Alice Chen", activity.dataManager.findUser("alice@school.example").getFullname()));
        reader.start();
        reader.join();
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowErrorsAndStayOnLogin() throws Exception {
        MainActivity activity = launch();
        // An empty name is rejected with login_name_empty_error; each check waits for its own
        // distinct text, so a leftover message cannot satisfy the next wait.
        login(activity, "", "alice123");
        waitUntil(() -> activity.getString(R.string.login_name_empty_error).equals(snackbarText(activity)));
        login(activity, "alice@school.example", "");
        waitUntil(() -> activity.getString(R.string.login_name_password_error).equals(snackbarText(activity)));
        // With both fields filled, the wrong password reaches the server and is answered with
        // login_failed.
        login(activity, "alice@school.example", "wrong");
        waitUntil(() -> activity.getString(R.string.login_failed).equals(snackbarText(activity)));
        assertTrue(shown(activity) instanceof LoginFragment);
        // None of the failed attempts may leave a current user behind.
        assertNull(currentUserId());
    }

    @Test
    public void answerWithoutBodyEndsTheLogin() throws Exception {
        MainActivity activity = launch();
        try (AutoCloseable noBody = AppTestSupport.serverAnswers(204)) {
            login(activity, "alice@school.example", "alice123");
            waitUntil(() -> activity.getString(R.string.login_failed).equals(snackbarText(activity)));
        }
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void typingStoredUserNameShowsAvatar() throws Exception {
        // The user is stored but not made current, so the app still starts on login.
        AppTestSupport.storeUser(RuntimeEnvironment.getApplication(), "1002", 2);
        MainActivity activity = launch();
        ((EditText) activity.findViewById(R.id.login_username)).setText("user1002@school.example");
        // The typed address matches stored user 1002, in the user<id>@school.example form that
        // WebTest also sees for 1001.
        ImageView avatar = activity.findViewById(R.id.login_avatar);
        // Glide cross-fades from the placeholder to the loaded picture
        waitUntil(() -> avatar.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) avatar.getDrawable()).getDrawable(1) instanceof GlideDrawable);
    }
}
