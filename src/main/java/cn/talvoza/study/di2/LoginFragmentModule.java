/*
 * Declares the injector subcomponent for LoginFragment, whose Builder takes the fragment instance
 * to inject.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.login.LoginFragment;

public abstract class LoginFragmentModule {

    public interface LoginFragmentSubcomponent extends dagger.android.AndroidInjector<LoginFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<LoginFragment> {
        }
    }
}
