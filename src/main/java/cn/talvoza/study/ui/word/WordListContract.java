/*
 * Defines the word-list screen: a presenter that loads the words required for one category and
 * level for the current user and hands the server's reply to the view. loadWords follows the same
 * thread path as the category screen's loader. It reads the current user on the diskIO executor,
 * then shows the loading dialog and queues the request on the mainThread executor. The view is
 * fetched again before each update. The reply goes to the view whole rather than reshaped.
 */
package cn.talvoza.study.ui.word;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.talvoza.study.R;
import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.net.ApiResponses;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.ui.base.BasePresenter;
import cn.talvoza.study.ui.base.MvpPresenter;
import cn.talvoza.study.ui.base.MvpView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WordListContract {
    public static final WordListContract INSTANCE = new WordListContract();

    public static interface Presenter extends MvpPresenter<WordListView> {
        public void loadWords(int wordCategoryId, int wordLevelId);
    }

    public static final class WordListPresenter extends BasePresenter<WordListView> implements Presenter {
        private final Context context;
        private final DataManager dataManager;
        private final AppExecutors appExecutors;

        public WordListPresenter(@NonNull Context context, @NonNull DataManager dataManager, @NonNull AppExecutors appExecutors) {
            this.context = context;
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
        }

        /**
         * The two int ids are sent as decimal strings; for example, 3 and 12 become "3" and "12".
         * They are final so that the nested runnables and the callback can read them.
         */
        @Override
        public void loadWords(final int wordCategoryId, final int wordLevelId) {
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // With no current user the method ends here, and the view sees no dialog or
                    // message.
                    final User user = dataManager.getCurrentUser();
                    if (user != null) {
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                WordListView view = getMvpView();
                                if (view != null) {
                                    view.showLoadingDialog();
                                }
                                dataManager.getTestRequiredWordList(user.getUserId(), ""+ wordCategoryId, "" + wordLevelId).enqueue(new Callback<ApiResponses.WordLevelResponse>() {
                                    @Override
                                    public void onFailure(Call<ApiResponses.WordLevelResponse> call, Throwable t) {
                                        final WordListView view = getMvpView();
                                        if (view != null) {
                                            view.hideLoadingDialog();
                                            // A null Throwable passes null to showSnackbar rather
                                            // than a message.
                                            view.showSnackbar(t != null ? t.getMessage() : null);
                                        }
                                    }

                                    @Override
                                    public void onResponse(Call<ApiResponses.WordLevelResponse> call, Response<ApiResponses.WordLevelResponse> response) {
                                        final WordListView view;
                                        // Only a body whose word level list has at least one
                                        // element reaches showWords and returns early.
                                        if (response != null) {
                                            final ApiResponses.WordLevelResponse result = response.body();
                                            if (result != null) {
                                                if (!(result.getWordLevelList() == null || result.getWordLevelList().isEmpty())) {
                                                    WordListView wordsView = getMvpView();
                                                    if (wordsView != null) {
                                                        wordsView.hideLoadingDialog();
                                                    }
                                                    wordsView = getMvpView();
                                                    if (wordsView != null) {
                                                        // The view receives the whole response object, not
                                                        // just the list checked above.
                                                        wordsView.showWords(result);
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                        // A null body, or a null or empty word level list, shows
                                        // the empty-element error.
                                        view = getMvpView();
                                        if (view != null) {
                                            view.showErrorMessage(R.string.empty_element);
                                        }
                                    }
                                });
                            }
                        });
                    }

                }
            });
        }
    }

    public interface WordListView extends MvpView {
        public void showWords(ApiResponses.WordLevelResponse wordLevelResponse);
    }

    private WordListContract() {
    }
}
