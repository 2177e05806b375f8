/*
 * Holds one provider of SectionListContract.Presenter and writes its value into the presenter
 * field of a KeyNoteFragment passed to injectMembers; create is a static shortcut for the
 * constructor.
 */
package cn.talvoza.study.ui.keynote;

import cn.talvoza.study.ui.keynote.SectionListContract.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyNoteFragmentMembersInjector implements MembersInjector<KeyNoteFragment> {
    private final Provider<Presenter> presenterProvider;

    public KeyNoteFragmentMembersInjector(Provider<Presenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KeyNoteFragment> create(Provider<Presenter> presenterProvider) {
        return new KeyNoteFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(KeyNoteFragment instance) {
        // A null fragment throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
