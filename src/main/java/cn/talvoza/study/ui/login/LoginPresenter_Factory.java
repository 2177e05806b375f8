/*
 * Builds LoginPresenter instances for dependency injection. Each get call makes a new presenter
 * from the DataManager and AppExecutors that the providers give at that moment, then runs the
 * members injector on it before returning it.
 */
package cn.talvoza.study.ui.login;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginContract.LoginPresenter> {
  private final MembersInjector<LoginContract.LoginPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  @Override
  public LoginContract.LoginPresenter get() {
    return createInstance();
  }

  public LoginPresenter_Factory(
      MembersInjector<LoginContract.LoginPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Both values are fetched from the providers on every call, so whether presenters share them
   * depends on how those providers are scoped.
   */
  public LoginContract.LoginPresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginContract.LoginPresenter(dataManagerProvider.get(), appExecutorsProvider.get()));
  }

  public static Factory<LoginContract.LoginPresenter> create(
      MembersInjector<LoginContract.LoginPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LoginPresenter_Factory(membersInjector, dataManagerProvider, appExecutorsProvider);
  }
}
