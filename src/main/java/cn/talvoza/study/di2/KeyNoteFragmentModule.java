/*
 * Declares the injector subcomponent for KeyNoteFragment, whose Builder takes the fragment
 * instance to inject.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.keynote.KeyNoteFragment;

import dagger.android.AndroidInjector;

public abstract class KeyNoteFragmentModule {

    public interface KeyNoteFragmentSubcomponent extends AndroidInjector<KeyNoteFragment> {

        abstract class Builder extends AndroidInjector.Builder<KeyNoteFragment> {
        }
    }

}
