/*
 * Builds the OkHttpClient binding from two Interceptor providers. Each get() pulls one value from
 * the header provider and one from the logging provider, then passes them in that order to
 * AppModule.provideOkHttpClient. It throws if the module returns null.
 */
package cn.talvoza.study.di2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    private final AppModule module;

    /**
     * Both interceptor providers share the type Provider<Interceptor>, so only argument position
     * tells them apart. Swapping them in the constructor still compiles but hands each interceptor
     * to the module in the other's place.
     */
    private final javax.inject.Provider<Interceptor> headerInterceptorProvider;

    private final javax.inject.Provider<Interceptor> loggingInterceptorProvider;

    @Override
    public OkHttpClient get() {
        return this.provideOkHttpClient();
    }

    public OkHttpClientProvider(AppModule module, javax.inject.Provider<Interceptor> headerInterceptorProvider, javax.inject.Provider<Interceptor> loggingInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert headerInterceptorProvider != null;
        this.headerInterceptorProvider = headerInterceptorProvider;
        assert loggingInterceptorProvider != null;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNull(this.module.provideOkHttpClient(this.headerInterceptorProvider.get(), this.loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(AppModule module, javax.inject.Provider<Interceptor> headerInterceptorProvider, javax.inject.Provider<Interceptor> loggingInterceptorProvider) {
        return new OkHttpClientProvider(module, headerInterceptorProvider, loggingInterceptorProvider);
    }
}
