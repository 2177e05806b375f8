/*
 * Supplies ApiServices by passing the RemoteApiService from the held provider to
 * AppModule.provideApiHelper, which returns it unchanged; Preconditions.checkNotNull throws if
 * that result is null.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.data.net.ApiServices;
import cn.talvoza.study.data.net.RemoteApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiHelperFactory implements Factory<ApiServices> {
    private final AppModule module;

    private final Provider<RemoteApiService> provider;

    public ApiHelperFactory(AppModule module, Provider<RemoteApiService> provider) {
        // These asserts run only when the JVM has assertions enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }
    
    @Override
    public ApiServices get() {
        return provideApiHelper();
    }

    /**
     * Calls provider.get() on every invocation, and this class keeps no cached instance.
     */
    public ApiServices provideApiHelper() {
        return Preconditions.checkNotNull(
                module.provideApiHelper(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiServices> create(AppModule module,
                                                        Provider<RemoteApiService> provider) {
        return new ApiHelperFactory(module, provider);
    }

}
