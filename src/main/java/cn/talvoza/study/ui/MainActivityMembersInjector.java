/*
 * Fills the two public fields of a MainActivity from Dagger providers, calling get() once per
 * field on each injectMembers call. create is the static entry point and builds the same thing as
 * the constructor.
 */
package cn.talvoza.study.ui;

import android.support.v4.app.Fragment;

import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final  class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    private final Provider<DataManager> dataManagerProvider;
    /**
     * 构造器
     */
    public MainActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
                                       Provider<DataManager> dataManagerProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null provider is
        // stored and throws a NullPointerException at get().
        assert dispatchingAndroidInjectorProvider != null;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }
    /**
     * 创建依赖注入生成器
     */
    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<DataManager> dataManagerProvider) {
        return new MainActivityMembersInjector(dispatchingAndroidInjectorProvider,dataManagerProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity is rejected before any provider is asked, so no value is fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
         instance.dispatchingAndroidInjector =    this.dispatchingAndroidInjectorProvider.get();
         instance.dataManager =  this.dataManagerProvider.get();
        }
    }
}
