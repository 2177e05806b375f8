/*
 * Publishes a HeaderInterceptor under the general okhttp3 Interceptor type: get() takes one from
 * its provider and routes it through AppModule.provideHeaderInterceptor, so consumers depend only
 * on the interface.
 */
package cn.talvoza.study.di2;

import okhttp3.Interceptor;

import cn.talvoza.study.data.di.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderInterceptorProvider implements Factory<Interceptor> {
    private final AppModule module;

    private final javax.inject.Provider<HeaderInterceptor> provider;

    @Override
    public Interceptor get() {
        return this.provideHeaderInterceptor();
    }

    public HeaderInterceptorProvider(AppModule module, javax.inject.Provider<HeaderInterceptor> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public Interceptor provideHeaderInterceptor() {
        // The provider is asked on every call before the module sees the value; a null return from
        // the module throws with the message below.
        return Preconditions.checkNotNull(this.module.provideHeaderInterceptor(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(AppModule module, javax.inject.Provider<HeaderInterceptor> provider) {
        return new HeaderInterceptorProvider(module, provider);
    }
}
