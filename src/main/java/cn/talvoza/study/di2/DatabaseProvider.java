package cn.talvoza.study.di2;

import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.db.RoomLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseProvider implements Factory<LocalStore> {
    private final AppModule module;

    private final javax.inject.Provider<RoomLocalStore> dbProvider;

    @Override
    public LocalStore get() {
        LocalStore result = this.provideDatabase();
        return result;
    }

    public DatabaseProvider(AppModule module, javax.inject.Provider<RoomLocalStore> dbProvider) {
        assert module != null;
        this.module = module;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
    }

    public LocalStore provideDatabase() {
        return Preconditions.checkNotNull(this.module.provideLocalStore(this.dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalStore> create(AppModule module, javax.inject.Provider<RoomLocalStore> dbProvider) {
        return new DatabaseProvider(module, dbProvider);
    }
}
