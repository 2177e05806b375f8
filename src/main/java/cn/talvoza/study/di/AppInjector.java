/*
 * Connects the generated component to Android lifecycles through a single stateless instance.
 * init() must run before the first activity is created, because only activities created after the
 * callback is registered pass through handleActivity(). Each handled activity gets its own
 * fragment callback, which reads that activity's fragment injector at every pre-attach instead of
 * caching it.
 */
package cn.talvoza.study.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.talvoza.study.TalvoZaApp;
import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Builds the graph, injects the application, and injects each activity that has a fragment
 * injector as it is created and each fragment the graph binds, nested ones too, before it
 * attaches.
 */
public final class AppInjector {
    /**
     * The private constructor below makes this the only instance, and it holds no fields.
     */
    public static final AppInjector INSTANCE = new AppInjector();

    private AppInjector() {
    }

    public void init(TalvoZaApp app) {
        // The built component is used once to inject the app and is not kept here.
        DaggerAppComponent.builder().application(app).build().inject(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void handleActivity(Activity activity) {
        // FragmentActivity supplies the fragment manager and HasSupportFragmentInjector supplies
        // the injector, so both are needed; any other activity is left uninjected.
        if (!(activity instanceof HasSupportFragmentInjector) || !(activity instanceof FragmentActivity)) {
            return;
        }
        AndroidInjection.inject(activity);
        // The true argument below also registers the callbacks for child fragments. maybeInject
        // skips any fragment that has no bound injector instead of throwing, and pre-attach runs
        // before onAttach, so injected fields are ready there.
        final HasSupportFragmentInjector host = (HasSupportFragmentInjector) activity;
        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentPreAttached(FragmentManager fm, Fragment f, android.content.Context context) {
                        ((DispatchingAndroidInjector<Fragment>) host.supportFragmentInjector()).maybeInject(f);
                    }
                }, true);
    }
}
