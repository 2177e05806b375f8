/*
 * Supplies the Room AppDatabase by handing the provider's Application to
 * AppModule.provideAppDatabase and rejecting a null result through Preconditions.checkNotNull.
 */
package cn.talvoza.study.di2;

import android.app.Application;

import cn.talvoza.study.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final AppModule module;

    private final Provider<Application> provider;

    public AppDatabaseFactory(AppModule module,
                                                    Provider<Application> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabase();
    }

    /**
     * Nothing is cached here: every get() reaches the module, which calls
     * Room.databaseBuilder(...).build() and so creates a new database object each time.
     */
    public AppDatabase provideAppDatabase() {
        return Preconditions.checkNotNull(
                module.provideAppDatabase(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static Factory<AppDatabase> create(AppModule module,
                                                        Provider<Application> provider) {
        return new AppDatabaseFactory(module, provider);
    }

}
