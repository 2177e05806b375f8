/*
 * Application entry point that enables multidex, keeps night mode off, sets up dependency
 * injection and Stetho debugging, and hands activities the injector stored in
 * dispatchingAndroidInjector.
 */
package cn.talvoza.study;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.facebook.stetho.Stetho;

import cn.talvoza.study.di.AppInjector;
import dagger.android.HasActivityInjector;

public final class TalvoZaApp extends MultiDexApplication implements HasActivityInjector {
    static {
        // Runs once when the class loads, before any activity is created, so every screen starts
        // in day mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector.INSTANCE.init(this);
        Stetho.initializeWithDefaults(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, which happens before onCreate runs.
        MultiDex.install(this);
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {        }

    }

    public dagger.android.DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public dagger.android.AndroidInjector<Activity> activityInjector() {
        // This stays null until TalvoZaApp_MembersInjector has run.
        return this.dispatchingAndroidInjector;
    }
}
