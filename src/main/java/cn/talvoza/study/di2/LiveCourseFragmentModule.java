/*
 * Declares the injector subcomponent for LiveCourseFragment; its public Builder takes the fragment
 * instance the injector fills.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.course.live.LiveCourseFragment;

public abstract class LiveCourseFragmentModule {

    public interface LiveCourseFragmentSubcomponent extends dagger.android.AndroidInjector<LiveCourseFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<LiveCourseFragment> {
        }
    }
}
