/*
 * Supplies the RecommendApi binding: each get() takes an OkHttpClient from its provider and passes
 * it to AppModule.provideRecommendApi. It throws a NullPointerException if the module returns
 * null.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.data.remote.RecommendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RecommendApiFactory implements Factory<RecommendApi> {
    private final AppModule module;

    private final Provider<OkHttpClient> provider;

    public RecommendApiFactory(AppModule module, Provider<OkHttpClient> provider) {
        // Checked only with assertions enabled; a null module or provider otherwise fails at the
        // first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public RecommendApi get() {
        return provideRecommendApi();
    }

    public RecommendApi provideRecommendApi() {
        return Preconditions.checkNotNull(
                module.provideRecommendApi(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendApi> create(AppModule module, Provider<OkHttpClient> provider) {
        return new RecommendApiFactory(module, provider);
    }

}
