/*
 * Injects the question-list presenter into EvaluationFragment's nested KnowledgeSectionFragment.
 * The constructor keeps one Provider of QuestionListContract.Presenter, create wraps the
 * constructor, and injectMembers writes the provider's value into questionListPresenter.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.ui.evaluation.QuestionListContract.Presenter;
import cn.talvoza.study.ui.evaluation.EvaluationFragment.KnowledgeSectionFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a KnowledgeSectionFragment. Each injection calls the provider again,
 * so the provider decides whether fragments share a presenter.
 */
public final class KnowledgeSectionFragmentMembersInjector
        implements MembersInjector<KnowledgeSectionFragment> {
    private final Provider<Presenter> presenterProvider;

    public KnowledgeSectionFragmentMembersInjector(Provider<Presenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KnowledgeSectionFragment> create(Provider<Presenter> presenterProvider) {
        return new KnowledgeSectionFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(KnowledgeSectionFragment instance) {
        // A null instance throws immediately, so the provider is never called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // QuestionTypeSectionFragment is filled with the same presenter type, so whether the two
        // sections share one object depends on the providers given to each injector.
        instance.questionListPresenter = presenterProvider.get();
    }

}
