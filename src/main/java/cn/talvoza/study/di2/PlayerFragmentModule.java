package cn.talvoza.study.di2;

import cn.talvoza.study.ui.evaluation.EvaluationFragment.QuestionTypeSectionFragment;

public abstract class PlayerFragmentModule {

    public interface PlayerFragmentSubcomponent extends dagger.android.b_2<QuestionTypeSectionFragment> {
        public abstract class Builder extends dagger.android.b_2.a_2<QuestionTypeSectionFragment> {
        }
    }
}
