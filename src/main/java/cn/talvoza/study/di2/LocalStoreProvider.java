/*
 * Binds the LocalStore interface to a RoomLocalStore: get() takes the concrete store from its
 * provider, passes it through AppModule.provideLocalStore, and rejects a null result.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.db.RoomLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStoreProvider implements Factory<LocalStore> {
    private final AppModule module;

    private final javax.inject.Provider<RoomLocalStore> provider;

    @Override
    public LocalStore get() {
        return this.provideLocalStore();
    }

    public LocalStoreProvider(AppModule module, javax.inject.Provider<RoomLocalStore> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public LocalStore provideLocalStore() {
        // The provider is asked again on each call, so whether all callers share one store depends
        // on how that provider is scoped, not on this class.
        return Preconditions.checkNotNull(this.module.provideLocalStore(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalStore> create(AppModule module, javax.inject.Provider<RoomLocalStore> provider) {
        return new LocalStoreProvider(module, provider);
    }
}
