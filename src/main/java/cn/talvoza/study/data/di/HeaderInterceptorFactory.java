/*
 * Adapts a Context provider to the Factory interface used by the graph; create() is the static way
 * to build it and matches the constructor exactly.
 */
package cn.talvoza.study.data.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HeaderInterceptor; each get() builds a new HeaderInterceptor from the Context the provider supplies at that
 * call.
 */
public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<Context> provider;

  public HeaderInterceptorFactory(Provider<Context> provider) {
    // Only checked when assertions are on; otherwise a null provider fails at the first get().
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HeaderInterceptor get() {
    return new HeaderInterceptor(provider.get());
  }

    public static Factory<HeaderInterceptor> create(Provider<Context> provider) {
    return new HeaderInterceptorFactory(provider);
  }
}
