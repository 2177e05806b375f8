package cn.talvoza.study.di2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CombinedRepositoryProvider implements Factory<OkHttpClient> {
    private final AppModule module;

    private final javax.inject.Provider<Interceptor> localSource;

    private final javax.inject.Provider<Interceptor> remoteSource;

    @Override
    public OkHttpClient get() {
        OkHttpClient result = this.provideCombinedRepository();
        return result;
    }

    public CombinedRepositoryProvider(AppModule module, javax.inject.Provider<Interceptor> localSource, javax.inject.Provider<Interceptor> remoteSource) {
        assert module != null;
        this.module = module;
        assert localSource != null;
        this.localSource = localSource;
        assert remoteSource != null;
        this.remoteSource = remoteSource;
    }

    public OkHttpClient provideCombinedRepository() {
        return Preconditions.checkNotNull(this.module.provideOkHttpClient(this.localSource.get(), this.remoteSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(AppModule module, javax.inject.Provider<Interceptor> localSource, javax.inject.Provider<Interceptor> remoteSource) {
        return new CombinedRepositoryProvider(module, localSource, remoteSource);
    }
}
