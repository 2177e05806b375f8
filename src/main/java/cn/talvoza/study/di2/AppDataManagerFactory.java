/*
 * Supplies the app's DataManager by taking a DataManagerImpl from its provider and handing it to
 * AppModule.provideAppDataManager, which returns that same object. get() delegates to
 * provideAppDataManager, and a null from the module raises an exception carrying the given
 * message.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.DataManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDataManagerFactory implements Factory<DataManager> {
    private final AppModule module;

    private final Provider<DataManagerImpl> provider;

    public AppDataManagerFactory(AppModule module,
                                                       Provider<DataManagerImpl> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DataManager get() {
        return provideAppDataManager();
    }

    /**
     * Each call asks the provider again, so whether the instance is reused depends entirely on the
     * provider passed to create.
     */
    public DataManager provideAppDataManager() {
        return Preconditions.checkNotNull(
                module.provideAppDataManager(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataManager> create(AppModule module,
                                                            Provider<DataManagerImpl> provider) {
        return new AppDataManagerFactory(module, provider);
    }

}
