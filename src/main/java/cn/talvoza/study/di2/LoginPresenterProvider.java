/*
 * Supplies the LoginContract.Presenter binding: each get() takes a LoginPresenter from its
 * provider and passes it to PresenterModule.provideLoginPresenter, exposing the result through the
 * Presenter interface.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterProvider implements Factory<LoginContract.Presenter> {

    private final PresenterModule module;

    private final Provider<LoginContract.LoginPresenter> provider;


    public LoginPresenterProvider(
            PresenterModule module,
            Provider<LoginContract.LoginPresenter> provider) {

        // Checked only with assertions enabled; otherwise a null module or provider fails at the
        // first get().
        assert module != null;

        this.module = module;

        assert provider != null;

        this.provider = provider;
    }

    @Override
    public LoginContract.Presenter get() {
        return providePresenter();
    }

    public LoginContract.Presenter providePresenter() {
        // No caching happens here; a null return from the module throws with the message below.
        return Preconditions.checkNotNull(
                module.provideLoginPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract.Presenter> create(
            PresenterModule module, Provider<LoginContract.LoginPresenter> provider) {
        return new LoginPresenterProvider(module, provider);
    }

}
