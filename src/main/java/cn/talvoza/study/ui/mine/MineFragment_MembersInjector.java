/*
 * Fills the two injected fields of a MineFragment, fetching a value from each provider on every
 * injectMembers call.
 */
package cn.talvoza.study.ui.mine;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MineFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<DataManager> dataManagerProvider) {
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<AppExecutors> appExecutorsProvider, Provider<DataManager> dataManagerProvider) {
    return new MineFragment_MembersInjector(appExecutorsProvider, dataManagerProvider);
  }

  /**
   * Writes the fields directly, so appExecutors and dataManager in MineFragment must stay visible
   * to this package. A null fragment is rejected before any field is written.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appExecutors = appExecutorsProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
