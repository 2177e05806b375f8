/*
 * Declares an AndroidInjector subcomponent for MainActivity, with a Builder typed to MainActivity
 * for creating it.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }

}
