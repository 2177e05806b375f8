package cn.talvoza.study.data.net;

import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new RemoteApiService on every get() and never caches it. Scoping is left to whoever
 * wraps the factory.
 */
public final class RemoteApiService_Factory implements Factory<RemoteApiService> {
    private final Provider<StudyApi> apiDoBankProvider;

    private final Provider<RecommendApi> apiCommonProvider;

    private final Provider<CcApi> apiDiskProvider;

    private final Provider<FileApi> apiProvider;

    public RemoteApiService_Factory(Provider<StudyApi> apiDoBankProvider,
                                    Provider<RecommendApi> apiCommonProvider,
                                    Provider<CcApi> apiDiskProvider,
                                    Provider<FileApi> apiProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider shows up as
        // a NullPointerException in newInstance().
        assert apiDoBankProvider != null;
        this.apiDoBankProvider = apiDoBankProvider;
        assert apiCommonProvider != null;
        this.apiCommonProvider = apiCommonProvider;
        assert apiDiskProvider != null;
        this.apiDiskProvider = apiDiskProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteApiService get() {
        return newInstance();
    }

    /**
     * Each call pulls a fresh value from all four providers, in the constructor's parameter order.
     */
    public RemoteApiService newInstance() {
        return new RemoteApiService(
                apiDoBankProvider.get(),
                apiCommonProvider.get(),
                apiDiskProvider.get(),
                apiProvider.get());
    }

    /**
     * Static entry point; each call returns a new factory over the given providers.
     */
    public static Factory<RemoteApiService> create(Provider<StudyApi> apiDoBankProvider,
                                                   Provider<RecommendApi> apiCommonProvider,
                                                   Provider<CcApi> apiDiskProvider,
                                                   Provider<FileApi> apiProvider) {
        return new RemoteApiService_Factory(
                apiDoBankProvider, apiCommonProvider, apiDiskProvider, apiProvider);
    }
}
