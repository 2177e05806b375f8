package cn.talvoza.study.di2;

import cn.talvoza.study.ui.course.ExplainListFragment;

public abstract class LoginActivityModule {

    public interface LoginActivitySubcomponent extends dagger.android.b_2<ExplainListFragment> {
        abstract class Builder extends dagger.android.b_2.a_2<ExplainListFragment> {
        }
    }
}
