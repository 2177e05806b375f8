/*
 * Declares the injector subcomponent for MineFragment, with a Builder that takes the instance to
 * inject.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.mine.MineFragment;

public abstract class MineFragmentModule {

    public interface MineFragmentSubcomponent extends dagger.android.AndroidInjector<MineFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<MineFragment> {
        }
    }
}
