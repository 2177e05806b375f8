/*
 * Binds the SessionStore interface to a SessionPreferences: get() takes the concrete object from
 * its provider, passes it to AppModule.provideSessionStore, and rejects a null result.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.data.prefs.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionStoreProvider implements Factory<SessionStore> {
    private final AppModule module;

    private final javax.inject.Provider<SessionPreferences> provider;

    @Override
    public SessionStore get() {
        return this.provideSessionStore();
    }

    public SessionStoreProvider(AppModule module, javax.inject.Provider<SessionPreferences> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public SessionStore provideSessionStore() {
        // The provider is asked again on each call, so whether callers share one session store
        // depends on that provider's scoping, not on this class.
        return Preconditions.checkNotNull(this.module.provideSessionStore(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionStore> create(AppModule module, javax.inject.Provider<SessionPreferences> provider) {
        return new SessionStoreProvider(module, provider);
    }
}
