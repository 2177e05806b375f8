/*
 * Supplies the ExplainPresenter binding by taking an ExplainPresenterImpl from its provider on
 * each get() and passing it to PresenterModule.provideExplainPresenter.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.course.ExplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExplainPresenterProvider implements Factory<ExplainContract.ExplainPresenter> {

    private final PresenterModule module;

    private final Provider<ExplainContract.ExplainPresenterImpl> provider;


    public ExplainPresenterProvider(
            PresenterModule module,
            Provider<ExplainContract.ExplainPresenterImpl> provider) {

        // These asserts only run with assertions enabled, so without them a null argument is not
        // caught until get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ExplainContract.ExplainPresenter get() {
        return providePresenter();
    }

    public ExplainContract.ExplainPresenter providePresenter() {
        // Nothing is cached: every call consults the provider and the module again, and a null
        // result throws with the message below.
        return Preconditions.checkNotNull(
                module.provideExplainPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExplainContract.ExplainPresenter> create(
            PresenterModule module, Provider<ExplainContract.ExplainPresenterImpl> provider) {
        return new ExplainPresenterProvider(module, provider);
    }

}
