/*
 * Holds three providers, for the explain presenter, the app executors and the data manager.
 * injectMembers copies one value from each into the matching fields of a fragment passed to it,
 * and create is a static shortcut for the constructor.
 */
package cn.talvoza.study.ui.course;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injectable fields of an ExplainFragment that already exists; it never
 * constructs the fragment.
 */
public final class ExplainFragmentMembersInjector implements MembersInjector<ExplainFragment> {
    private final Provider<ExplainContract.ExplainPresenter> explainPresenterProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * The asserts check only when assertions are enabled; otherwise a null provider is stored and
     * fails as a NullPointerException at the first injection.
     */
    public ExplainFragmentMembersInjector(Provider<ExplainContract.ExplainPresenter> explainPresenterProvider, Provider<AppExecutors> appExecutorsProvider, Provider<DataManager> dataManagerProvider) {
        assert explainPresenterProvider != null;
        this.explainPresenterProvider = explainPresenterProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<ExplainFragment> create(Provider<ExplainContract.ExplainPresenter> explainPresenterProvider, Provider<AppExecutors> appExecutorsProvider, Provider<DataManager> dataManagerProvider) {
        return new ExplainFragmentMembersInjector(explainPresenterProvider, appExecutorsProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(ExplainFragment instance) {
        // A null fragment is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks every provider once; whether fragments share the same objects
            // depends on those providers' scopes.
            instance.explainPresenter = explainPresenterProvider.get();
            // Fields are set in the order presenter, executors, data manager. If a provider
            // throws, the fields set before it keep their new values and the rest stay unset.
            instance.appExecutors = appExecutorsProvider.get();
            instance.dataManager = dataManagerProvider.get();
        }
    }
}
