/*
 * Holds one provider of WordCategoryContract.Presenter and writes its value into a
 * WordFrequencyFragment's presenter field; create is a static shortcut for the constructor.
 * WordCategoryPresenterProvider is a Factory of that type, so it can fill this role.
 */
package cn.talvoza.study.ui.word;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injection target is WordFrequencyFragment. Each call sets its presenter field to a fresh
 * value from the provider.
 */
public final class WordFrequencyFragment_MembersInjector
    implements MembersInjector<WordFrequencyFragment> {
  private final Provider<WordCategoryContract.Presenter> presenterProvider;

  public WordFrequencyFragment_MembersInjector(
      Provider<WordCategoryContract.Presenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WordFrequencyFragment> create(
      Provider<WordCategoryContract.Presenter> presenterProvider) {
    return new WordFrequencyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WordFrequencyFragment instance) {
    // A null target throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
