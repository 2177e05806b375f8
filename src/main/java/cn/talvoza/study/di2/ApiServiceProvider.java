package cn.talvoza.study.di2;

import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.data.prefs.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceProvider implements Factory<SessionStore> {
    private final AppModule module;

    private final javax.inject.Provider<SessionPreferences> provider;

    @Override
    public SessionStore get() {
        SessionStore result = this.provideApiService();
        return result;
    }

    public ApiServiceProvider(AppModule module, javax.inject.Provider<SessionPreferences> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public SessionStore provideApiService() {
        return Preconditions.checkNotNull(this.module.provideSessionStore(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionStore> create(AppModule module, javax.inject.Provider<SessionPreferences> prefsProvider) {
        return new ApiServiceProvider(module, prefsProvider);
    }
}
