package cn.talvoza.study.di2;

import cn.talvoza.study.ui.coursenote.CourseRecordFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentModule {

    public interface HomeFragmentSubcomponent extends AndroidInjector<CourseRecordFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseRecordFragment> {
        }
    }

}
