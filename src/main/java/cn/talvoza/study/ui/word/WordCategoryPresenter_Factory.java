/*
 * Builds WordCategoryPresenter instances for dependency injection. Each get call creates a new
 * presenter from the values that the Context, DataManager and AppExecutors providers give at that
 * moment, then passes it through the members injector before returning it. Nothing is cached
 * between calls, so any sharing of the collaborators depends on how their providers are scoped.
 * The static create method is the plain way to build the factory from its four providers.
 */
package cn.talvoza.study.ui.word;

import android.content.Context;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WordCategoryPresenter_Factory implements Factory<WordCategoryContract.WordCategoryPresenter> {
  private final MembersInjector<WordCategoryContract.WordCategoryPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  @Override
  public WordCategoryContract.WordCategoryPresenter get() {
    return createInstance();
  }

  public WordCategoryPresenter_Factory(
      MembersInjector<WordCategoryContract.WordCategoryPresenter> membersInjector,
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
   * The values are fetched in the order Context, DataManager, AppExecutors, which matches the
   * order of the presenter's constructor parameters.
   */
  public WordCategoryContract.WordCategoryPresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new WordCategoryContract.WordCategoryPresenter(contextProvider.get(), dataManagerProvider.get(), appExecutorsProvider.get()));
  }

  public static Factory<WordCategoryContract.WordCategoryPresenter> create(
      MembersInjector<WordCategoryContract.WordCategoryPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new WordCategoryPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, appExecutorsProvider);
  }
}
