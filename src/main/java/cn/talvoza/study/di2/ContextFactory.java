/*
 * Supplies a Context by handing the provider's Application to AppModule.provideContext, which
 * returns that Application itself. get() delegates to provideContext, and
 * Preconditions.checkNotNull turns a null result into an exception carrying the message shown.
 */
package cn.talvoza.study.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<Application> provider;

    public ContextFactory(AppModule module, Provider<Application> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }
    
    @Override
    public Context get() {
        return provideContext();
    }

    /**
     * The provider is queried on each call, so whether the same Application comes back depends on
     * that provider.
     */
    public Context provideContext() {
        return Preconditions.checkNotNull(
                module.provideContext(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module,
                                                    Provider<Application> provider) {
        return new ContextFactory(module, provider);
    }

}
