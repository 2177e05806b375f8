/*
 * Injects the question-list presenter into EvaluationFragment's nested
 * QuestionTypeSectionFragment. The constructor keeps one Provider of
 * QuestionListContract.Presenter, create wraps the constructor, and injectMembers writes the
 * provider's value into questionListPresenter.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.ui.evaluation.QuestionListContract.Presenter;
import cn.talvoza.study.ui.evaluation.EvaluationFragment.QuestionTypeSectionFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a QuestionTypeSectionFragment. Each injection asks the provider
 * afresh, so sharing between fragments depends on the provider.
 */
public final class QuestionTypeSectionFragmentMembersInjector
        implements MembersInjector<QuestionTypeSectionFragment> {
    private final Provider<Presenter> presenterProvider;

    public QuestionTypeSectionFragmentMembersInjector(Provider<Presenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuestionTypeSectionFragment> create(Provider<Presenter> presenterProvider) {
        return new QuestionTypeSectionFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QuestionTypeSectionFragment instance) {
        // A null instance throws before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // KnowledgeSectionFragment takes the same presenter type, so whether the two sections
        // share one object is decided by the providers given to the two injectors.
        instance.questionListPresenter = presenterProvider.get();
    }

}
