/*
 * Static helpers for Robolectric tests. They launch MainActivity, read the snackbar and the
 * fragment it shows, wait on conditions by idling the main looper, and point the app's HTTP
 * traffic at a local server with a fixed answer. They also evict the app's pooled OkHttp
 * connections so the next request goes to that server, and write users into the app's Room
 * database and session preferences just as the app's own code would.
 */
package cn.talvoza.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.robolectric.Robolectric;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import cn.talvoza.study.data.db.AppDatabase;
import cn.talvoza.study.data.db.RoomLocalStore;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.di2.AppModule;
import cn.talvoza.study.ui.MainActivity;

/** Helpers for tests that run the app as it joins itself. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Launches the app's activity as the launcher does. */
    public static MainActivity launch() {
        // setup drives the activity through create, start and resume and makes it visible before
        // it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The text of the snackbar now shown, or null. */
    public static String snackbarText(Activity activity) {
        // Null when no snackbar is in the activity's view hierarchy.
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The fragment now shown in the activity's content. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** Runs the main looper until the condition holds, letting the app's background threads work. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The limit is 15 seconds of wall time. Each loop idles the looper, checks the condition
        // and sleeps 20 ms, and any exception from the condition ends the wait.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs tasks already queued on the main looper, such as results posted back by
            // background threads, so the check sees them.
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

    /**
     * Sends the app's new connections to a server that answers every request with this status, or
     * for 0 to a closed port, as when the network is down, until closed. A 200 answer's body is cut
     * short, as when the connection drops.
     */
    public static AutoCloseable serverAnswers(int status) throws IOException {
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // For 200 the header promises 100 bytes but only 10 are written before the close, so
            // the client gets a short body. For other statuses -1 means no body is sent.
            exchange.sendResponseHeaders(status, status == 200 ? 100 : -1);
            if (status == 200) {
                exchange.getResponseBody().write(new byte[10]);
            }
            exchange.close();
        });
        String port = String.valueOf(server.getAddress().getPort());
        server.start();
        // Stopping right after start keeps the port number while nothing listens on it, so
        // connections to it are refused.
        if (status == 0) {
            server.stop(0);
        }
        // The earlier value is kept so that closing the returned handle can put it back.
        String studyServer = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", port);
        return () -> {
            System.setProperty("http.proxyPort", studyServer);
            server.stop(0);
        };
    }

    /** Drops the app's kept-alive connections, so that its next request follows serverAnswers. */
    public static void dropConnections(MainActivity activity) throws Exception {
        // the call that Android's call adapter hands out wraps Retrofit's own, which holds the client
        Object call = activity.dataManager.getTestWordFrequencyStatistics("", "", "");
        // Private fields are read by name. The first step unwraps the adapter's call into
        // Retrofit's own, and the next ones reach its service method and the OkHttpClient held in
        // callFactory. The call is only built, never executed, so the empty arguments send no
        // request.
        java.lang.reflect.Field delegate = call.getClass().getDeclaredField("delegate");
        delegate.setAccessible(true);
        call = delegate.get(call);
        java.lang.reflect.Field method = call.getClass().getDeclaredField("serviceMethod");
        method.setAccessible(true);
        java.lang.reflect.Field factory = method.getType().getDeclaredField("callFactory");
        // evictAll closes the pool's idle connections, so the next request opens a new one.
        factory.setAccessible(true);
        ((okhttp3.OkHttpClient) factory.get(method.get(call))).connectionPool().evictAll();
    }

    /** Stores a user in the app's database and makes it the current user, as a login does. */
    public static User storeCurrentUser(Application app, String userId, int paidTypeId) {
        User user = storeUser(app, userId, paidTypeId);
        // The preference name comes from AppModule, so the app reads the same store and treats
        // this user id as the current one.
        new SessionPreferences(app, new AppModule().providePrefName()).setCurrentUserId(userId);
        return user;
    }

    /** Stores a user of the study server's kind in the app's database. */
    public static User storeUser(Application app, String userId, int paidTypeId) {
        AppModule module = new AppModule();
        User user = new User();
        user.setUserId(userId);
        // Every field is derived from userId, so users stored with different ids never clash.
        user.setEmail("user" + userId + "@school.example");
        user.setFullname("User " + userId);
        user.setPaidTypeId(paidTypeId);
        user.setWebPath("http://ws.learning.example/files/");
        user.setSmallHeadPicPath("avatars/" + userId + "_s.png");
        // Room rejects database work on the main thread by default, and in these tests the test
        // runs on the main thread. The insert therefore runs on its own thread, and join waits
        // until it has finished.
        Thread writer = new Thread(() -> {
            AppDatabase database = module.provideAppDatabase(app);
            new RoomLocalStore(database).insertUser(user);
            // Closing after the insert means this helper never leaves a database instance open.
            database.close();
        });
        writer.start();
        try {
            writer.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting fails the test instead of returning a user that may not
            // have been written.
            throw new AssertionError(e);
        }
        return user;
    }
}
