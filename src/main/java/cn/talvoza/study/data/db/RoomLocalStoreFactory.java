package cn.talvoza.study.data.db;

import dagger.a.c_2;
import javax.a.a_2;

/**
 * Builds a new RoomLocalStore on each call, wrapping whatever database the provider returns at
 * that moment.
 */
public final class RoomLocalStoreFactory implements c_2<RoomLocalStore> {

    private final a_2<AppDatabase>  databaseProvider;

    public RoomLocalStoreFactory(a_2<AppDatabase> databaseProvider)
    {
        assert  databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    // Provider entry point; delegates to get().
    @Override
    public RoomLocalStore b() {
        return get();
    }

    public RoomLocalStore get() {
        return new RoomLocalStore(this.databaseProvider.b());
    }

    public static c_2<RoomLocalStore> create(a_2<AppDatabase> databaseProvider)
    {
        return new RoomLocalStoreFactory(databaseProvider);
    }
}
