/*
 * Fills the data manager and app executors fields of KeyNoteFragment's nested
 * KeyNoteDetailFragment from two providers held since construction. create is a static shortcut
 * for the constructor. Every injection reads both providers again, so scoping is decided by them.
 */
package cn.talvoza.study.ui.keynote;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.ui.keynote.KeyNoteFragment.KeyNoteDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyNoteDetailFragmentMembersInjector implements MembersInjector<KeyNoteDetailFragment> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    public KeyNoteDetailFragmentMembersInjector(Provider<DataManager> dataManagerProvider,
                                         Provider<AppExecutors> appExecutorsProvider) {
        // Null providers are caught here only when assertions are enabled; otherwise they fail at
        // the first injection.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert appExecutorsProvider != null;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static MembersInjector<KeyNoteDetailFragment> create(Provider<DataManager> dataManagerProvider,
                                                                Provider<AppExecutors> appExecutorsProvider) {
        return new KeyNoteDetailFragmentMembersInjector(dataManagerProvider, appExecutorsProvider);
    }

    @Override
    public void injectMembers(KeyNoteDetailFragment instance) {
        // A null fragment throws before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The data manager is set first; if the executors provider then throws, only dataManager
        // has been written.
        instance.dataManager = dataManagerProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
    }
}
