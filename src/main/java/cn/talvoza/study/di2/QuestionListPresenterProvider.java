/*
 * Supplies the QuestionListContract.Presenter binding by passing a QuestionListPresenter from its
 * provider to PresenterModule.provideQuestionListPresenter on each get(). Nothing is cached, so
 * sharing depends on the provider, the module or a scope around this factory.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.evaluation.QuestionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionListPresenterProvider implements Factory<QuestionListContract.Presenter> {

    private final PresenterModule module;

    private final Provider<QuestionListContract.QuestionListPresenter> provider;


    public QuestionListPresenterProvider(
            PresenterModule module,
            Provider<QuestionListContract.QuestionListPresenter> provider) {

        // Checked only with assertions on; a null otherwise surfaces at the first get().
        assert module != null;

        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public QuestionListContract.Presenter get() {
        return providePresenter();
    }

    public QuestionListContract.Presenter providePresenter() {
        // checkNotNull makes a null module result throw with the message below.
        return Preconditions.checkNotNull(
                module.provideQuestionListPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QuestionListContract.Presenter> create(
            PresenterModule module, Provider<QuestionListContract.QuestionListPresenter> provider) {
        return new QuestionListPresenterProvider(module, provider);
    }

}
