/*
 * Declares the injector subcomponent for ExplainPlayFragment; its public Builder takes the
 * fragment instance that the injector then fills.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.explainplay.ExplainPlayFragment;

public abstract class ExplainPlayFragmentModule {

    public interface ExplainPlayFragmentSubcomponent extends dagger.android.AndroidInjector<ExplainPlayFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<ExplainPlayFragment> {
        }
    }
}
