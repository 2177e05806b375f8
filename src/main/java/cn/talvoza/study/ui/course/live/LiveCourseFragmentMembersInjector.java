/*
 * Dagger members injector that sets the public appExecutors field of a LiveCourseFragment from a
 * Provider each time injectMembers is called; create is a static factory for it.
 */
package cn.talvoza.study.ui.course.live;

import cn.talvoza.study.data.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is used to inject members into instances of {@link LiveCourseFragment}.
 */
public final class LiveCourseFragmentMembersInjector implements MembersInjector<LiveCourseFragment> {

  private final Provider<AppExecutors> appExecutorsProvider;

  public LiveCourseFragmentMembersInjector(Provider<AppExecutors> appExecutorsProvider) {
    // This assert runs only when JVM assertions are enabled.
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<LiveCourseFragment> create(
      Provider<AppExecutors> appExecutorsProvider) {
    return new LiveCourseFragmentMembersInjector(appExecutorsProvider);
  }

  @Override
  public void injectMembers(LiveCourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether fragments share one AppExecutors depends on
    // that provider's scope.
    instance.appExecutors = appExecutorsProvider.get();
  }
}
