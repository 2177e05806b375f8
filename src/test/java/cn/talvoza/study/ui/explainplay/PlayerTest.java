/*
 * Exercises the course player, opened from the first course in the home screen's recommend list,
 * under Robolectric with native graphics and a shadow media player that gives every source a
 * length of 3000 ms. openFirstCourse launches the activity and waits for the first list to show
 * two courses. It then registers a lifecycle callback that logs every text shown in the player's
 * loading view, optionally starts a server answering with packageStatus, and clicks the course.
 * Each test either lets the study server supply the package, sets a status for the package
 * request, or writes files to external storage beforehand so the player finds them already there.
 * painters reads the play layout's private stroke list by reflection to count the strokes replayed
 * so far.
 */
package cn.talvoza.study.ui.explainplay;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.welvetra.pathnotelib.CourseFactory;
import com.welvetra.pathnotelib.play.CoursePlayLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainFragment;
import cn.talvoza.study.ui.course.ExplainFragment;
import cn.talvoza.study.ui.course.ExplainPagerFragment;

/** J6: the course player, from tapping a course on the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {
    /**
     * Page folder whose _draw.xml is copied into each hand-made page of the three-colour test; the
     * path is resolved against the directory the tests run in.
     */
    private static final File STUB_COURSE = new File("stubs/study-server/data/files/ws.learning.example/files/weike/present-tense/view/source/0");
    private MainActivity activity;
    /**
     * Every text the loading view has shown, in order; filled by the watcher that openFirstCourse
     * registers.
     */
    private final List<String> loading = new ArrayList<>();
    /** The status that the course package is answered with, when not the study server's. */
    private int packageStatus;
    /**
     * Kept so tearDown can close it; it stays null when packageStatus is 0.
     */
    private AutoCloseable packageServer;

    @Before
    public void setUp() {
        // Robolectric's media player needs each sound's duration: every page sound lasts 3 s here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The current user is stored before each test so that launch opens the home screen signed
        // in.
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
    }

    @After
    public void tearDown() throws Exception {
        if (packageServer != null) {
            packageServer.close();
        }
    }

    private ExplainPlayFragment openFirstCourse() throws Exception {
        activity = launch();
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof ExplainPagerFragment);
        ExplainPagerFragment pager = (ExplainPagerFragment) shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        // The fragment list is checked for emptiness first, so get(0) cannot throw inside the wait
        // before the first list shows its two courses.
        waitUntil(() -> !pager.getChildFragmentManager().getFragments().isEmpty()
                && ((RecyclerView) pager.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)).getChildCount() == 2);
        ExplainFragment recommend = (ExplainFragment) pager.getChildFragmentManager().getFragments().get(0);
        // record what the player's loading view shows from the moment its view exists
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // The callbacks are registered non-recursively, so they see only fragments of the
            // activity's own manager, and every view created from here on must contain a
            // text_loading TextView.
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                ((TextView) v.findViewById(R.id.text_loading)).addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                    // Only the text after each change is kept; the other two watcher hooks do
                    // nothing.
                    @Override public void afterTextChanged(Editable s) { loading.add(s.toString()); }
                });
            }
        }, false);
        // The optional server is started only after the course list has loaded, and before the
        // click that opens the course.
        if (packageStatus != 0) {
            packageServer = AppTestSupport.serverAnswers(packageStatus);
        }
        ((RecyclerView) recommend.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Waiting for the view as well lets callers read the player's views as soon as this method
        // returns.
        waitUntil(() -> shown(activity) instanceof ExplainPlayFragment && shown(activity).getView() != null);
        return (ExplainPlayFragment) shown(activity);
    }

    @SuppressWarnings("unchecked")
    private static List<CourseFactory.Painter> painters(CoursePlayLayout layout) throws Exception {
        // painters is private to CoursePlayLayout, so it is read by reflection; the cast cannot be
        // checked, and a renamed field would make this throw NoSuchFieldException.
        java.lang.reflect.Field field = CoursePlayLayout.class.getDeclaredField("painters");
        field.setAccessible(true);
        return (List<CourseFactory.Painter>) field.get(layout);
    }

    @Test
    public void downloadsUnpacksAndPlaysPagesWithStrokes() throws Exception {
        ExplainPlayFragment player = openFirstCourse();
        View view = player.getView();
        ViewPager pages = view.findViewById(R.id.viewPager);
        waitUntil(() -> pages.getAdapter() != null);
        // The log must contain at least one progress text such as Loading 12.34%, matched as
        // digits, a dot, exactly two decimals and a percent sign.
        assertTrue(loading.stream().anyMatch(text -> text.matches("Loading \\d+\\.\\d\\d%")));
        assertEquals(2, pages.getAdapter().getCount());
        // The package is unpacked under the app's external files directory into a folder named
        // after the course; page 1's draw file shows that both pages are on disk.
        File unpacked = new File(activity.getExternalFilesDir(null), "present-tense/view/source/1/_draw.xml");
        assertTrue(unpacked.exists());

        Toolbar toolbar = view.findViewById(R.id.toolbar_base);
        // The title carries the course name followed by the 1-based page number and the page
        // count; the duration shows the 3000 ms from the media provider as 00:03.
        waitUntil(() -> "The present tense(1/2)".equals(String.valueOf(toolbar.getTitle())));
        TextView duration = view.findViewById(R.id.durationTime);
        waitUntil(() -> "00:03".equals(duration.getText().toString()));

        // the page's strokes are replayed as its sound plays
        CoursePlayLayout page = pages.findViewWithTag(0);
        // Advancing the main looper's clock by 800 ms lets the first page replay two strokes, the
        // second already holding path data, while the clock still shows 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitUntil(() -> painters(page).size() == 2 && !painters(page).get(1).getPath().isEmpty());
        assertEquals("00:00", ((TextView) view.findViewById(R.id.currentTime)).getText().toString());

        // pause, then next page
        view.findViewById(R.id.controlButton).performClick();
        waitUntil(() -> !player.explainPlayPresenter.isPlaying());
        // Pressing next while paused moves to page 2, and the wait below shows that playback
        // resumes there.
        view.findViewById(R.id.nextButton).performClick();
        waitUntil(() -> "The present tense(2/2)".equals(String.valueOf(toolbar.getTitle())));
        waitUntil(() -> player.explainPlayPresenter.isPlaying());

        // the menu rotates the page area
        toolbar.getMenu().performIdentifierAction(R.id.action_rotate, 0);
        waitUntil(() -> view.findViewById(R.id.layout_course_play).getRotation() == 90f);

        // leaving a paused course lets its player go
        view.findViewById(R.id.controlButton).performClick();
        waitUntil(() -> !player.explainPlayPresenter.isPlaying());
        // The media player is fetched before leaving so its shadow can be checked afterwards; END
        // is the state a MediaPlayer enters once it has been released.
        MediaPlayer sound = ((CoursePlayerContract.PlayerPresenterImpl) player.explainPlayPresenter).getMediaPlayer();
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof MainFragment);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }

    /**
     * Waits for the error view to appear and checks that it holds the file_broken string; every
     * test of a failing package ends here.
     */
    private static void assertBroken(ExplainPlayFragment player) throws Exception {
        TextView error = player.getView().findViewById(R.id.layout_error);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(player.getString(R.string.file_broken), error.getText().toString());
    }

    @Test
    public void packageTheServerRefusesShowsTheCourseBroken() throws Exception {
        packageStatus = 404;
        assertBroken(openFirstCourse());
    }

    @Test
    public void packageCutShortShowsTheCourseBrokenAndIsNotKept() throws Exception {
        // The test expects a 200 answer from this server to end in a broken course with no
        // present-tense.wxr left in external storage.
        packageStatus = 200;
        assertBroken(openFirstCourse());
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "present-tense.wxr").exists());
    }

    @Test
    public void packageWithoutPagesShowsTheCourseBroken() throws Exception {
        // As in the three-colour test, an existing .wxr with an unpacked folder makes the player
        // use the files on disk; here the source folder has no pages, so the course must show as
        // broken.
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        new File(files, "present-tense/view/source").mkdirs();
        new File(files, "present-tense.wxr").createNewFile();
        assertBroken(openFirstCourse());
    }

    @Test
    public void eachPageShowsItsOwnBackgroundAndOnlyTheBrokenPageItsMessage() throws Exception {
        // an unpacked course of three pages in three colours; the middle page lacks its sound
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            File dir = new File(files, "present-tense/view/source/" + i);
            dir.mkdirs();
            // Each 4x4 bitmap is filled with one colour and written as lossless PNG despite the
            // .jpg name, so pixel (0, 0) reads back as exactly that colour.
            Bitmap background = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            background.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "_background.jpg"))) {
                background.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Files.copy(new File(STUB_COURSE, "_draw.xml").toPath(), new File(dir, "_draw.xml").toPath());
            // Page 1 gets no sound file, which makes it the page expected to show the broken
            // message.
            if (i != 1) {
                new File(dir, "_sound.mp3").createNewFile();
            }
        }
        new File(files, "present-tense.wxr").createNewFile();
        ExplainPlayFragment player = openFirstCourse();
        View view = player.getView();
        ViewPager pages = view.findViewById(R.id.viewPager);
        Toolbar toolbar = view.findViewById(R.id.toolbar_base);
        TextView error = view.findViewById(R.id.layout_error);
        // Each round waits for the title of page i+1 of 3, checks that the page's own colour is
        // showing, then presses next. Page 1 must show file_broken, while pages 0 and 2 replay
        // strokes with the error hidden, so one page's missing sound does not affect the others.
        for (int i = 0; i < colours.length; i++) {
            String title = "The present tense(" + (i + 1) + "/3)";
            waitUntil(() -> title.equals(String.valueOf(toolbar.getTitle())));
            CoursePlayLayout page = pages.findViewWithTag(i);
            // backImage is private to CoursePlayLayout and is read by reflection to get the bitmap
            // the page actually shows.
            java.lang.reflect.Field backImage = CoursePlayLayout.class.getDeclaredField("backImage");
            backImage.setAccessible(true);
            assertEquals(colours[i], ((BitmapDrawable) backImage.get(page)).getBitmap().getPixel(0, 0));
            if (i == 1) {
                waitUntil(() -> error.getVisibility() == View.VISIBLE);
                assertEquals(activity.getString(R.string.file_broken), error.getText().toString());
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
                waitUntil(() -> !painters(page).isEmpty());
                assertEquals(View.GONE, error.getVisibility());
            }
            view.findViewById(R.id.nextButton).performClick();
        }
    }
}
