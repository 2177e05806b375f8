/*
 * Declares the injector type for WordFrequencyFragment: an AndroidInjector subcomponent with a
 * Builder that takes the fragment.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.word.WordFrequencyFragment;

public abstract class WordFrequencyFragmentModule {

    public interface WordFrequencyFragmentSubcomponent extends dagger.android.AndroidInjector<WordFrequencyFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<WordFrequencyFragment> {
        }
    }
}
