/*
 * Holds one provider of the course record presenter and writes its value into the presenter field
 * of a CourseRecordFragment passed to injectMembers. create is a static shortcut for the
 * constructor.
 */
package cn.talvoza.study.ui.coursenote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseRecordFragmentMembersInjector implements MembersInjector<CourseRecordFragment> {
    private final Provider<CourseRecordContract.CourseRecordPresenter> provider;

    public CourseRecordFragmentMembersInjector(Provider<CourseRecordContract.CourseRecordPresenter> provider) {
        // Checked only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<CourseRecordFragment> create(Provider<CourseRecordContract.CourseRecordPresenter> provider) {
        return new CourseRecordFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(CourseRecordFragment instance) {
        // A null fragment throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
