package cn.talvoza.study.di2;

import c.u;
import c.x;

import dagger.a.c_2;
import dagger.a.g;

public final class CombinedRepositoryProvider implements c_2<x> {
    private final AppModule module;

    private final javax.a.a_2<u> localSource;

    private final javax.a.a_2<u> remoteSource;

    @Override
    public x b() {
        x result = this.provideCombinedRepository();
        return result;
    }

    public CombinedRepositoryProvider(AppModule module, javax.a.a_2<u> localSource, javax.a.a_2<u> remoteSource) {
        assert module != null;
        this.module = module;
        assert localSource != null;
        this.localSource = localSource;
        assert remoteSource != null;
        this.remoteSource = remoteSource;
    }

    public x provideCombinedRepository() {
        return g.a(this.module.provideOkHttpClient(this.localSource.b(), this.remoteSource.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<x> create(AppModule module, javax.a.a_2<u> localSource, javax.a.a_2<u> remoteSource) {
        return new CombinedRepositoryProvider(module, localSource, remoteSource);
    }
}
