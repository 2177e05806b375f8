/*
 * Declares the injector subcomponent for ExplainFragment, whose Builder receives the fragment
 * instance to be injected.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.course.ExplainFragment;

public abstract class ExplainFragmentModule {

    public interface ExplainFragmentSubcomponent extends dagger.android.AndroidInjector<ExplainFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<ExplainFragment> {
        }
    }
}
