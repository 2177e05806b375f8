package cn.talvoza.study.di2;

import cn.talvoza.study.ui.evaluation.EvaluationFragment.KnowledgeSectionFragment;

public abstract class PlayerActivityModule {

    public interface PlayerActivitySubcomponent extends dagger.android.AndroidInjector<KnowledgeSectionFragment> {
        public abstract class Builder extends dagger.android.AndroidInjector.Builder<KnowledgeSectionFragment> {
        }
    }
}
