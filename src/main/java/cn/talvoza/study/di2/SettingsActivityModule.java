package cn.talvoza.study.di2;

import cn.talvoza.study.ui.course.live.LiveCourseFragment;

public abstract class SettingsActivityModule {

    public interface SettingsActivitySubcomponent extends dagger.android.b_2<LiveCourseFragment> {
        public abstract class Builder extends dagger.android.b_2.a_2<LiveCourseFragment> {
        }
    }
}
