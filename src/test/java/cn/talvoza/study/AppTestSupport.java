package cn.talvoza.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.Callable;

import cn.talvoza.study.data.db.AppDatabase;
import cn.talvoza.study.data.db.RoomLocalStore;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.di2.AppModule;

/** Helpers for tests that run the app as it joins itself. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper until the condition holds, letting the app's background threads work. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Stores a user in the app's database and makes it the current user, as a login does. */
    public static User storeCurrentUser(Application app, String userId, int paidTypeId) {
        AppModule module = new AppModule();
        User user = new User();
        user.setUserId(userId);
        user.setEmail("user" + userId + "@school.example");
        user.setFullname("User " + userId);
        user.setPaidTypeId(paidTypeId);
        Thread writer = new Thread(() -> {
            AppDatabase database = module.provideAppDatabase(app);
            new RoomLocalStore(database).insertUser(user);
            database.close();
        });
        writer.start();
        try {
            writer.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        new SessionPreferences(app, module.providePrefName()).setCurrentUserId(userId);
        return user;
    }
}
