/*
 * Supplies the CcApi binding: each get() takes an OkHttpClient from the provider and passes it to
 * AppModule.provideCcApi. If that returns null, it throws a NullPointerException with the fixed
 * message.
 */
package cn.talvoza.study.di2;

import okhttp3.OkHttpClient;

import cn.talvoza.study.data.remote.CcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CcApiProvider implements Factory<CcApi> {
    private final AppModule module;

    private final javax.inject.Provider<OkHttpClient> provider;

    @Override
    public CcApi get() {
        return this.provideCcApi();
    }

    public CcApiProvider(AppModule module, javax.inject.Provider<OkHttpClient> provider) {
        // Checked only with assertions enabled; a null module or provider otherwise surfaces at
        // the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public CcApi provideCcApi() {
        return Preconditions.checkNotNull(this.module.provideCcApi(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CcApi> create(AppModule module, javax.inject.Provider<OkHttpClient> provider) {
        return new CcApiProvider(module, provider);
    }
}
