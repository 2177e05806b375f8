/*
 * Builds WordListPresenter instances for dependency injection. Every get call makes a new
 * presenter from the Context, DataManager and AppExecutors that their providers give at that
 * moment, then runs the members injector on it. Nothing is cached between calls, so any sharing of
 * the collaborators depends on how their providers are scoped.
 */
package cn.talvoza.study.ui.word;

import android.content.Context;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WordListPresenter_Factory implements Factory<WordListContract.WordListPresenter> {
  private final MembersInjector<WordListContract.WordListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  @Override
  public WordListContract.WordListPresenter get() {
    return createInstance();
  }

  public WordListPresenter_Factory(
      MembersInjector<WordListContract.WordListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Checked only when Java assertions are enabled; without them a null provider is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * The values are fetched in constructor order: Context, DataManager, AppExecutors.
   */
  public WordListContract.WordListPresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new WordListContract.WordListPresenter(contextProvider.get(), dataManagerProvider.get(), appExecutorsProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with the same four providers.
   */
  public static Factory<WordListContract.WordListPresenter> create(
      MembersInjector<WordListContract.WordListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new WordListPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, appExecutorsProvider);
  }
}
