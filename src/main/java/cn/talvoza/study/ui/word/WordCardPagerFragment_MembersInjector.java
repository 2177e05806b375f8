/*
 * Holds providers for a word-list presenter and the app executors and copies their values into a
 * WordCardPagerFragment passed to injectMembers. create is a static shortcut for the constructor.
 * WordListPresenterProvider is a Factory of the same presenter type, so it can serve as the first
 * provider.
 */
package cn.talvoza.study.ui.word;

import cn.talvoza.study.data.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WordCardPagerFragment's presenter and appExecutors fields from their providers.
 */
public final class WordCardPagerFragment_MembersInjector implements MembersInjector<WordCardPagerFragment> {
  private final Provider<WordListContract.Presenter> presenterProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public WordCardPagerFragment_MembersInjector(Provider<WordListContract.Presenter> presenterProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<WordCardPagerFragment> create(
      Provider<WordListContract.Presenter> presenterProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new WordCardPagerFragment_MembersInjector(presenterProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(WordCardPagerFragment instance) {
    // A null fragment throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before appExecutors; if the second provider throws, only presenter has
    // been written.
    instance.presenter = presenterProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
  }
}
