/*
 * Reads the current user on whichever executor runs it. If there is a user, it posts a
 * KnowledgeFetchTask for that user to the mainThread() executor. With no current user nothing
 * happens and no loading dialog appears.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.data.model.User;
import cn.talvoza.study.ui.evaluation.QuestionListContract.QuestionListPresenter;

final class KnowledgeFetcher implements Runnable {
    final QuestionListPresenter presenter;

    KnowledgeFetcher(QuestionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        User user = QuestionListPresenter.getDataManager(presenter).getCurrentUser();
        if (user != null) {
            QuestionListPresenter.getAppExecutors(presenter).mainThread().execute(new KnowledgeFetchTask(user, this));
        }
    }
}
