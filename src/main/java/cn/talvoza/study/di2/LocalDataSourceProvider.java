package cn.talvoza.study.di2;

import c.x;

import cn.talvoza.study.data.remote.CcApi;

import dagger.a.c_2;
import dagger.a.g;

public final class LocalDataSourceProvider implements c_2<CcApi> {
    private final AppModule module;

    private final javax.a.a_2<x> provider;

    @Override
    public CcApi b() {
        CcApi result = this.provideLocalDataSource();
        return result;
    }

    public LocalDataSourceProvider(AppModule module, javax.a.a_2<x> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public CcApi provideLocalDataSource() {
        return g.a(this.module.provideApiDiskService(this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<CcApi> create(AppModule module, javax.a.a_2<x> prefsProvider) {
        return new LocalDataSourceProvider(module, prefsProvider);
    }
}
