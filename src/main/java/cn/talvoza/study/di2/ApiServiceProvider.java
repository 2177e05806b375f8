package cn.talvoza.study.di2;

import cn.talvoza.study.data.prefs.SessionPreferences;
import cn.talvoza.study.data.prefs.SessionStore;

import dagger.a.c_2;
import dagger.a.g;

public final class ApiServiceProvider implements c_2<SessionStore> {
    private final AppModule module;

    private final javax.a.a_2<SessionPreferences> provider;

    @Override
    public SessionStore b() {
        SessionStore result = this.provideApiService();
        return result;
    }

    public ApiServiceProvider(AppModule module, javax.a.a_2<SessionPreferences> prefsProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.provider = prefsProvider;
    }

    public SessionStore provideApiService() {
        return g.a(this.module.provideSessionStore(this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<SessionStore> create(AppModule module, javax.a.a_2<SessionPreferences> prefsProvider) {
        return new ApiServiceProvider(module, prefsProvider);
    }
}
