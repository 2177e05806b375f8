/*
 * Drives the course-recording screen end to end under Robolectric with native graphics, from the
 * home screen's floating button through drawing, recording and export. openRecording stores a
 * current user and waits for the recording fragment. recordStroke then renders the drawing surface
 * and picks a pen. It starts recording through a confirmation dialog, sends a three-point touch
 * stroke and, if asked, stops through a second dialog, which leaves the page in the Finish state
 * with its record button gone. After the screen is left, the exported course folder is read back
 * from disk to check its files, page count, background size and pen widths.
 */
package cn.talvoza.study.ui.coursenote;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import com.welvetra.pathnotelib.CourseFactory;
import com.welvetra.pathnotelib.record.CourseRecordContact;
import com.welvetra.pathnotelib.record.CourseRecordLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.data.model.CourseType;
import cn.talvoza.study.data.model.MicroCourse;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainFragment;

/** J14: recording a course from the home screen's button, and exporting it on leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseRecordTest {
    /**
     * Builds a single-pointer MotionEvent that uses the current uptime as both down time and event
     * time, with no meta state, and dispatches it straight to the view; the event is recycled
     * afterwards because obtain hands out pooled instances.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Presses the positive button of whichever dialog was shown last, so it has to follow the
     * click that opens the start, stop or leave dialog it is meant to answer.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Draws the page, picks a pen, records one stroke at the given height of the surface and, if asked, stops. */
    private static CourseRecordContact.CourseRecordPresenterImpl recordStroke(CourseRecordFragment record, int pen, float width, float y, boolean stop) throws Exception {
        View root = record.getView();
        View recordButton = root.findViewById(R.id.actionRecordButton);
        // Asserting visibility first makes the test fail here, rather than inside a later wait,
        // when the current page has already been stopped and its button hidden.
        assertEquals(View.VISIBLE, recordButton.getVisibility());
        CourseRecordLayout surface = root.findViewById(R.id.courseRecordLayout);
        // Renders the surface once into an off-screen ARGB_8888 bitmap of its own size before
        // recording starts; the wait below also requires the page's background to have become a
        // BitmapDrawable.
        surface.draw(new Canvas(Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888)));
        // The pen is chosen before recording starts; the wait below checks that the choice reached
        // the page's current painter, e.g. penSize3 gives a stroke width of 9 and penSize2 gives 6
        // in the calls below.
        root.findViewById(pen).performClick();
        recordButton.performClick();
        confirm();
        // The current record is captured right after the start is confirmed, so every later check
        // watches this one page.
        CourseRecordContact.CourseRecordPresenterImpl page = record.presenter.getCurrentRecord();
        waitUntil(() -> page.getRecordStatus() == CourseRecordContact.RecordStatus.Recording
                && page.getCurrentPainter().getPaint().getStrokeWidth() == width
                && page.getBackImage() instanceof BitmapDrawable);
        // The stroke crosses the horizontal centre: down 20 px left of it, a move at the centre 10
        // px below the given height, and up 20 px right of it. That makes exactly three points,
        // which the export check later reads back as three x points.
        float cx = surface.getWidth() / 2f;
        touch(surface, MotionEvent.ACTION_DOWN, cx - 20, y);
        touch(surface, MotionEvent.ACTION_MOVE, cx, y + 10);
        touch(surface, MotionEvent.ACTION_UP, cx + 20, y);
        // One finished stroke becomes one painter on the page; waiting for it keeps the stop click
        // from overtaking the stroke.
        waitUntil(() -> page.getRecordPainters().size() == 1);
        // Returning early leaves the page still recording, which the second page of the export
        // test needs so that leaving the screen asks to stop.
        if (!stop) {
            return page;
        }

        // stop recording: the page is written and the record button goes away
        recordButton.performClick();
        confirm();
        waitUntil(() -> recordButton.getVisibility() == View.GONE);
        waitUntil(() -> page.getRecordStatus() == CourseRecordContact.RecordStatus.Finish);
        return page;
    }

    /** Opens the recording screen from the home screen's button. */
    private static MainActivity openRecording() throws Exception {
        // Stores user 1001 with paid type id 0 before launch; the exported course is later looked
        // up under this same id.
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        MainActivity activity = launch();
        // The button is looked up again on each poll, so the wait holds until the home screen is
        // shown and the button both exists and is visible.
        waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.mainFab) != null
                && activity.findViewById(R.id.mainFab).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.mainFab).performClick();
        waitUntil(() -> shown(activity) instanceof CourseRecordFragment);
        return activity;
    }

    @Test
    public void backBeforeAnyPageLeavesTheScreen() throws Exception {
        MainActivity activity = openRecording();
        // With no page added yet, back needs no confirmation and returns straight to the home
        // screen.
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof MainFragment);
    }

    @Test
    public void recordsTwoPagesAndExportsTheCourseOnLeaving() throws Exception {
        MainActivity activity = openRecording();
        CourseRecordFragment record = (CourseRecordFragment) shown(activity);
        View root = record.getView();
        Toolbar toolbar = root.findViewById(R.id.toolbar_base);
        // The toolbar title must match the record-title string resource.
        assertEquals(activity.getString(R.string.explain_record_title), String.valueOf(toolbar.getTitle()));

        // a white page is added and shown as a thumbnail; one stroke with the thickest pen
        root.findViewById(R.id.addRecordBtn).performClick();
        RecyclerView thumbnails = root.findViewById(R.id.thumbnailRecyclerView);
        waitUntil(() -> thumbnails.getAdapter().getItemCount() == 1);
        // The surface height is read once and reused for both pages: with a height of 400 the
        // first stroke runs at 200 and the second at 40.
        int height = root.findViewById(R.id.courseRecordLayout).getHeight();
        recordStroke(record, R.id.penSize3, 9f, height / 2f, true);

        // a second page from the toolbar; the Pages sheet is opened and drawn before recording it
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        // The new page becomes index 1 and must show its record button again, because recordStroke
        // asserts that the button is visible.
        waitUntil(() -> thumbnails.getAdapter().getItemCount() == 2 && record.presenter.getIndex() == 1
                && root.findViewById(R.id.actionRecordButton).getVisibility() == View.VISIBLE);
        toolbar.getMenu().performIdentifierAction(R.id.action_view, 0);
        waitUntil(() -> thumbnails.getChildCount() == 2);
        // Once the Pages sheet has laid out its two thumbnails, the list is drawn into an
        // off-screen bitmap of its own size before the second page is recorded.
        thumbnails.draw(new Canvas(Bitmap.createBitmap(thumbnails.getWidth(), thumbnails.getHeight(), Bitmap.Config.ARGB_8888)));
        recordStroke(record, R.id.penSize2, 6f, height / 10f, false);

        // leaving while recording asks to stop first; then the course is exported and listed under Mine
        activity.onBackPressed();
        // Back is held while a page is recording: the recording screen stays until the stop dialog
        // is confirmed.
        assertTrue(shown(activity) instanceof CourseRecordFragment);
        confirm();
        waitUntil(() -> shown(activity) instanceof MainFragment);
        // A one-element array carries the query result out of the lambdas, because a lambda cannot
        // assign to a local variable.
        List<MicroCourse>[] mine = new List[1];
        waitUntil(() -> {
            // Each poll runs the query on a new thread and joins it at once, retrying until
            // exactly one Mine course exists for user 1001.
            Thread reader = new Thread(() -> mine[0] = activity.dataManager.findMicroCourses(CourseType.Mine, "1001"));
            reader.start();
            reader.join();
            return mine[0].size() == 1;
        });
        // The exported course folder holds the player files and a source tree with one numbered
        // folder per page.
        File view = new File(mine[0].get(0).getWeikePath(), "view");
        assertTrue(new File(view, "source/_Draw.js").exists());
        assertTrue(new File(view, "index.html").exists());
        assertTrue(new File(view, "player.js").exists());
        // Expected line widths per page in recording order: penSize3 gave 9 and penSize2 gave 6.
        float[] widths = {9f, 6f};
        CourseFactory.CoursePages pages;
        try (InputStream in = new FileInputStream(new File(view, "source/_Draw.xml"))) {
            pages = CourseFactory.INSTANCE.readPages(in);
        }
        assertEquals(2, pages.getPageList().size());
        for (int i = 0; i < widths.length; i++) {
            assertTrue(new File(view, "source/" + i + "/_sound.mp3").exists());
            Bitmap background;
            try (InputStream in = new FileInputStream(new File(view, "source/" + i + "/_background.jpg"))) {
                background = BitmapFactory.decodeStream(in);
            }
            // the second page keeps the size of the first
            assertEquals(pages.getPageList().get(0).getContent().getRectheight(), background.getHeight(), 0f);
            assertEquals("source/" + i + "/_background.jpg", pages.getPageList().get(i).getContent().getImagePath());
            assertEquals(widths[i], pages.getPageList().get(i).getSubPageList().get(0).getLinePainters().get(0).getLineWidth(), 0f);
            // Each page's own draw file is read as well, and its first stroke must still hold the
            // three touch points and its pen width.
            try (InputStream in = new FileInputStream(new File(view, "source/" + i + "/_draw.xml"))) {
                CourseFactory.Painter stroke = CourseFactory.INSTANCE.readPage(in).getSubPageList().get(0).getLinePainters().get(0);
                assertEquals(3, stroke.getXPoints().size());
                assertEquals(widths[i], stroke.getLineWidth(), 0f);
            }
        }
    }
}
