package cn.talvoza.study.di2;

import okhttp3.Interceptor;

import cn.talvoza.study.data.di.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProvider implements Factory<Interceptor> {
    private final AppModule module;

    private final javax.inject.Provider<Cache> provider;

    @Override
    public Interceptor get() {
        Interceptor result = this.provideCache();
        return result;
    }

    public CacheProvider(AppModule module, javax.inject.Provider<Cache> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public Interceptor provideCache() {
        return Preconditions.checkNotNull(this.module.provideHeaderInterceptor(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(AppModule module, javax.inject.Provider<Cache> prefsProvider) {
        return new CacheProvider(module, prefsProvider);
    }
}
