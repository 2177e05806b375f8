/*
 * Hosts the app's single fragment container and picks what to show from the current user. With no
 * user id it shows LoginFragment, otherwise MainFragment, and it does this both on creation and on
 * each new intent. The DataManager and fragment injector are public fields filled from outside, so
 * they must be set before onCreate reaches handleIntent. A back press goes first to the shown
 * fragment and the back stack, and leaving the activity then needs a second press within two
 * seconds.
 */
package cn.talvoza.study.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.talvoza.study.R;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.ui.login.LoginFragment;
import cn.talvoza.study.ui.base.BaseActivity;
import cn.talvoza.study.ui.base.BaseFragment;
import cn.talvoza.study.util.AppLogger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

public final class MainActivity extends BaseActivity implements HasSupportFragmentInjector {

   
    /**
     * Returned by supportFragmentInjector, so Dagger's fragment injection goes through whatever
     * instance is stored here.
     */
    public  DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    public DataManager dataManager;

    /**
     * Time in milliseconds of the last press that showed the exit message; starting at zero makes
     * the first press always show it.
     */
    private long lastBackPressTime;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return getDispatchingAndroidInjector();
    }
  
    /**
     *
     * @param bundle the data most recently supplied in onSaveInstanceState
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        handleIntent(intent, bundle);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent, null);
    }

    /**
     * A fragment already registered under the same tag, such as one the FragmentManager restored
     * after recreation, is reused instead of building a second copy; replace then puts it in
     * R.id.main_content under that tag.
     */
    private void handleIntent(final Intent newIntent, Bundle savedInstanceState) {
        AppLogger.INSTANCE.log("handlerIntent-->newIntent:" + newIntent + " savedInstanceState:" + savedInstanceState);
        if ( dataManager.getCurrentUserId() == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(LoginFragment.LoginFragmentTag.getFragmentTag());
            if(fragment == null)
            {
                fragment = new LoginFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content,fragment ,LoginFragment.LoginFragmentTag.getFragmentTag())
                    .commit();
        } else {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainFragment.MainFragmentTag.getFragmentTag());
        if(fragment == null)
        {
            fragment = new MainFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content,fragment,MainFragment.MainFragmentTag.getFragmentTag())
                .commit();
        }

    }

    public DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjector() {
        return this.dispatchingAndroidInjector;
    }

    /**
     * Dispatch onBackPressed() to fragments.
     */

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.main_content);
        boolean handled = true;
        // Here a BaseFragment returning false ends the press; any other fragment, or none, leaves
        // handled true.
        if (currentFragment instanceof BaseFragment) {
            handled = ((BaseFragment) currentFragment).onBackPressed();
        }
        if (!handled || fm.popBackStackImmediate()) {
            return;
        }
        // Reached only when nothing was popped, so the same fragment is normally asked again
        // before the exit check.
        currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (currentFragment instanceof BaseFragment) {
            handled = ((BaseFragment) currentFragment).onBackPressed();
        }

        if (!handled) {
            return;
        }
        // exit only when back is pressed again within two seconds
        if (lastBackPressTime + 2000 <= System.currentTimeMillis()) {
            showMessage(R.string.app_exit);
            lastBackPressTime = System.currentTimeMillis();
        }else{
            // Example: after the message at 10000, a press at 11500 gives 12000 <= 11500, which is
            // false, and reaches here; a press at 12500 would show the message again instead.
            super.onBackPressed();
        }
    }
    private HashMap viewCache;
    /**
     * Lookups are cached by id; a null result is stored too but reads back as a miss, so a missing
     * view is searched for again on each call.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
