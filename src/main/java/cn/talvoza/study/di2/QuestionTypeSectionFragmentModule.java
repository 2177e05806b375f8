/*
 * Declares the injector subcomponent for QuestionTypeSectionFragment, the class nested in
 * EvaluationFragment, with a Builder that takes the fragment instance to inject.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.evaluation.EvaluationFragment.QuestionTypeSectionFragment;

public abstract class QuestionTypeSectionFragmentModule {

    public interface QuestionTypeSectionFragmentSubcomponent extends dagger.android.AndroidInjector<QuestionTypeSectionFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<QuestionTypeSectionFragment> {
        }
    }
}
