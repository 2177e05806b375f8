package cn.talvoza.study.data.prefs;

import android.content.Context;

import dagger.a.c_2;
import javax.a.a_2;

/**
 * Builds a new SessionPreferences on every call; nothing is cached, so both providers are queried
 * each time.
 */
public final class SessionPreferencesFactory implements c_2<SessionPreferences> {

    private final a_2<Context> contextProvider;
    private final a_2<String> prefsNameProvider;

    public SessionPreferencesFactory(a_2<Context> contextProvider, a_2<String> prefsNameProvider)
    {
        // These checks run only when assertions are enabled; otherwise a null provider fails
        // later, in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefsNameProvider != null;
        this.prefsNameProvider = prefsNameProvider;
    }

    // Provider entry point; delegates to get().
    @Override
    public SessionPreferences b() {
        return get();
    }

    public SessionPreferences get() {
        return new SessionPreferences(this.contextProvider.b(), this.prefsNameProvider.b());
    }

    public static c_2<SessionPreferences> create(a_2<Context> contextProvider, a_2<String> prefsNameProvider)
    {
        return new SessionPreferencesFactory(contextProvider, prefsNameProvider);
    }
}
