/*
 * Checks which screen the app starts on. The activity is built and set up directly by Robolectric.
 * Without a stored user, LoginFragment must fill main_content and the activity's lifecycle must be
 * RESUMED. With user 1001 stored, home must show a visible bottom navigation with five items and
 * the micro-explain item selected.
 */
package cn.talvoza.study.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.Lifecycle;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.login.LoginFragment;

/** J1: the app starts on login without a stored user, on home with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnLoginWithoutStoredUser() throws Exception {
        // setup() takes the activity through create, start, post-create, resume and making it
        // visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> activity.findViewById(R.id.login_username) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof LoginFragment);
        // the activity's lifecycle, as observers see it, has followed it to resumed
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void startsOnHomeWithStoredUser() throws Exception {
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1001", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on the child count because home's inner container is filled only after its
        // fragment transaction runs.
        AppTestSupport.waitUntil(() -> ((ViewGroup) activity.findViewById(R.id.fragment_main_content)).getChildCount() > 0);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertNotNull(navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        // The five items are the five tabs that HomeTest visits.
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.nav_micro_explain, navigation.getSelectedItemId());
    }
}
