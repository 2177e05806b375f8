/*
 * Tests the micro-explain lists on home. ExplainPagerFragment sits in home's inner container and
 * holds two ExplainFragment children: Recommend at index 0 and Cloud at index 1. The first test
 * checks that the server's courses are shown and stored per type and user, and that a course above
 * the user's open level is refused while another one plays. The second checks that an unreachable
 * server still hides both loading views. The third checks that an empty Cloud list shows the empty
 * message and that a pull refresh asks again. list waits for the pager and both of its children,
 * rows returns a list's RecyclerView, and stored reads the database on its own thread.
 */
package cn.talvoza.study.ui.course;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.snackbarText;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.data.model.CourseType;
import cn.talvoza.study.data.model.MicroCourse;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.explainplay.ExplainPlayFragment;

/** J5: the Recommend and Cloud micro-course lists. */
@RunWith(RobolectricTestRunner.class)
public class ExplainTest {
    private MainActivity activity;

    private ExplainFragment list(int tab) throws Exception {
        // The pager is found anew on each call, so a lookup made before the pager exists only
        // waits for it.
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof ExplainPagerFragment);
        Fragment pager = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        // Both pages must exist before indexing; tab 0 is Recommend and tab 1 is Cloud, as the tab
        // texts confirm.
        waitUntil(() -> pager.getChildFragmentManager().getFragments().size() >= 2);
        return (ExplainFragment) pager.getChildFragmentManager().getFragments().get(tab);
    }

    private static RecyclerView rows(ExplainFragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private List<MicroCourse> stored(CourseType type, String userId) throws Exception {
        // A one-element array carries the result out of the lambda; join makes the worker's write
        // visible here.
        Object[] result = new Object[1];
        // The query runs on its own thread, as all database reads do in these tests.
        Thread reader = new Thread(() -> result[0] = activity.dataManager.findMicroCourses(type, userId));
        reader.start();
        reader.join();
        // The cast is unchecked because the result passes through an Object slot.
        @SuppressWarnings("unchecked") List<MicroCourse> courses = (List<MicroCourse>) result[0];
        return courses;
    }

    @Test
    public void listsShowServerCoursesStoreThemAndApplyTheAccessRule() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        activity = launch();
        ExplainFragment recommend = list(0);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(activity.getString(R.string.explain_tab_recommend), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.explain_tab_cloud), tabs.getTabAt(1).getText().toString());

        waitUntil(() -> rows(recommend).getChildCount() == 2);
        // The path walks the row layout: the row's first child group, then its second child, which
        // is the Toolbar showing the title and the teacher. Changing the row layout breaks these
        // indices.
        Toolbar first = (Toolbar) ((ViewGroup) ((ViewGroup) rows(recommend).getChildAt(0)).getChildAt(0)).getChildAt(1);
        assertEquals("The present tense", first.getTitle().toString());
        assertEquals("Ms. Wang", first.getSubtitle().toString());
        // Both shown courses must also be saved under Recommend for user 1001.
        assertEquals(2, stored(CourseType.Recommend, "1001").size());

        ExplainFragment cloud = list(1);
        waitUntil(() -> rows(cloud).getChildCount() == 2);
        // The Cloud list fills and stores its own two courses for the same user.
        assertEquals(2, stored(CourseType.Cloud, "1001").size());

        // "The passive voice" needs open level 2: an unpaid user is refused
        rows(recommend).getChildAt(1).performClick();
        // Row 1 is refused with permission_denied; row 0 is allowed and opens the player.
        waitUntil(() -> activity.getString(R.string.permission_denied).equals(snackbarText(activity)));
        rows(recommend).getChildAt(0).performClick();
        waitUntil(() -> shown(activity) instanceof ExplainPlayFragment);
    }

    @Test
    public void unreachableServerEndsTheLoading() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        try (AutoCloseable offline = AppTestSupport.serverAnswers(0)) {
            activity = launch();
            ExplainFragment recommend = list(0);
            ExplainFragment cloud = list(1);
            // A snackbar must appear and both lists must hide layout_loading; the two failures may
            // arrive in either order.
            waitUntil(() -> snackbarText(activity) != null
                    && recommend.getView().findViewById(R.id.layout_loading).getVisibility() == View.GONE
                    && cloud.getView().findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        }
    }

    @Test
    public void emptyCloudListShowsEmptyMessageAndPullReloads() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1003", 0);
        activity = launch();
        ExplainFragment cloud = list(1);
        TextView error = cloud.getView().findViewById(R.id.layout_error);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.empty_element), error.getText().toString());
        // With the empty message shown, the adapter holds no rows.
        assertEquals(0, rows(cloud).getAdapter().getItemCount());

        // pulling down (refreshing shown, listener told) asks the server again, and the answer ends it
        SwipeRefreshLayout swipe = cloud.getView().findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout has no public getter for its refresh listener, so the private
        // mListener field is read by reflection; a rename of that field would break this.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) shows the spinner but does not call the listener, so onRefresh is
        // called by hand just after.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The new answer must end the refresh, and the empty message must still be shown
        // afterwards.
        waitUntil(() -> !swipe.isRefreshing() && error.getVisibility() == View.VISIBLE);
    }
}
