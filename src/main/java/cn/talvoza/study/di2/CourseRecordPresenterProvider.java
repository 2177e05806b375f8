/*
 * Supplies the CourseRecordPresenter binding: every get() pulls a DrawPresenter from its provider
 * and passes it to PresenterModule.provideCourseRecordPresenter. Nothing is cached here, so
 * whether callers share one presenter depends on the provider, the module or a scoping wrapper.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.coursenote.CourseRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseRecordPresenterProvider implements Factory<CourseRecordContract.CourseRecordPresenter> {

    private final PresenterModule module;

    private final Provider<CourseRecordContract.DrawPresenter> provider;


    public CourseRecordPresenterProvider(
            PresenterModule module,
            Provider<CourseRecordContract.DrawPresenter> provider) {

        // Runs only with assertions on; a null otherwise shows up at the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public CourseRecordContract.CourseRecordPresenter get() {
        return providePresenter();
    }

    public CourseRecordContract.CourseRecordPresenter providePresenter() {
        // A null from the module becomes a NullPointerException with the message below, so get()
        // never returns null.
        return Preconditions.checkNotNull(
                module.provideCourseRecordPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CourseRecordContract.CourseRecordPresenter> create(
            PresenterModule module, Provider<CourseRecordContract.DrawPresenter> provider) {
        return new CourseRecordPresenterProvider(module, provider);
    }

}
