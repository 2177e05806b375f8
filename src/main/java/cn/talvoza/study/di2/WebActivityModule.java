package cn.talvoza.study.di2;

import cn.talvoza.study.ui.word.WordFrequencyFragment;

public abstract class WebActivityModule {

    public interface WebActivitySubcomponent extends dagger.android.AndroidInjector<WordFrequencyFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<WordFrequencyFragment> {
        }
    }
}
