/*
 * Dagger members injector for TalvoZaApp: create wraps a provider, and calling injectMembers on
 * the application is what makes activityInjector return non-null.
 */
package cn.talvoza.study;

import android.app.Activity;

/**
 * Fills TalvoZaApp.dispatchingAndroidInjector from a provider.
 */
public final class TalvoZaApp_MembersInjector
    implements dagger.MembersInjector<TalvoZaApp> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Activity>> injectorProvider;

  public TalvoZaApp_MembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Activity>> injectorProvider) {
    // The assert only fires when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
  }

  public static dagger.MembersInjector<TalvoZaApp> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Activity>>
      injectorProvider) {
    return new TalvoZaApp_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(TalvoZaApp instance) {
    // A null instance fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatchingAndroidInjector = injectorProvider.get();
  }
}
