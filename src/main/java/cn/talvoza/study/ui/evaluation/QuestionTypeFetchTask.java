/*
 * Runs on the mainThread() executor after QuestionTypeFetcher has found a current user. It shows
 * the loading dialog, requests that user's question types through getExamByQuestionType, and
 * reports the outcome to whatever view the presenter holds when the callback fires. A non-empty
 * list hides the dialog and is shown. Any other response leads to an error message or a snackbar.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.R;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.net.ApiResponses.SubjectResponse;
import cn.talvoza.study.data.model.QuestionType;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.ui.evaluation.QuestionListContract.QuestionListPresenter;
import cn.talvoza.study.ui.evaluation.QuestionListContract.QuestionListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Carries the user and fetcher captured at hand-off; fetcher.presenter gives access to the
 * DataManager and to the view.
 */
final class QuestionTypeFetchTask implements Runnable {
    final User user;
    final QuestionTypeFetcher fetcher;

    QuestionTypeFetchTask(User user, QuestionTypeFetcher fetcher) {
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
        // A null user id throws after the loading dialog has been shown and before the request is
        // queued.
        if (userId == null) {
            throw new NullPointerException();
        }
        // The request is queued asynchronously, so run returns before either callback method is
        // invoked.
        dataManager.getExamByQuestionType(
                userId
                , "")
                .enqueue(new Callback<SubjectResponse>() {
                    @Override
                    public void onResponse(Call<SubjectResponse> call, Response<SubjectResponse> response) {
                        SubjectResponse body;
                        List<QuestionType> subjectList;
                        // A null body from Retrofit, as for an unsuccessful HTTP status, counts
                        // the same as a missing or empty subject list.
                        if (response != null && (body = response.body()) != null) {
                            subjectList = body.getSubjectList();
                            if (subjectList != null && !subjectList.isEmpty()) {
                                QuestionListView view = fetcher.presenter.getMvpView();
                                if (view != null) {
                                    view.hideLoadingDialog();
                                }
                                // Fetching the view a second time means showQuestionTypes is
                                // skipped if the view went away after the dialog was hidden.
                                view = fetcher.presenter.getMvpView();
                                if (view != null) {
                                    view.showQuestionTypes(subjectList);
                                }
                                return;
                            }
                        }
                        // Covers a null response, a null body, and a null or empty question-type
                        // list alike.
                        QuestionListView view = fetcher.presenter.getMvpView();
                        if (view != null) {
                            view.showErrorMessage(R.string.empty_element);
                        }
                    }

                    @Override
                    public void onFailure(Call<SubjectResponse> call, Throwable t) {
                        QuestionListView view = fetcher.presenter.getMvpView();
                        if (view != null) {
                            view.hideLoadingDialog();
                            // A null throwable results in null being passed to showSnackbar.
                            view.showSnackbar(t == null ? null : t.getMessage());
                        }
                    }
                });
    }
}
