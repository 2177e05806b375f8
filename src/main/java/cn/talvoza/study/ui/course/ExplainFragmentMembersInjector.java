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
    private final Provider<ExplainContract.ExplainPresenter> service;
    private final Provider<AppExecutors> cache;
    private final Provider<DataManager> repository;

    public ExplainFragmentMembersInjector(Provider<ExplainContract.ExplainPresenter> service, Provider<AppExecutors> cache, Provider<DataManager> repository) {
        assert service != null;
        this.service = service;
        assert cache != null;
        this.cache = cache;
        assert repository != null;
        this.repository = repository;
    }

    public static MembersInjector<ExplainFragment> create(Provider<ExplainContract.ExplainPresenter> service, Provider<AppExecutors> cache, Provider<DataManager> repository) {
        return new ExplainFragmentMembersInjector(service, cache, repository);
    }

    @Override
    public void injectMembers(ExplainFragment instance) {
        // A null fragment is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks every provider once; whether fragments share the same objects
            // depends on those providers' scopes.
            instance.explainPresenter = service.get();
            instance.appExecutors = cache.get();
            instance.dataManager = repository.get();
        }
    }
}
