/*
 * Declares the injector subcomponent for CourseRecordFragment; its Builder takes the fragment
 * instance that the injector will then fill.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.coursenote.CourseRecordFragment;

import dagger.android.AndroidInjector;

public abstract class CourseRecordFragmentModule {

    public interface CourseRecordFragmentSubcomponent extends AndroidInjector<CourseRecordFragment> {

        abstract class Builder extends AndroidInjector.Builder<CourseRecordFragment> {
        }
    }

}
