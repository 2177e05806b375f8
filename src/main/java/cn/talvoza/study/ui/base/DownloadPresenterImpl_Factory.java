/*
 * Dagger factory for DownloadPresenterImpl. Each call to get or createInstance builds a new
 * presenter from the DataManager and AppExecutors providers, then runs the members injector on it
 * before returning it. create is the static entry point that wires the three inputs.
 */
package cn.talvoza.study.ui.base;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.ui.base.DownloadContract.DownloadPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @see cn.talvoza.study.ui.base.DownloadContract.DownloadPresenterImpl
 */

public final class DownloadPresenterImpl_Factory implements Factory {

    /**
     * Runs after construction, so any injected members are set on top of what the constructor
     * took.
     */
    private final MembersInjector<DownloadContract.DownloadPresenterImpl> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    @Override
    public Object get() {
        return this.createInstance();
    }

    public DownloadPresenterImpl_Factory(
            MembersInjector<DownloadPresenterImpl> membersInjector
            ,   Provider<DataManager> dataManagerProvider
            ,   Provider<AppExecutors> appExecutorsProvider
            ) {
        // These asserts check only when Java assertions are enabled.
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
        assert appExecutorsProvider != null;

        this.appExecutorsProvider = appExecutorsProvider;
    }

    public DownloadPresenterImpl createInstance() {
        // The providers are asked for values on each call; whether they return the same objects
        // depends on their bindings.
        return MembersInjectors.injectMembers(this.membersInjector
                , new DownloadPresenterImpl(
                        this.dataManagerProvider.get()
                        , this.appExecutorsProvider.get()
                            )
                );
    }

    /**
     * 创建工厂
     */
    public static Factory<DownloadContract.DownloadPresenterImpl> create(
             MembersInjector<DownloadContract.DownloadPresenterImpl> membersInjector
           , Provider<DataManager> dataManagerProvider
           ,  Provider<AppExecutors> appExecutorsProvider) {
        return new DownloadPresenterImpl_Factory(membersInjector, dataManagerProvider, appExecutorsProvider);
    }
}
