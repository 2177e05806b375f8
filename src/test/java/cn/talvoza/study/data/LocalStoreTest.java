/*
 * Checks RoomLocalStore on the AppDatabase that AppModule builds. Users must be found by either
 * their id or their email. Micro-courses must be filtered by both their type and the count field,
 * which here holds the owning user id. The user and course helpers build minimal rows, and
 * offMainThread runs all store calls on a separate thread and rethrows any failure in the test
 * thread.
 */
package cn.talvoza.study.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talvoza.study.data.db.AppDatabase;
import cn.talvoza.study.data.db.RoomLocalStore;
import cn.talvoza.study.data.model.CourseType;
import cn.talvoza.study.data.model.MicroCourse;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.di2.AppModule;

/** The local store on the database AppModule builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStoreTest {
    private static User user(String id) {
        User user = new User();
        user.setUserId(id);
        user.setEmail(id + "@school.example");
        return user;
    }

    private static MicroCourse course(String path) {
        MicroCourse course = new MicroCourse();
        // The path doubles as the file name; assertions identify which course came back by its
        // path.
        course.setWeikePath(path);
        course.setFileName(path);
        return course;
    }

    /**
     * Store calls run on a separate thread because Room by default rejects database access on the
     * main thread.
     */
    private static void offMainThread(Runnable work) throws Exception {
        // A one-element array lets the lambda report back, since a lambda can only capture
        // effectively final locals. Catching Throwable also catches assertion errors, which would
        // otherwise only end the worker thread.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        // join waits for the work to finish and makes the worker's write to failure[0] visible
        // here.
        thread.join();
        if (failure[0] != null) {
            // The original failure becomes the cause, so the test fails with its message.
            throw new AssertionError(failure[0]);
        }
    }

    @Test
    public void usersAreFoundByIdOrEmailAndCoursesByTypeAndUser() throws Exception {
        AppDatabase database = new AppModule().provideAppDatabase(RuntimeEnvironment.getApplication());
        RoomLocalStore store = new RoomLocalStore(database);
        offMainThread(() -> {
            store.insertUser(user("1001"));
            store.insertUser(user("1002"));
            assertEquals("1001@school.example", store.findUser("1001").getEmail());
            assertEquals("1002", store.findUser("1002@school.example").getUserId());
            assertNull(store.findUser("nobody"));

            MicroCourse mine = course("a");
            // count carries the owning user id; findMicroCourses filters on it together with the
            // type.
            mine.setCount("1001");
            MicroCourse recommended = course("b");
            recommended.setCount("1001");
            MicroCourse others = course("c");
            others.setCount("1002");
            store.insertMicroCourse(CourseType.Mine, mine);
            // Recommend now holds b for 1001 and c for 1002, so a query for 1001 must return only
            // b.
            store.insertMicroCourses(CourseType.Recommend, new MicroCourse[]{recommended, others});

            List<MicroCourse> found = store.findMicroCourses(CourseType.Recommend, "1001");
            assertEquals(1, found.size());
            assertEquals("b", found.get(0).getWeikePath());
            // The category read back is the type given at insert, not something set on the course
            // itself.
            assertEquals(CourseType.Recommend, found.get(0).getCategory());
            assertEquals("a", store.findMicroCourses(CourseType.Mine, "1001").get(0).getWeikePath());
            // Nothing was inserted as Cloud, so the result is an empty list rather than null.
            assertEquals(0, store.findMicroCourses(CourseType.Cloud, "1001").size());
        });
        database.close();
    }
}
