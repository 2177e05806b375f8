/*
 * Supplies the CoursePlayerContract.PlayerPresenter binding: every get() takes a
 * PlayerPresenterImpl from its provider and passes it to PresenterModule.providePlayerPresenter,
 * which decides what instance is returned.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.explainplay.CoursePlayerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerPresenterProvider implements Factory<CoursePlayerContract.PlayerPresenter> {
    private final PresenterModule module;

    private final Provider<CoursePlayerContract.PlayerPresenterImpl> provider;


    public PlayerPresenterProvider(PresenterModule module,
                              Provider<CoursePlayerContract.PlayerPresenterImpl> provider) {

        // Asserts run only when enabled; otherwise a null here is not caught until get()
        // dereferences it.
        assert module != null;

        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public CoursePlayerContract.PlayerPresenter get() {
        return providePresenter();
    }

    public CoursePlayerContract.PlayerPresenter providePresenter() {
        // A null from the module turns into a NullPointerException with the message below, so
        // callers never receive null.
        return Preconditions.checkNotNull(
                module.providePlayerPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CoursePlayerContract.PlayerPresenter> create(
            PresenterModule module, Provider<CoursePlayerContract.PlayerPresenterImpl> provider) {
        return new PlayerPresenterProvider(module, provider);
    }
}
