package cn.talvoza.study.di2;

import cn.talvoza.study.ui.course.ExplainFragment;

public abstract class LoginActivityModule {

    public interface LoginActivitySubcomponent extends dagger.android.AndroidInjector<ExplainFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<ExplainFragment> {
        }
    }
}
