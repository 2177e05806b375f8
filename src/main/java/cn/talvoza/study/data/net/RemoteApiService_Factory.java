/*
 * Dagger factory that builds RemoteApiService from four providers. The providers are stored at
 * construction and asked for their values only when get or newInstance runs. Each call therefore
 * builds a new RemoteApiService from whatever instances the providers return at that moment.
 */
package cn.talvoza.study.data.net;

import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteApiService_Factory implements Factory<RemoteApiService> {
    private final Provider<StudyApi> studyApiProvider;

    private final Provider<RecommendApi> recommendApiProvider;

    private final Provider<CcApi> ccApiProvider;

    private final Provider<FileApi> fileApiProvider;

    public RemoteApiService_Factory(Provider<StudyApi> studyApiProvider,
                                    Provider<RecommendApi> recommendApiProvider,
                                    Provider<CcApi> ccApiProvider,
                                    Provider<FileApi> fileApiProvider) {
        // These asserts take effect only when assertions are enabled. Otherwise a null provider is
        // stored here and fails with a NullPointerException on the first get.
        assert studyApiProvider != null;
        this.studyApiProvider = studyApiProvider;
        assert recommendApiProvider != null;
        this.recommendApiProvider = recommendApiProvider;
        assert ccApiProvider != null;
        this.ccApiProvider = ccApiProvider;
        assert fileApiProvider != null;
        this.fileApiProvider = fileApiProvider;
    }

    @Override
    public RemoteApiService get() {
        return newInstance();
    }

    public RemoteApiService newInstance() {
        // Each provider is queried once per build, in the constructor's parameter order: study,
        // recommend, cc, then file.
        return new RemoteApiService(
                studyApiProvider.get(),
                recommendApiProvider.get(),
                ccApiProvider.get(),
                fileApiProvider.get());
    }

    /**
     * Unlike AppExecutors_Factory, this returns a new factory on each call, because the factory
     * has to hold the providers it is given.
     */
    public static Factory<RemoteApiService> create(Provider<StudyApi> studyApiProvider,
                                                   Provider<RecommendApi> recommendApiProvider,
                                                   Provider<CcApi> ccApiProvider,
                                                   Provider<FileApi> fileApiProvider) {
        return new RemoteApiService_Factory(
                studyApiProvider, recommendApiProvider, ccApiProvider, fileApiProvider);
    }
}
