/*
 * Runs on the mainThread() executor once QuestionTypeFetcher has found a current user. It shows
 * the loading dialog, asks the DataManager for that user's question types through
 * getExamByQuestionType, and reports the outcome to whatever view the presenter holds when the
 * callback fires. A non-empty list hides the dialog and is shown. Any other response leads to an
 * error message or a snackbar.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.R;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.net.ApiResponses.KnowledgeResponse;
import cn.talvoza.study.data.model.KnowledgePoint;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.ui.evaluation.QuestionListContract.QuestionListPresenter;
import cn.talvoza.study.ui.evaluation.QuestionListContract.QuestionListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Keeps the user and the fetcher that were captured at hand-off; the presenter and its DataManager
 * are reached through fetcher.presenter.
 */
final class KnowledgeFetchTask implements Runnable {
    final User user;
    final KnowledgeFetcher fetcher;

    KnowledgeFetchTask(User user, KnowledgeFetcher fetcher) {
        this.user = user;
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {
        final QuestionListView loadingView = fetcher.presenter.getMvpView();
        if (loadingView != null) {
            loadingView.showLoadingDialog();
        }
        DataManager dataManager = QuestionListPresenter.getDataManager(fetcher.presenter);
        String userId = user.getUserId();
        // A null user id throws here, after the loading dialog is already shown and before any
        // request is queued.
        if (userId == null) {
            throw new NullPointerException();
        }
        // enqueue returns at once; the knowledge list arrives later through one of the two
        // callback methods below.
        dataManager.getSelfPracticeKnowledge(
                userId
                , "")
                .enqueue(new Callback<KnowledgeResponse>() {
                    @Override
                    public void onResponse(Call<KnowledgeResponse> call, Response<KnowledgeResponse> response) {
                        KnowledgeResponse body;
                        List<KnowledgePoint> knowledgeList;
                        // Retrofit gives a null body() for unsuccessful HTTP statuses, so those
                        // land in the error branch together with null or empty lists.
                        if (response != null && (body = response.body()) != null) {
                            knowledgeList = body.getKnowledgeList();
                            if (knowledgeList != null && !knowledgeList.isEmpty()) {
                                QuestionListView view = fetcher.presenter.getMvpView();
                                if (view != null) {
                                    view.hideLoadingDialog();
                                }
                                // The view is looked up again instead of reused, so each call is
                                // skipped if the presenter has lost its view in between.
                                view = fetcher.presenter.getMvpView();
                                if (view != null) {
                                    view.showKnowledgePoints(knowledgeList);
                                }
                                return;
                            }
                        }
                        // Reached for a null response, a null body, or a null or empty knowledge
                        // list.
                        QuestionListView view = fetcher.presenter.getMvpView();
                        if (view != null) {
                            view.showErrorMessage(R.string.empty_element);
                        }
                    }

                    @Override
                    public void onFailure(Call<KnowledgeResponse> call, Throwable t) {
                        QuestionListView view = fetcher.presenter.getMvpView();
                        if (view != null) {
                            view.hideLoadingDialog();
                            // When the throwable is null, null is passed as the snackbar text.
                            view.showSnackbar(t == null ? null : t.getMessage());
                        }
                    }
                });
    }
}
