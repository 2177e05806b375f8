/*
 * Builds PlayerPresenterImpl for Dagger. Each get() pulls a Context, DataManager and AppExecutors
 * from their providers and constructs a new presenter. It then passes the presenter through the
 * members injector before returning it. Nothing is cached, so each call yields a separate
 * presenter with its own Handler and player state.
 */
package cn.talvoza.study.ui.explainplay;

import android.content.Context;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.ui.explainplay.CoursePlayerContract.PlayerPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayerPresenterImpl_Factory
        implements Factory<PlayerPresenterImpl> {
    private final MembersInjector<PlayerPresenterImpl> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public PlayerPresenterImpl_Factory(MembersInjector<PlayerPresenterImpl> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<AppExecutors> appExecutorsProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public PlayerPresenterImpl get() {
        return createPresenterImpl();
    }

    public PlayerPresenterImpl createPresenterImpl() {
        // Each provider is read once per call, in constructor argument order.
        return MembersInjectors.injectMembers(membersInjector, new PlayerPresenterImpl(contextProvider.get(), dataManagerProvider.get(), appExecutorsProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<PlayerPresenterImpl> create(MembersInjector<PlayerPresenterImpl> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new PlayerPresenterImpl_Factory(membersInjector, contextProvider, dataManagerProvider, appExecutorsProvider);
    }
}
