/*
 * Robolectric UI tests that start the app with a stored user, open the Mine tab, and drive the
 * word-frequency list and the word-card pager it opens. They assert on row texts, toolbar titles,
 * card texts, and the loading and error views. The @Before method leaves every test on Mine with
 * the word entry present. openWordList must come next, since it opens the list and fills the rows
 * field that rowTexts reads. The h1000dp screen is tall enough for all ten rows to be laid out as
 * children, which is what both helpers count.
 */
package cn.talvoza.study.ui.word;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.snackbarText;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainFragment;

/** J10 and J11: the word-frequency list from Mine, and its word cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WordTest {
    private MainActivity activity;
    /**
     * Set only by openWordList and kept afterwards; after returning from the cards, the test reads
     * this same RecyclerView again rather than looking it up.
     */
    private RecyclerView rows;

    @Before
    public void openWordEntry() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        activity = launch();
        // Both conditions are needed because the next line clicks nav_mine: if the tab bar were
        // not built yet, findViewById would give null and performClick would throw.
        waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.nav_mine) != null);
        activity.findViewById(R.id.nav_mine).performClick();
        waitUntil(() -> activity.findViewById(R.id.mine_word) != null);
    }

    private void openWordList() throws Exception {
        activity.findViewById(R.id.mine_word).performClick();
        waitUntil(() -> shown(activity) instanceof WordFrequencyFragment);
        rows = shown(activity).getView().findViewById(R.id.recyclerView);
        // Waits for exactly ten children, the header and item rows that the test data yields, so a
        // partly filled list is never read.
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 10);
    }

    /**
     * Reads only laid-out children, not the adapter, and casts each to TextView, so every header
     * and item row must be a TextView.
     */
    private List<String> rowTexts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void unreachableServerEndsTheLoading() throws Exception {
        try (AutoCloseable offline = AppTestSupport.serverAnswers(0)) {
            activity.findViewById(R.id.mine_word).performClick();
            // Also waits for the snackbar, so the loading view is checked only once the request
            // has led to a message, not while it may still be running.
            waitUntil(() -> shown(activity) instanceof WordFrequencyFragment && snackbarText(activity) != null);
            assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.layout_loading).getVisibility());
        }
    }

    @Test
    public void frequenciesAreGroupedUnderSixHeadersWithSums() throws Exception {
        openWordList();
        // Six headers carry the sum of the item counts beneath them: Once (3) is Verbs 2 plus
        // Nouns 1, High frequency (2) holds Verbs 2, and Primary (1) holds Nouns 1. The three
        // headers at 0 still appear, with no items.
        assertEquals(Arrays.asList("Once (3)", "Verbs( 2个 )", "Nouns( 1个 )", "Low frequency (0)", "Mid frequency (0)",
                "High frequency (2)", "Verbs( 2个 )", "Intermediate (0)", "Primary (1)", "Nouns( 1个 )"), rowTexts());
        assertEquals(activity.getString(R.string.mine_word),
                ((Toolbar) shown(activity).getView().findViewById(R.id.toolbar_base)).getTitle().toString());

        // pulling down loads the statistics again, and the answer ends the refresh
        SwipeRefreshLayout swipe = shown(activity).getView().findViewById(R.id.swipeRefreshLayout);
        // The listener has no public getter, so the private mListener field is read; a renamed
        // field would throw NoSuchFieldException. setRefreshing(true) does not call onRefresh, so
        // the test does both steps that a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        // Still ten, not twenty: the reload replaces the rows rather than adding to them.
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void rowOpensWordCardsWithSearchAndBack() throws Exception {
        openWordList();
        // Row 1 is the Verbs row counting 2 under Once (3), so the cards are titled Once-Verbs and
        // the pager holds two words.
        rows.getChildAt(1).performClick();
        waitUntil(() -> shown(activity) instanceof WordCardPagerFragment);
        View cards = shown(activity).getView();
        Toolbar toolbar = cards.findViewById(R.id.toolbar_base);
        assertEquals("Once-Verbs", toolbar.getTitle().toString());
        ViewPager pager = cards.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(2, pager.getAdapter().getCount());
        View first = pager.getChildAt(0);
        assertEquals("abandon", ((TextView) first.findViewById(R.id.word_name)).getText().toString());
        assertEquals("放弃", ((TextView) first.findViewById(R.id.word_explain)).getText().toString());
        assertEquals("to leave behind for good", ((TextView) first.findViewById(R.id.word_explain_eng)).getText().toString());
        assertEquals("They had to abandon the car.", ((TextView) first.findViewById(R.id.word_example)).getText().toString());

        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setIconified(false);
        // submit is false, so the pager must follow the typed text itself. The uppercase query
        // reaching Behave at index 1 means matching ignores case.
        search.setQuery("BEHAVE", false);
        waitUntil(() -> pager.getCurrentItem() == 1);
        waitUntil(() -> pager.getChildCount() == 2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            if ("Behave".equals(((TextView) card.findViewById(R.id.word_name)).getText().toString())) {
                assertEquals(View.GONE, card.findViewById(R.id.word_example).getVisibility());
            }
        }

        // back first closes the search, then leaves the cards
        activity.onBackPressed();
        // Order matters: the open search takes the first back, and the cards stay shown.
        assertTrue(search.isIconified());
        assertTrue(shown(activity) instanceof WordCardPagerFragment);
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof WordFrequencyFragment);
        assertFalse(rowTexts().isEmpty());

        // a word list that fails, or comes without a body, ends its loading
        try (AutoCloseable offline = AppTestSupport.serverAnswers(0)) {
            AppTestSupport.dropConnections(activity);
            rows.getChildAt(1).performClick();
            waitUntil(() -> shown(activity) instanceof WordCardPagerFragment && snackbarText(activity) != null);
            // This failure is reported by a snackbar; the next case instead expects the
            // empty_element text in the visible error view.
            assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.layout_loading).getVisibility());
        }
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof WordFrequencyFragment);
        try (AutoCloseable noBody = AppTestSupport.serverAnswers(204)) {
            AppTestSupport.dropConnections(activity);
            rows.getChildAt(1).performClick();
            waitUntil(() -> shown(activity) instanceof WordCardPagerFragment);
            TextView error = shown(activity).getView().findViewById(R.id.layout_error);
            waitUntil(() -> error.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.empty_element), error.getText().toString());
        }
    }
}
