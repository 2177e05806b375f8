/*
 * Declares the injector type for WordCardPagerFragment: a subcomponent interface extending
 * AndroidInjector, with a Builder that takes the fragment instance.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.word.WordCardPagerFragment;

import dagger.android.AndroidInjector;

public abstract class WordCardPagerFragmentModule {

    public interface WordCardPagerFragmentSubcomponent extends AndroidInjector<WordCardPagerFragment> {

        abstract class Builder extends AndroidInjector.Builder<WordCardPagerFragment> {
        }
    }

}
