package cn.talvoza.study.ui.keynote;

import static cn.talvoza.study.AppTestSupport.launch;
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
import org.robolectric.annotation.Config;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainFragment;
import cn.talvoza.study.ui.base.WebFragment;

/** J13: the reading tab's key-note sections and chapters. */
@RunWith(RobolectricTestRunner.class)
public class KeyNoteTest {
    private MainActivity activity;

    private RecyclerView openReading(int paidTypeId) throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", paidTypeId);
        activity = launch();
        waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.nav_reading) != null);
        activity.findViewById(R.id.nav_reading).performClick();
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof KeyNoteFragment);
        Fragment reading = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        ViewPager pager = reading.getView().findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null && !reading.getChildFragmentManager().getFragments().isEmpty());
        Fragment grammar = reading.getChildFragmentManager().getFragments().get(0);
        RecyclerView chapters = grammar.getView().findViewById(R.id.item_list);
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
            rows.add(((TextView) chapters.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Tenses", "Present simple", "Past simple", "Clauses", "Relative clauses"), rows);

        // category 11 is for paid users only
        chapters.getChildAt(4).performClick();
        waitUntil(() -> activity.getString(R.string.permission_denied).equals(snackbarText(activity)));
        // category 10 is free: its page opens over the screen in portrait
        chapters.getChildAt(1).performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        assertEquals("http://content.example/Media/Course/english/KeyNotes/chapters/tenses-1.html",
                shadowOf((WebView) shown(activity).getView().findViewById(R.id.web_view_common)).getLastLoadedUrl());
    }

    @Test
    public void paidUserOpensAnyChapter() throws Exception {
        RecyclerView chapters = openReading(2);
        chapters.getChildAt(4).performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        assertEquals("http://content.example/Media/Course/english/KeyNotes/chapters/clauses-1.html",
                shadowOf((WebView) shown(activity).getView().findViewById(R.id.web_view_common)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp-land")
    public void landscapeOpensChapterInSidePane() throws Exception {
        RecyclerView chapters = openReading(0);
        Fragment grammar = ((Fragment) shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content))
                .getChildFragmentManager().getFragments().get(0);
        chapters.getChildAt(1).performClick();
        waitUntil(() -> grammar.getChildFragmentManager().findFragmentById(R.id.item_detail_container) instanceof WebFragment);
        assertEquals(View.VISIBLE, grammar.getView().findViewById(R.id.item_detail_container).getVisibility());
        assertTrue(chapters.getChildAt(1).isSelected());
    }
}
