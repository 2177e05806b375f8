/*
 * Supplies the SectionListContract.Presenter binding: every get() takes a SectionListPresenter
 * from its provider and hands it to PresenterModule.provideSectionListPresenter. The result is
 * returned as the Presenter interface.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.keynote.SectionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionListPresenterProvider implements Factory<SectionListContract.Presenter> {

    private final PresenterModule module;

    private final Provider<SectionListContract.SectionListPresenter> provider;


    public SectionListPresenterProvider(
            PresenterModule module,
            Provider<SectionListContract.SectionListPresenter> provider) {

        // Only checked when assertions are enabled; without them a null is caught at the first
        // get().
        assert module != null;

        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public SectionListContract.Presenter get() {
        return providePresenter();
    }

    public SectionListContract.Presenter providePresenter() {
        // Nothing is cached here; a null from the module throws a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideSectionListPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SectionListContract.Presenter> create(
            PresenterModule module, Provider<SectionListContract.SectionListPresenter> provider) {
        return new SectionListPresenterProvider(module, provider);
    }

}
