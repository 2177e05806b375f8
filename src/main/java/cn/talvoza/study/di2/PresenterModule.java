/*
 * Binds each presenter interface from the screen contracts to a concrete presenter by returning
 * the argument unchanged. The caller supplies the implementation instance, so the construction and
 * lifetime of each presenter are decided outside this class.
 */
package cn.talvoza.study.di2;

import cn.talvoza.study.ui.word.WordCategoryContract;
import cn.talvoza.study.ui.course.ExplainContract;
import cn.talvoza.study.ui.evaluation.QuestionListContract;
import cn.talvoza.study.ui.base.DownloadContract;
import cn.talvoza.study.ui.keynote.SectionListContract;
import cn.talvoza.study.ui.explainplay.CoursePlayerContract;
import cn.talvoza.study.ui.coursenote.CourseRecordContract;
import cn.talvoza.study.ui.login.LoginContract;
import cn.talvoza.study.ui.word.WordListContract;

public final class PresenterModule {

    /**
     * Each method only widens the type: a screen that needs a presenter interface gets the very
     * object passed in.
     */
    public CoursePlayerContract.PlayerPresenter providePlayerPresenter(CoursePlayerContract.PlayerPresenterImpl presenter) {
        return presenter;
    }

    public ExplainContract.ExplainPresenter provideExplainPresenter(ExplainContract.ExplainPresenterImpl presenter) {
        return presenter;
    }
    
    public QuestionListContract.Presenter provideQuestionListPresenter(QuestionListContract.QuestionListPresenter presenter) {
        return presenter;
    }

    public SectionListContract.Presenter provideSectionListPresenter(SectionListContract.SectionListPresenter presenter) {
        return presenter;
    }

    public WordCategoryContract.Presenter provideWordCategoryPresenter(WordCategoryContract.WordCategoryPresenter presenter) {
        return presenter;
    }

    public WordListContract.Presenter provideWordListPresenter(WordListContract.WordListPresenter presenter) {
        return presenter;
    }

    /**
     * CourseRecordPresenter is satisfied by the DrawPresenter class, not by a same-named Impl as
     * in the other contracts.
     */
    public CourseRecordContract.CourseRecordPresenter provideCourseRecordPresenter(CourseRecordContract.DrawPresenter presenter) {
        return presenter;
    }

    public LoginContract.Presenter provideLoginPresenter(LoginContract.LoginPresenter presenter) {
        return presenter;
    }

    /**
     * Passing null here returns null, since this class makes no check.
     */
    public DownloadContract.DownloadPresenter provideDownloadPresenter(DownloadContract.DownloadPresenterImpl presenter) {
        return presenter;
    }

}
