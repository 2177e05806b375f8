/*
 * Declares the injector subcomponent for KnowledgeSectionFragment, the class nested in
 * EvaluationFragment, with a Builder that takes the instance to inject.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.evaluation.EvaluationFragment.KnowledgeSectionFragment;

public abstract class KnowledgeSectionFragmentModule {

    public interface KnowledgeSectionFragmentSubcomponent extends dagger.android.AndroidInjector<KnowledgeSectionFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<KnowledgeSectionFragment> {
        }
    }
}
