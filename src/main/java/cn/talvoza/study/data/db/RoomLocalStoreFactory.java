/*
 * Supplies RoomLocalStore instances to Dagger. Each get call builds a new store around the
 * database that the provider returns at that moment.
 */
package cn.talvoza.study.data.db;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomLocalStoreFactory implements Factory<RoomLocalStore> {

    private final Provider<AppDatabase>  databaseProvider;

    public RoomLocalStoreFactory(Provider<AppDatabase> databaseProvider)
    {
        // This null check runs only when Java assertions are enabled.
        assert  databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }


    public RoomLocalStore get() {
        return new RoomLocalStore(this.databaseProvider.get());
    }

    public static Factory<RoomLocalStore> create(Provider<AppDatabase> databaseProvider)
    {
        return new RoomLocalStoreFactory(databaseProvider);
    }
}
