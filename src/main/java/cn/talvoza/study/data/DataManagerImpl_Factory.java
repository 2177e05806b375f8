/*
 * Turns four providers into a DataManagerImpl. The constructor or create() stores the provider
 * references, and every get() goes through newInstance(). That method asks each provider for a
 * value at that moment and passes the four values to the DataManagerImpl constructor. The
 * providers are the only state and never change after construction, so results differ between
 * calls only if the providers themselves return different objects.
 */
package cn.talvoza.study.data;

import android.content.Context;

import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.net.ApiServices;
import cn.talvoza.study.data.prefs.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DataManagerImpl on every get() and never caches it. Keeping a single shared
 * instance is up to whoever wraps this factory.
 */
public final class DataManagerImpl_Factory implements Factory<DataManagerImpl> {
    /**
     * Each provider is read on every newInstance() call, never at construction, so a provider that
     * fails only fails when a DataManagerImpl is requested.
     */
    private final Provider<Context> contextProvider;

    private final Provider<LocalStore> dbHelperProvider;

    private final Provider<SessionStore> preferencesHelperProvider;

    private final Provider<ApiServices> apiHelperProvider;

    public DataManagerImpl_Factory(Provider<Context> contextProvider,
                                  Provider<LocalStore> dbHelperProvider,
                                  Provider<SessionStore> preferencesHelperProvider,
                                  Provider<ApiServices> apiHelperProvider) {
        // These checks run only when the runtime has assertions enabled. Otherwise a null provider
        // is caught only later, as a NullPointerException in newInstance().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
        assert apiHelperProvider != null;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public DataManagerImpl get() {
        // Delegating keeps get() and newInstance() identical in effect; each call to either builds
        // a separate DataManagerImpl.
        return newInstance();
    }

    /**
     * Pulls a fresh value from each provider, in the order the DataManagerImpl constructor
     * expects.
     */
    public DataManagerImpl newInstance() {
        // Java evaluates these arguments left to right, so the context provider is asked first and
        // the API provider last; if one throws, the ones after it are not called.
        return new DataManagerImpl(
                contextProvider.get(),
                dbHelperProvider.get(),
                preferencesHelperProvider.get(),
                apiHelperProvider.get());
    }

    /**
     * Static entry point; each call returns a separate factory over the given providers.
     */
    public static Factory<DataManagerImpl> create(Provider<Context> contextProvider,
                                                  Provider<LocalStore> dbHelperProvider,
                                                  Provider<SessionStore> preferencesHelperProvider,
                                                  Provider<ApiServices> apiHelperProvider) {
        return new DataManagerImpl_Factory(
                contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider);
    }
}
