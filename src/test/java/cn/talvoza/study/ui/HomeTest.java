/*
 * Drives the home screen as the stored user 1001. Clicking each bottom navigation item must put
 * its screen into the inner content container and set the toolbar title. Back must first pop a
 * screen opened over home, then show an exit snackbar, and finish the activity only on the next
 * press. A snackbar posted by a list whose tab was just left must not stop the switch. content()
 * reads the fragment currently in the inner container of the top-level fragment that shown
 * returns.
 */
package cn.talvoza.study.ui;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.snackbarText;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.base.BaseFragment;
import cn.talvoza.study.ui.base.WebFragment;
import cn.talvoza.study.ui.course.ExplainPagerFragment;
import cn.talvoza.study.ui.evaluation.EvaluationFragment;
import cn.talvoza.study.ui.keynote.KeyNoteFragment;
import cn.talvoza.study.ui.mine.MineFragment;
import cn.talvoza.study.ui.word.WordFrequencyFragment;

/** J4: the home screen's tabs and back handling. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;

    @Before
    public void startHome() throws Exception {
        // Storing a current user makes launch land on home rather than on login.
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        activity = launch();
        // Waits until the inner container holds a fragment; the default tab is the micro-explain
        // pager.
        waitUntil(() -> content() != null);
    }

    private Fragment content() {
        // The inner container belongs to the top-level fragment's child manager, so this is null
        // until home is attached.
        return shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
    }

    private void assertTab(int itemId, Class<?> screen, String title) throws Exception {
        // The tab switch completes asynchronously, hence the wait on the fragment's class before
        // the title is read.
        activity.findViewById(itemId).performClick();
        waitUntil(() -> screen.isInstance(content()));
        // The check uses startsWith because a title may carry a suffix; MineTest expects
        // personal_information followed by "-User 1001".
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString().startsWith(title));
    }

    @Test
    public void eachTabShowsItsScreenAndTitle() throws Exception {
        // The order leaves the default micro-explain tab first and returns to it last, so every
        // click is a real change of tab.
        assertTab(R.id.nav_live_course, WebFragment.class, activity.getString(R.string.live_course_title));
        assertTab(R.id.nav_mine, MineFragment.class, activity.getString(R.string.personal_information));
        assertTab(R.id.nav_evaluation, EvaluationFragment.class, activity.getString(R.string.mine_evaluation));
        assertTab(R.id.nav_reading, KeyNoteFragment.class, activity.getString(R.string.reading));
        assertTab(R.id.nav_micro_explain, ExplainPagerFragment.class, activity.getString(R.string.nav_micro_explain));
    }

    @Test
    public void backPopsOpenedScreenThenExitsOnSecondPress() throws Exception {
        assertTab(R.id.nav_mine, MineFragment.class, activity.getString(R.string.personal_information));
        // The word entry opens WordFrequencyFragment at the top level, in place of MainFragment.
        activity.findViewById(R.id.mine_word).performClick();
        waitUntil(() -> shown(activity) instanceof WordFrequencyFragment);
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof MainFragment);

        // At home, the first back press only shows app_exit and must not finish the activity; the
        // next press finishes it.
        activity.onBackPressed();
        waitUntil(() -> activity.getString(R.string.app_exit).equals(snackbarText(activity)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // isFinishing is read without waiting because finish() sets it at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageOfAListLeftBeforeItShowsIsDropped() throws Exception {
        Fragment explains = content();
        // The pager's first child list must have a view before its showSnackbar can be called.
        waitUntil(() -> !explains.getChildFragmentManager().getFragments().isEmpty()
                && explains.getChildFragmentManager().getFragments().get(0).getView() != null);
        BaseFragment list = (BaseFragment) explains.getChildFragmentManager().getFragments().get(0);
        // a failed load's message arrives as the tab changes: it is posted after the switch
        activity.findViewById(R.id.nav_reading).performClick();
        // The message is posted after the switch has started; the test passes if the KeyNote tab
        // still appears.
        list.showSnackbar("offline");
        waitUntil(() -> content() instanceof KeyNoteFragment);
    }
}
