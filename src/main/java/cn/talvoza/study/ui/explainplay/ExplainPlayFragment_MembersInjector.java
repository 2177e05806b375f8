/*
 * Holds three providers, for a download presenter, a player presenter and the app executors, and
 * copies their values into an ExplainPlayFragment passed to injectMembers. create is a static
 * shortcut for the constructor, and the fragment itself is never constructed here.
 */
package cn.talvoza.study.ui.explainplay;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.ui.base.DownloadContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's three injected fields. Every call asks the providers again, so scoping
 * depends on the providers.
 */
public final class ExplainPlayFragment_MembersInjector implements MembersInjector<ExplainPlayFragment> {
    /**
     * Its value goes into the fragment's commonDownLoadPresenter field.
     */
    private final Provider<DownloadContract.DownloadPresenter> downloadPresenterProvider;

    /**
     * Its value, a CoursePlayerContract player presenter, goes into explainPlayPresenter.
     */
    private final Provider<CoursePlayerContract.PlayerPresenter> playerPresenterProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * The asserts act only when assertions are enabled; otherwise a null provider is stored and
     * fails as a NullPointerException at the first injection.
     */
    public ExplainPlayFragment_MembersInjector(Provider<DownloadContract.DownloadPresenter> downloadPresenterProvider, Provider<CoursePlayerContract.PlayerPresenter> playerPresenterProvider, Provider<AppExecutors> appExecutorsProvider) {
        assert downloadPresenterProvider != null;
        this.downloadPresenterProvider = downloadPresenterProvider;
        assert playerPresenterProvider != null;
        this.playerPresenterProvider = playerPresenterProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static MembersInjector<ExplainPlayFragment> create(Provider<DownloadContract.DownloadPresenter> downloadPresenterProvider, Provider<CoursePlayerContract.PlayerPresenter> playerPresenterProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new ExplainPlayFragment_MembersInjector(downloadPresenterProvider, playerPresenterProvider, appExecutorsProvider);
    }

    @Override
    public void injectMembers(ExplainPlayFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are set in the order download presenter, player presenter, executors. If
            // a provider throws, the fields set before it keep their values and the later ones
            // stay untouched.
            instance.commonDownLoadPresenter = downloadPresenterProvider.get();
            instance.explainPlayPresenter = playerPresenterProvider.get();
            instance.appExecutors = appExecutorsProvider.get();
        }
    }
}
