package cn.talvoza.study.di2;

import okhttp3.OkHttpClient;

import cn.talvoza.study.data.remote.CcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceProvider implements Factory<CcApi> {
    private final AppModule module;

    private final javax.inject.Provider<OkHttpClient> provider;

    @Override
    public CcApi get() {
        CcApi result = this.provideLocalDataSource();
        return result;
    }

    public LocalDataSourceProvider(AppModule module, javax.inject.Provider<OkHttpClient> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public CcApi provideLocalDataSource() {
        return Preconditions.checkNotNull(this.module.provideCcApi(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CcApi> create(AppModule module, javax.inject.Provider<OkHttpClient> prefsProvider) {
        return new LocalDataSourceProvider(module, prefsProvider);
    }
}
