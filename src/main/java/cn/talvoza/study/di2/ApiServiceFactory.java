package cn.talvoza.study.di2;

import cn.talvoza.study.data.net.remote.ApiCommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiCommonService> {
    private final AppModule module;

    private final Provider<OkHttpClient> provider;

    public ApiServiceFactory(AppModule module, Provider<OkHttpClient> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ApiCommonService get() {
        return provideApiService();
    }

    public ApiCommonService provideApiService() {
        return Preconditions.checkNotNull(
                module.provideApiCommonService(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiCommonService> create(AppModule module, Provider<OkHttpClient> provider) {
        return new ApiServiceFactory(module, provider);
    }

}
