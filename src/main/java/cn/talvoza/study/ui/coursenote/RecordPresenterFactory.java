/*
 * Builds a CourseRecordContract.DrawPresenter each time Dagger asks for one. The constructor
 * stores a members injector and three providers. Every get() call pulls a context, a data manager
 * and an executor set from those providers, passes them to the presenter's constructor, then runs
 * field injection on the new object before returning it. Code outside obtains the factory through
 * create() rather than the constructor.
 */
package cn.talvoza.study.ui.coursenote;

import android.content.Context;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordPresenterFactory implements Factory {
    private final MembersInjector<CourseRecordContract.DrawPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * The class implements the raw Factory type, so get() returns Object; create() hands the same
     * instance out typed as Factory<DrawPresenter>.
     */
    @Override
    public Object get() {
        return createRecordPresenter();
    }

    public RecordPresenterFactory(MembersInjector<CourseRecordContract.DrawPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        // assert runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public CourseRecordContract.DrawPresenter createRecordPresenter() {
        // No instance is cached, so every call yields a new presenter. Constructor arguments come
        // first and field injection second, so injected fields land on a fully built object.
        return MembersInjectors.injectMembers(membersInjector,
                new CourseRecordContract.DrawPresenter(contextProvider.get(), dataManagerProvider.get(), appExecutorsProvider.get()));
    }

    public static Factory<CourseRecordContract.DrawPresenter> create(
            MembersInjector<CourseRecordContract.DrawPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        return new RecordPresenterFactory(
                membersInjector, contextProvider, dataManagerProvider, appExecutorsProvider);
    }
}
