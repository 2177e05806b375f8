package cn.talvoza.study.di2;

import cn.talvoza.study.ui.MainFragment;

public abstract class MainActivityModule2 {

    public interface MainActivitySubcomponent extends dagger.android.b_2<MainFragment> {
        public abstract class Builder extends dagger.android.b_2.a_2<MainFragment> {
        }
    }
}
