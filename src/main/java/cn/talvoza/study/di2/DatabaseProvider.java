package cn.talvoza.study.di2;

import cn.talvoza.study.data.db.LocalStore;
import cn.talvoza.study.data.db.RoomLocalStore;

import dagger.a.c_2;
import dagger.a.g;

public final class DatabaseProvider implements c_2<LocalStore> {
    private final AppModule module;

    private final javax.a.a_2<RoomLocalStore> dbProvider;

    @Override
    public LocalStore b() {
        LocalStore result = this.provideDatabase();
        return result;
    }

    public DatabaseProvider(AppModule module, javax.a.a_2<RoomLocalStore> dbProvider) {
        assert module != null;
        this.module = module;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
    }

    public LocalStore provideDatabase() {
        return g.a(this.module.provideAppDataManager(this.dbProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<LocalStore> create(AppModule module, javax.a.a_2<RoomLocalStore> dbProvider) {
        return new DatabaseProvider(module, dbProvider);
    }
}
