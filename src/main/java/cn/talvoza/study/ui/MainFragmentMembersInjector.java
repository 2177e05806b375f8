/*
 * Holds two providers for the life of the injector and copies one value from each into a
 * MainFragment passed to injectMembers. It never creates the fragment, and create is a static
 * shortcut for the constructor. Every call reads both providers again, so whether several
 * fragments share one AppExecutors or DataManager depends on the providers' scopes.
 */
package cn.talvoza.study.ui;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the appExecutors and dataManager fields of MainFragment.
 */
public  final  class MainFragmentMembersInjector implements MembersInjector<MainFragment>{
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<DataManager> dataManagerProvider;
    /**
     * 构造器
     */
    public MainFragmentMembersInjector(Provider<AppExecutors> appExecutorsProvider,
                                          Provider<DataManager> dataManagerProvider
    ) {
        // Checked only when assertions are enabled.
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * 创建依赖注入生成器
     */
    public  static  MembersInjector<MainFragment> create(
            Provider<AppExecutors> appExecutorsProvider,
            Provider<DataManager> dataManagerProvider
    )
    {
        return new MainFragmentMembersInjector(appExecutorsProvider,dataManagerProvider);
    }
    @Override
    public void injectMembers(MainFragment instance) {
        // A null fragment throws before either provider is asked, so nothing is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Executors are set before the data manager; if the second provider throws,
            // appExecutors is already set and dataManager is left as it was.
            instance.appExecutors = this.appExecutorsProvider.get();
            instance.dataManager = this.dataManagerProvider.get();
        }
    }
}
