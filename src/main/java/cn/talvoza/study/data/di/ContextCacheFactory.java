package cn.talvoza.study.data.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for Cache; each get() builds a new Cache from the Context the provider supplies at that
 * call.
 */
public final class ContextCacheFactory implements Factory<Cache> {
  private final Provider<Context> provider;

  public ContextCacheFactory(Provider<Context> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Cache get() {
    return new Cache(provider.get());
  }

    public static Factory<Cache> create(Provider<Context> provider) {
    return new ContextCacheFactory(provider);
  }
}
