/*
 * Supplies SessionPreferences to Dagger. Each get call pulls a Context and a preferences file name
 * from their providers and builds a new instance.
 */
package cn.talvoza.study.data.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionPreferencesFactory implements Factory<SessionPreferences> {

    private final Provider<Context> contextProvider;
    private final Provider<String> prefsNameProvider;

    public SessionPreferencesFactory(Provider<Context> contextProvider, Provider<String> prefsNameProvider)
    {
        // Both null checks run only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefsNameProvider != null;
        this.prefsNameProvider = prefsNameProvider;
    }


    /**
     * If the name provider returns different names, the resulting instances read and write
     * different preference files.
     */
    public SessionPreferences get() {
        return new SessionPreferences(this.contextProvider.get(), this.prefsNameProvider.get());
    }

    public static Factory<SessionPreferences> create(Provider<Context> contextProvider, Provider<String> prefsNameProvider)
    {
        return new SessionPreferencesFactory(contextProvider, prefsNameProvider);
    }
}
