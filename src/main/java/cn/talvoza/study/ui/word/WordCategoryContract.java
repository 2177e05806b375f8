/*
 * Defines the word-category screen: an enum of word categories keyed by a numeric level, and a
 * presenter that loads the current user's word frequency statistics and groups them by category
 * for display. loadUnits reads the current user on the diskIO executor, then moves to the
 * mainThread executor to show the loading dialog and queue the network request. On a non-empty
 * reply it goes back to diskIO to build the grouped list, then returns to the main thread to hand
 * that list to the view. With no current user, nothing further happens.
 */
package cn.talvoza.study.ui.word;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import cn.talvoza.study.R;
import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.net.ApiResponses;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.data.model.WordFrequencies;
import cn.talvoza.study.ui.base.BasePresenter;
import cn.talvoza.study.ui.base.MvpPresenter;
import cn.talvoza.study.ui.base.MvpView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class WordCategoryContract {
    public static final WordCategoryContract INSTANCE = new WordCategoryContract();

    /**
     * Declaration order sets the order of the sections in the grouped list, from Once down to
     * Primary. The levels are not consecutive, so 3, 4 and 5 belong to no category.
     */
    public static enum WordCategory {
        Once(9, R.string.word_category_once),
        LowFrequency(8, R.string.word_category_low_frequency),
        MidFrequency(7, R.string.word_category_mid_frequency),
        HighFrequency(6, R.string.word_category_high_frequency),
        Intermediate(2, R.string.word_category_intermediate),
        Primary(1, R.string.word_category_high_primary);

        /**
         * Compared with each server entry's word level id in loadUnits, and matched by fromLevel.
         */
        private final int level;
        private final
        @StringRes
        int labelRes;

        private WordCategory(int level, @StringRes int labelRes) {
            this.level = level;
            this.labelRes = labelRes;
        }

        public int getLevel() {
            return level;
        }

        public int getLabelRes() {
            return labelRes;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * A linear scan over values() that returns the category with the given level, or null
             * when none matches. For example, 7 gives MidFrequency and 3 gives null. The levels
             * are distinct, so at most one category can match.
             */
            public final WordCategoryContract.WordCategory fromLevel(int level) {
                for (WordCategoryContract.WordCategory category: WordCategoryContract.WordCategory.values()) {
                    if (category.getLevel() == level) {
                        return category;
                    }
                }
                return null;
            }

        }
        /**
         * Shared holder for the lookup; the static fromLevel below forwards to it.
         */
        public static final WordCategoryContract.WordCategory.Companion Companion = new Companion();

        public static WordCategoryContract.WordCategory fromLevel(int level) {
            return Companion.fromLevel(level);
        }


    }

    /**
     * Needs the Context to turn string resources into section titles while grouping.
     */
    public static final class WordCategoryPresenter extends BasePresenter<WordCategoryView> implements Presenter {
        private final Context context;
        private final DataManager dataManager;
        private final AppExecutors appExecutors;

        public WordCategoryPresenter(@NonNull Context context, @NonNull DataManager dataManager, @NonNull AppExecutors appExecutors) {
            this.context = context;
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
        }

        /**
         * Every stage fetches the view again before using it, since replies can arrive after the
         * view has gone.
         */
        @Override
        public void loadUnits() {
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Read on diskIO because the user lookup may touch storage. With a null user,
                    // no dialog, request or message follows.
                    final User user = dataManager.getCurrentUser();
                    if (user != null) {
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                WordCategoryView view = getMvpView();
                                if (view != null) {
                                    view.showLoadingDialog();
                                }
                                // The request uses the current user's id, with the literal "0" for
                                // both remaining arguments.
                                dataManager.getTestWordFrequencyStatistics(user.getUserId(), "0", "0")
                                        .enqueue(new Callback<ApiResponses.FrequencyResponse>() {
                                            @Override
                                            public void onFailure(Call<ApiResponses.FrequencyResponse> call, Throwable t) {
                                                final WordCategoryView view = getMvpView();
                                                if (view != null) {
                                                    view.hideLoadingDialog();
                                                    // A null Throwable passes null to showSnackbar
                                                    // rather than a message.
                                                    view.showSnackbar(t != null ? t.getMessage() : null);
                                                }
                                            }

                                            @Override
                                            public void onResponse(Call<ApiResponses.FrequencyResponse> call, Response<ApiResponses.FrequencyResponse> response) {
                                                final List<WordFrequencies.WordFrequency> list;
                                                // A null response, a null body, or a null or empty
                                                // frequency list all fall through to the
                                                // empty-element error below. Only the non-empty case
                                                // returns early.
                                                if (response != null) {
                                                    final ApiResponses.FrequencyResponse result = response.body();
                                                    if (result != null) {
                                                        list = result.getFrequencyList();
                                                        if (!(list == null || list.isEmpty())) {
                                                            appExecutors.diskIO().execute(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // The result interleaves one header per category
                                                                    // with that category's entries. Take entries with
                                                                    // levels 9 (count 3), 9 (count 2) and 7 (count 5).
                                                                    // The list then holds a Once header with 5 and two
                                                                    // entries, a LowFrequency header with 0, a
                                                                    // MidFrequency header with 5 and one entry, and then
                                                                    // HighFrequency, Intermediate and Primary headers
                                                                    // with 0. Every category gets a header even when it
                                                                    // has no entries, and entries whose level matches no
                                                                    // category are dropped.
                                                                    final List<WordFrequencies.WordFrequencyResult> result = new ArrayList<WordFrequencies.WordFrequencyResult>();
                                                                    for (WordCategory category: WordCategory.values()) {
                                                                        // The list is walked twice per category: once to sum
                                                                        // the word counts for the header title, and once to
                                                                        // append the matching entries after that header.
                                                                        int count = 0;
                                                                        for (WordFrequencies.WordFrequency frequency: list) {
                                                                            if (frequency.getWordLevelId() == category.getLevel()) {
                                                                                count += frequency.getWordCount();
                                                                            }
                                                                        }
                                                                        // Header rows are built from true and a title formed
                                                                        // from the category label and the summed count.
                                                                        // Entry rows wrap the server entry itself.
                                                                        result.add(new WordFrequencies.WordFrequencyResult(true,
                                                                                context.getString(R.string.word_category_section_format,
                                                                                        context.getString(category.getLabelRes()), count)));
                                                                        for (WordFrequencies.WordFrequency frequency: list) {
                                                                            if (frequency.getWordLevelId() == category.getLevel()) {
                                                                                result.add(new WordFrequencies.WordFrequencyResult(frequency));
                                                                            }
                                                                        }
                                                                    }
                                                                    appExecutors.mainThread().execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            WordCategoryView view = getMvpView();
                                                                            if (view != null) {
                                                                                view.hideLoadingDialog();
                                                                            }
                                                                            view = getMvpView();
                                                                            if (view != null) {
                                                                                // result was created as an ArrayList, so the raw
                                                                                // cast only restates its type for showWordFrequency.
                                                                                view.showWordFrequency((ArrayList)result);
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                            return;
                                                        }
                                                    }
                                                }
                                                WordCategoryView view = getMvpView();
                                                if (view != null) {
                                                    // On this path the loading dialog is not hidden
                                                    // here; only the error message is shown.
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

    public interface WordCategoryView extends MvpView {
        public void showWordFrequency(ArrayList<WordFrequencies.WordFrequencyResult> results);
    }

    public interface Presenter extends MvpPresenter<WordCategoryView> {
        public void loadUnits();
    }

    private WordCategoryContract() {
    }
}
