/*
 * Declares the injector subcomponent for MainFragment, with a Builder that takes the instance to
 * inject.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.MainFragment;

public abstract class MainFragmentModule {

    public interface MainFragmentSubcomponent extends dagger.android.AndroidInjector<MainFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<MainFragment> {
        }
    }
}
