/*
 * Declares the injector subcomponent for KeyNoteDetailFragment, the class nested in
 * KeyNoteFragment, with a Builder that takes the instance to inject.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.keynote.KeyNoteFragment.KeyNoteDetailFragment;

public abstract class KeyNoteDetailFragmentModule {

    public interface KeyNoteDetailFragmentSubcomponent extends dagger.android.AndroidInjector<KeyNoteDetailFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<KeyNoteDetailFragment> {
        }
    }
}
