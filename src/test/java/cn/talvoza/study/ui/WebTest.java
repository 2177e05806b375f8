/*
 * Covers pages shown in WebFragment, checked through the Robolectric shadow of each WebView rather
 * than real network loads. From login, the register and forgot-password links open pages over the
 * login screen. On home, the live-course tab loads a page carrying the user's email and id. The
 * parent toolbar's refresh reloads that page, a JS alert becomes a snackbar, and JsBridge.joinMeet
 * logs its argument. Links from that page open a new page with its own toolbar, links inside that
 * page load in place, and an rtmp link opens LiveCourseFragment. webViewOf and webOf find a
 * fragment's WebView and its shadow.
 */
package cn.talvoza.study.ui;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.snackbarText;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.base.JsBridge;
import cn.talvoza.study.ui.base.WebFragment;
import cn.talvoza.study.ui.course.live.LiveCourseFragment;
import cn.talvoza.study.ui.login.LoginFragment;

/** J3, J7's page and J8: web pages over login and home. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private static WebView webViewOf(Fragment fragment) {
        // Every page fragment uses the same web_view_common id, so one helper serves any page.
        return fragment.getView().findViewById(R.id.web_view_common);
    }

    private static ShadowWebView webOf(Fragment fragment) {
        return shadowOf(webViewOf(fragment));
    }

    @Test
    public void registerAndForgotLinksOpenPagesOverLogin() throws Exception {
        MainActivity activity = launch();
        waitUntil(() -> shown(activity) instanceof LoginFragment);
        activity.findViewById(R.id.registerAccount).performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        // The URL is the last one passed to loadUrl, as recorded by the shadow.
        assertEquals("https://www.learning-site.example/Center/Register", webOf(shown(activity)).getLastLoadedUrl());
        // Back pops the page and returns to the login screen beneath it.
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof LoginFragment);
        activity.findViewById(R.id.forgotPassword).performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        assertEquals("https://www.learning-site.example/Center/ForgetPassword", webOf(shown(activity)).getLastLoadedUrl());
    }

    @Test
    public void livePageUsesParentToolbarRefreshLinksAlertsAndBridge() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        MainActivity activity = launch();
        waitUntil(() -> shown(activity) instanceof MainFragment);
        activity.findViewById(R.id.nav_live_course).performClick();
        // The live page sits in home's inner container, not at the top level, so shown still
        // returns MainFragment.
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof WebFragment);
        Fragment live = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        ShadowWebView web = webOf(live);
        assertEquals("http://learn.example/LiveCourse/Index?email=user1001@school.example&userid=1001", web.getLastLoadedUrl());

        // the parent's toolbar carries the refresh menu
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu action is invoked directly; the shadow counts exactly one reload of the live
        // page.
        toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
        assertEquals(1, web.getReloadInvocations());

        // JS alerts show, and the page can call joinMeet
        web.getWebChromeClient().onJsAlert(null, null, "Class starts soon", null);
        // The alert's message must appear as the snackbar text.
        waitUntil(() -> "Class starts soon".equals(snackbarText(activity)));
        ((JsBridge) web.getJavascriptInterface("talvoZa")).joinMeet("meet-42");
        // joinMeet must write its argument to the log under the tag TalvoZa, which ShadowLog
        // collects.
        waitUntil(() -> ShadowLog.getLogsForTag("TalvoZa").stream().anyMatch(log -> log.msg.equals("meet-42")));

        // a link in a page without its own toolbar opens a new page with one
        web.getWebViewClient().shouldOverrideUrlLoading(webViewOf(live), "http://learn.example/LiveCourse/Room?id=7");
        // The new page is a top-level WebFragment in place of MainFragment.
        waitUntil(() -> shown(activity) instanceof WebFragment);
        WebView roomView = webViewOf(shown(activity));
        ShadowWebView room = shadowOf(roomView);
        assertEquals("http://learn.example/LiveCourse/Room?id=7", room.getLastLoadedUrl());
        // in that page, links open in place and an rtmp link opens the live player
        room.getWebViewClient().shouldOverrideUrlLoading(roomView, "http://learn.example/LiveCourse/Room?id=8");
        // The URL is asserted with no wait: a link inside this page loads directly into the same
        // WebView.
        assertEquals("http://learn.example/LiveCourse/Room?id=8", room.getLastLoadedUrl());
        room.getWebViewClient().shouldOverrideUrlLoading(roomView, "rtmp://live.learning.example/class/8");
        // A link with the rtmp scheme opens LiveCourseFragment instead of loading in the WebView.
        waitUntil(() -> shown(activity) instanceof LiveCourseFragment);

        // J7: the live player screen plays the link's stream, and back leaves it
        assertEquals("rtmp://live.learning.example/class/8", shown(activity).getArguments().getString("KEY_URL"));
        // Back leaves the player and returns to the room page below it.
        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof WebFragment);
    }
}
