/*
 * Looks up the current user on the executor that runs it. When there is one, it posts a
 * QuestionTypeFetchTask to the mainThread() executor. When there is none, nothing is requested and
 * no loading dialog is shown.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.data.model.User;
import cn.talvoza.study.ui.evaluation.QuestionListContract.QuestionListPresenter;

final class QuestionTypeFetcher implements Runnable {
    final QuestionListPresenter presenter;

    QuestionTypeFetcher(QuestionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        User user = QuestionListPresenter.getDataManager(presenter).getCurrentUser();
        if (user != null) {
            QuestionListPresenter.getAppExecutors(presenter).mainThread().execute(new QuestionTypeFetchTask(user, this));
        }
    }
}
