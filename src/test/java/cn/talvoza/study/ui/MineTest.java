/*
 * Opens the Mine tab for the stored user 1001 before each test and waits for its entries. The
 * first test checks that the toolbar title joins personal_information with the full name. It then
 * clicks each of five entries in turn: each must open a WebFragment on a UserCenter page for that
 * user, with its own toolbar title, and back must return to home before the next click. The second
 * test confirms logout and expects the login screen and no current user id.
 */
package cn.talvoza.study.ui;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.base.WebFragment;
import cn.talvoza.study.ui.login.LoginFragment;

/** J9: the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private MainActivity activity;

    @Before
    public void openMine() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        activity = launch();
        // MainFragment can be shown before its bottom bar is inflated, so the wait also requires
        // nav_mine to exist before the click.
        waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.nav_mine) != null);
        activity.findViewById(R.id.nav_mine).performClick();
        waitUntil(() -> activity.findViewById(R.id.mine_report) != null);
    }

    @Test
    public void toolbarShowsFullNameAndEntriesOpenTheirPages() throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The expected title is personal_information, then "-", then the stored user's full name
        // "User 1001".
        waitUntil(() -> (activity.getString(R.string.personal_information) + "-User 1001").equals(String.valueOf(toolbar.getTitle())));
        // entries, pages and titles are parallel arrays read at the same index, so they must keep
        // the same length and order.
        int[] entries = {R.id.mine_report, R.id.mine_writing, R.id.mine_incorrect, R.id.mine_note, R.id.mine_ask};
        String[] pages = {"UserReport", "MyWriting", "IncorrectSet", "UserNotes", "UserAsk"};
        int[] titles = {R.string.mine_type_report, R.string.mine_type_writing, R.string.mine_type_incorrect, R.string.mine_type_note, R.string.mine_type_ask};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // Each round starts from MainFragment, so a WebFragment here is the page this click
            // opened.
            waitUntil(() -> shown(activity) instanceof WebFragment);
            WebFragment page = (WebFragment) shown(activity);
            assertEquals("http://learn.example/UserCenter/" + pages[i] + "?userid=1001&style=1",
                    shadowOf((WebView) page.getView().findViewById(R.id.web_view_common)).getLastLoadedUrl());
            assertEquals(activity.getString(titles[i]), String.valueOf(((Toolbar) page.getView().findViewById(R.id.webToolBar)).getTitle()));
            // Back pops the page, and the wait puts the entries on screen again before the next
            // click.
            activity.onBackPressed();
            waitUntil(() -> shown(activity) instanceof MainFragment);
        }
    }

    @Test
    public void logoutAsksThenShowsLogin() throws Exception {
        activity.findViewById(R.id.action_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that confirms the logout.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> shown(activity) instanceof LoginFragment);
        // After logout the data manager reports no current user.
        assertNull(activity.dataManager.getCurrentUserId());
    }
}
