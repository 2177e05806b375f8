/*
 * Supplies QuestionListPresenter instances to the Dagger graph. Each get() builds a new presenter
 * from the current values of the DataManager and AppExecutors providers. It then passes the
 * presenter through the members injector before returning it. create is a static shortcut that
 * returns the same thing as calling the constructor.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.ui.evaluation.QuestionListContract.QuestionListPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionListPresenterFactory implements Factory<QuestionListPresenter> {
    private final MembersInjector<QuestionListPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    public QuestionListPresenterFactory(
            MembersInjector<QuestionListPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored here and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public QuestionListPresenter get() {
        // The providers are resolved first for the constructor, and field or method injection then
        // runs on the finished instance, which is what get() returns.
        return MembersInjectors.injectMembers(
                membersInjector,
                new QuestionListPresenter(
                        dataManagerProvider.get(), appExecutorsProvider.get()));
    }

    public static Factory<QuestionListPresenter> create(
            MembersInjector<QuestionListPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        return new QuestionListPresenterFactory(
                membersInjector, dataManagerProvider, appExecutorsProvider);
    }
}
