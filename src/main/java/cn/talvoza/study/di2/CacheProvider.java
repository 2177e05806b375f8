package cn.talvoza.study.di2;

import c.u;

import cn.talvoza.study.data.di.Cache;

import dagger.a.c_2;
import dagger.a.g;

public final class CacheProvider implements c_2<u> {
    private final AppModule module;

    private final javax.a.a_2<Cache> provider;

    @Override
    public u b() {
        u result = this.provideCache();
        return result;
    }

    public CacheProvider(AppModule module, javax.a.a_2<Cache> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public u provideCache() {
        return g.a(this.module.provideApiHelper(this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<u> create(AppModule module, javax.a.a_2<Cache> prefsProvider) {
        return new CacheProvider(module, prefsProvider);
    }
}
