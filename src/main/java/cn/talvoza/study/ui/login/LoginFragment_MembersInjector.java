/*
 * Holds one provider of the login presenter and writes its value into loginMvpPresenter when
 * injectMembers is called; create is a static shortcut for the constructor.
 */
package cn.talvoza.study.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injection target is LoginFragment. Each call sets the fragment's presenter field to a fresh
 * value from the provider.
 */
public final class LoginFragment_MembersInjector
    implements MembersInjector<LoginFragment> {
  private final Provider<LoginContract.Presenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginContract.Presenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginContract.Presenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null target is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field written; any value already in loginMvpPresenter is replaced.
    instance.loginMvpPresenter = presenterProvider.get();
  }
}
