/*
 * Builds a SectionListPresenter each time Dagger asks for one. The constructor keeps a members
 * injector and providers for the HTTP client, data manager and executors. Every get() call
 * requests fresh values from those providers, constructs the presenter with them, and then applies
 * field injection before returning it. Nothing is cached, so each call produces a separate
 * presenter with its own background loads. Callers obtain the factory through the static create()
 * method, which returns it typed as Factory<SectionListPresenter>.
 */
package cn.talvoza.study.ui.keynote;

import okhttp3.OkHttpClient;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.ui.keynote.SectionListContract.SectionListPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SectionListPresenterFactory implements Factory {
    private final MembersInjector<SectionListPresenter> membersInjector;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * Returns Object because the raw Factory type is implemented; create() exposes the typed view.
     */
    @Override
    public Object get() {
        return createSectionListPresenter();
    }

    public SectionListPresenterFactory(MembersInjector<SectionListPresenter> membersInjector,
                                       Provider<OkHttpClient> okHttpClientProvider,
                                       Provider<DataManager> dataManagerProvider,
                                       Provider<AppExecutors> appExecutorsProvider) {
        // These checks only run with JVM assertions enabled. Without them, a null provider is
        // stored and fails on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public SectionListPresenter createSectionListPresenter() {
        // The presenter's own constructor rejects null arguments, so a provider that returns null
        // fails here rather than later.
        SectionListPresenter presenter = new SectionListPresenter(okHttpClientProvider.get(), dataManagerProvider.get(), appExecutorsProvider.get());

        // Field injection runs after construction, on the fully built presenter, which is the
        // object returned.
        return MembersInjectors.injectMembers(membersInjector, presenter);
    }

    public static Factory<SectionListPresenter> create(MembersInjector<SectionListPresenter> membersInjector,
                                                       Provider<OkHttpClient> okHttpClientProvider,
                                                       Provider<DataManager> dataManagerProvider,
                                                       Provider<AppExecutors> appExecutorsProvider) {

        return new SectionListPresenterFactory(membersInjector, okHttpClientProvider, dataManagerProvider, appExecutorsProvider);
    }
}
