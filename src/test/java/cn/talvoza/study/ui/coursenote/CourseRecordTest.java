package cn.talvoza.study.ui.coursenote;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void recordsStrokesAndExportsTheCourseOnLeaving() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        MainActivity activity = launch();
        waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.mainFab) != null
                && activity.findViewById(R.id.mainFab).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.mainFab).performClick();
        waitUntil(() -> shown(activity) instanceof CourseRecordFragment);
        CourseRecordFragment record = (CourseRecordFragment) shown(activity);
        View root = record.getView();
        assertEquals(activity.getString(R.string.explain_record_title),
                String.valueOf(((Toolbar) root.findViewById(R.id.toolbar_base)).getTitle()));

        // a white page is added and shown as a thumbnail
        root.findViewById(R.id.addRecordBtn).performClick();
        RecyclerView thumbnails = root.findViewById(R.id.thumbnailRecyclerView);
        waitUntil(() -> thumbnails.getAdapter().getItemCount() == 1);
        View recordButton = root.findViewById(R.id.actionRecordButton);
        assertEquals(View.VISIBLE, recordButton.getVisibility());
        CourseRecordLayout surface = root.findViewById(R.id.courseRecordLayout);
        surface.draw(new Canvas(Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888)));

        // the thickest pen, then record one stroke
        root.findViewById(R.id.penSize3).performClick();
        recordButton.performClick();
        confirm();
        CourseRecordContact.CourseRecordPresenterImpl page = record.presenter.getCurrentRecord();
        waitUntil(() -> page.getRecordStatus() == CourseRecordContact.RecordStatus.Recording
                && page.getCurrentPainter().getPaint().getStrokeWidth() == 9f);
        float cx = surface.getWidth() / 2f;
        float cy = surface.getHeight() / 2f;
        touch(surface, MotionEvent.ACTION_DOWN, cx - 20, cy);
        touch(surface, MotionEvent.ACTION_MOVE, cx, cy + 10);
        touch(surface, MotionEvent.ACTION_UP, cx + 20, cy);
        waitUntil(() -> page.getRecordPainters().size() == 1);
        assertEquals(9f, page.getRecordPainters().get(0).getPaint().getStrokeWidth(), 0f);

        // stop recording: the page is written and the record button goes away
        recordButton.performClick();
        confirm();
        waitUntil(() -> recordButton.getVisibility() == View.GONE);
        waitUntil(() -> page.getRecordStatus() == CourseRecordContact.RecordStatus.Finish);

        // leaving exports the course and lists it under Mine
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof MainFragment);
        List<MicroCourse>[] mine = new List[1];
        waitUntil(() -> {
            Thread reader = new Thread(() -> mine[0] = activity.dataManager.findMicroCourses(CourseType.Mine, "1001"));
            reader.start();
            reader.join();
            return mine[0].size() == 1;
        });
        File view = new File(mine[0].get(0).getWeikePath(), "view");
        assertTrue(new File(view, "source/_Draw.xml").exists());
        assertTrue(new File(view, "source/_Draw.js").exists());
        assertTrue(new File(view, "index.html").exists());
        assertTrue(new File(view, "player.js").exists());
        assertTrue(new File(view, "source/0/_sound.mp3").exists());
        try (InputStream in = new FileInputStream(new File(view, "source/0/_draw.xml"))) {
            CourseFactory.Painter stroke = CourseFactory.INSTANCE.readPage(in).getSubPageList().get(0).getLinePainters().get(0);
            assertEquals(3, stroke.getXPoints().size());
            assertEquals(9f, stroke.getLineWidth(), 0f);
        }
    }
}
