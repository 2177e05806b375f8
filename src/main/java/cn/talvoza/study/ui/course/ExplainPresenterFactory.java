/*
 * Builds an ExplainPresenterImpl in two steps: the constructor receives a data manager and app
 * executors from their providers, and the members injector then fills the new object's injectable
 * members. create is a static shortcut for the constructor. Every get() constructs a new
 * presenter, so two calls always give two distinct instances, whatever the scopes of their
 * arguments.
 */
package cn.talvoza.study.ui.course;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory that creates ExplainContract.ExplainPresenterImpl instances.
 */
public final class ExplainPresenterFactory implements Factory<ExplainContract.ExplainPresenterImpl> {
    /**
     * Applied to every newly constructed presenter, for the members that are not passed through
     * its constructor.
     */
    private final MembersInjector<ExplainContract.ExplainPresenterImpl> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    public ExplainPresenterFactory(
            MembersInjector<ExplainContract.ExplainPresenterImpl> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and the failure surfaces at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    /**
     * The data manager is requested before the app executors, because Java evaluates arguments
     * left to right, and it is passed first to the constructor.
     */
    @Override
    public ExplainContract.ExplainPresenterImpl get() {
        // Each call builds a new presenter from fresh provider values, then fills its injectable
        // members before returning it, so callers never see a half-injected instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ExplainContract.ExplainPresenterImpl(dataManagerProvider.get(), appExecutorsProvider.get()));
    }

    public static Factory<ExplainContract.ExplainPresenterImpl> create(
            MembersInjector<ExplainContract.ExplainPresenterImpl> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        // Takes the same three arguments as the constructor, in the same order.
        return new ExplainPresenterFactory(membersInjector, dataManagerProvider, appExecutorsProvider);
    }
}
