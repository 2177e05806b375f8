/*
 * Tests the reading tab's key-note screen. openReading stores user 1001 with a given paid type id
 * and builds MainActivity through a kept ActivityController, so the rotation test can later change
 * its configuration. It then switches to KeyNoteFragment and waits for the first section's list to
 * show five rows. The tests check tab names and rows, a chapter refused with a snackbar for type 0
 * but opened for type 2, an unreachable server showing its error instead of the loading view, and
 * rotation keeping the selected tab, opening chapters in a side pane and changing the course
 * grid's column count.
 */
package cn.talvoza.study.ui.keynote;

import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.snackbarText;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainFragment;
import cn.talvoza.study.ui.base.WebFragment;
import cn.talvoza.study.ui.course.ExplainPagerFragment;

/** J13: the reading tab's key-note sections and chapters. */
@RunWith(RobolectricTestRunner.class)
public class KeyNoteTest {
    /**
     * Set by openReading so that the rotation test can call configurationChange on the same
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private RecyclerView openReading(int paidTypeId) throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", paidTypeId);
        // setup drives the activity through create, start, resume and visible, so its views exist
        // before the waits below.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.nav_reading) != null);
        activity.findViewById(R.id.nav_reading).performClick();
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof KeyNoteFragment);
        Fragment reading = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        ViewPager pager = reading.getView().findViewById(R.id.viewPager);
        // Both the pager's adapter and at least one section fragment must exist before get(0) is
        // called.
        waitUntil(() -> pager.getAdapter() != null && !reading.getChildFragmentManager().getFragments().isEmpty());
        Fragment grammar = reading.getChildFragmentManager().getFragments().get(0);
        RecyclerView chapters = grammar.getView().findViewById(R.id.item_list);
        // The Grammar section has five rows, mixing category headers and chapters, e.g. Tenses
        // followed by Present simple.
        waitUntil(() -> chapters.getChildCount() == 5);
        return chapters;
    }

    @Test
    public void sectionTabsListChaptersAndOpenFreeOnes() throws Exception {
        RecyclerView chapters = openReading(0);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Grammar", tabs.getTabAt(0).getText().toString());
        assertEquals("Writing", tabs.getTabAt(1).getText().toString());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < chapters.getChildCount(); i++) {
            // Each row is read as a bare TextView, so the cast only holds while the row layout is
            // a single TextView.
            rows.add(((TextView) chapters.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Tenses", "Present simple", "Past simple", "Clauses", "Relative clauses"), rows);

        // category 11 is for paid users only
        chapters.getChildAt(4).performClick();
        // The refusal shows the permission_denied string in a snackbar and leaves the list in
        // place, so the next click still finds its rows.
        waitUntil(() -> activity.getString(R.string.permission_denied).equals(snackbarText(activity)));
        // category 10 is free: its page opens over the screen in portrait
        chapters.getChildAt(1).performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        assertEquals("http://content.example/Media/Course/english/KeyNotes/chapters/tenses-1.html",
                shadowOf((WebView) shown(activity).getView().findViewById(R.id.web_view_common)).getLastLoadedUrl());
    }

    @Test
    public void unreachableServerShowsItsError() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        // The server returned by serverAnswers is closed by try-with-resources when the block
        // ends.
        try (AutoCloseable offline = AppTestSupport.serverAnswers(0)) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.nav_reading) != null);
            activity.findViewById(R.id.nav_reading).performClick();
            waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof KeyNoteFragment);
            View reading = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content).getView();
            waitUntil(() -> reading.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
            // The loading view must be hidden once the error shows, so the error replaces it
            // rather than appearing beside it.
            assertEquals(View.GONE, reading.findViewById(R.id.layout_loading).getVisibility());
        }
    }

    @Test
    public void paidUserOpensAnyChapter() throws Exception {
        RecyclerView chapters = openReading(2);
        // Row 4 is the chapter refused to paid type 0 in the first test; with type 2 it opens.
        chapters.getChildAt(4).performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        assertEquals("http://content.example/Media/Course/english/KeyNotes/chapters/clauses-1.html",
                shadowOf((WebView) shown(activity).getView().findViewById(R.id.web_view_common)).getLastLoadedUrl());
    }

    @Test
    public void rotatingKeepsTheSectionTabAndOpensChaptersInSidePane() throws Exception {
        openReading(0);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Selecting the second tab creates its section fragment, so the wait expects two child
        // fragments and takes the Writing one at index 1.
        tabs.getTabAt(1).select();
        Fragment reading = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        waitUntil(() -> reading.getChildFragmentManager().getFragments().size() == 2);
        Fragment writing = reading.getChildFragmentManager().getFragments().get(1);

        // The +land qualifier is applied to the same activity through its controller; the selected
        // tab must stay at 1 and the Writing section's detail container must become visible.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, writing.getView().findViewById(R.id.item_detail_container).getVisibility());
        RecyclerView chapters = writing.getView().findViewById(R.id.item_list);
        waitUntil(() -> chapters.getChildCount() == 4);
        // a category with no chapters yet is listed as its header alone
        assertEquals(5, chapters.getAdapter().getItemCount());
        // In landscape, clicking a chapter loads its WebFragment into the section's own detail
        // container instead of over the whole screen, and marks the clicked row as selected.
        chapters.getChildAt(1).performClick();
        waitUntil(() -> writing.getChildFragmentManager().findFragmentById(R.id.item_detail_container) instanceof WebFragment);
        assertTrue(chapters.getChildAt(1).isSelected());

        // the micro-explain tab shows three columns in landscape, one again in portrait
        activity.findViewById(R.id.nav_micro_explain).performClick();
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof ExplainPagerFragment);
        Fragment explains = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        waitUntil(() -> !explains.getChildFragmentManager().getFragments().isEmpty()
                && explains.getChildFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView courses = explains.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        assertEquals(3, ((StaggeredGridLayoutManager) courses.getLayoutManager()).getSpanCount());
        // Returning to portrait through the same controller must reset the layout manager of the
        // list already held to a single column.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(1, ((StaggeredGridLayoutManager) courses.getLayoutManager()).getSpanCount());
    }
}
