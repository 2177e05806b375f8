/*
 * Defines the contract between the question-set list screen and its presenter, and holds the
 * presenter implementation. QuestionListPresenter loads question types or knowledge points by
 * running QuestionTypeFetcher or KnowledgeFetcher on the diskIO() executor. Those fetchers reach
 * the presenter's private DataManager and AppExecutors through its static accessors and then hand
 * the network call to the mainThread() executor. The two open methods build a question-list
 * address from the chosen item and the current user, then pass it with a title to the attached
 * view.
 */
package cn.talvoza.study.ui.evaluation;

import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.model.KnowledgePoint;
import cn.talvoza.study.data.model.QuestionType;
import cn.talvoza.study.data.model.User;
import cn.talvoza.study.ui.base.BasePresenter;
import cn.talvoza.study.ui.base.MvpPresenter;
import cn.talvoza.study.ui.base.MvpView;

import java.util.List;

/**
 * 当前版本题集列表包含两种: 题型组卷 和 知识点组卷
 */
public final class QuestionListContract {
    /**
     * Set by the private constructor, which the static initializer calls once when the class
     * loads, so it refers to the single instance created here.
     */
    public static QuestionListContract instance = null;

    static {
        new QuestionListContract();
    }

    private QuestionListContract() {
        instance = this;
    }
 /******************************************************************************************************************
  * Used to expose the public capabilities of the presenter
  ******************************************************************************************************************/
    public interface Presenter extends MvpPresenter<QuestionListView> {
        void loadQuestionTypes();
        void loadKnowledgePoints();
        void openQuestionTypeQuestions(QuestionType questionType);
        void openKnowledgeQuestions(KnowledgePoint knowledgePoint);
    }
 /******************************************************************************************************************
  * Used to expose the public capabilities of the view
  ******************************************************************************************************************/
    public interface QuestionListView extends MvpView {
        void showQuestionTypes(List<QuestionType> questionTypes);
        void showKnowledgePoints(List<KnowledgePoint> knowledgePoints);
        void openQuestionList(String contentUrl, String title);
    }
 /******************************************************************************************************************
  * Presenter implementation
  ******************************************************************************************************************/
    public final static class QuestionListPresenter extends BasePresenter<QuestionListView> implements Presenter {
        private final DataManager dataManager;
        private final AppExecutors appExecutors;

        public QuestionListPresenter(DataManager dataManager, AppExecutors appExecutors) {
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
        }

        /**
         * These static accessors are how the fetcher classes read the private fields; passing a
         * null presenter throws NullPointerException.
         */
        public static final DataManager getDataManager(QuestionListPresenter presenter) {
            return presenter.dataManager;
        }

        public static final AppExecutors getAppExecutors(QuestionListPresenter presenter) {
            return presenter.appExecutors;
        }

        @Override
        public void loadQuestionTypes() {
            // Only queues work; the view is updated later from QuestionTypeFetchTask, after
            // QuestionTypeFetcher has found a current user.
            appExecutors.diskIO().execute(new QuestionTypeFetcher(this));
        }

        @Override
        public void openQuestionTypeQuestions(QuestionType questionType) {
            // The current user and the view are read on the diskIO() executor; if either is null,
            // nothing is opened and no error is shown.
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    User user = dataManager.getCurrentUser();
                    if (user != null) {
                        QuestionListView view = getMvpView();
                        if (view != null) {
                            // %s writes a null id or user id as the text null, so an address is
                            // still built. The two open methods differ only in the exam type value
                            // and in which id and name they use.
                            String url = String.format("http://school.example/Gallery/QuestionList?examtype=2&pointtypeid=0&pointid=%s&layout=0&userid=%s", questionType.getQuestionTypeId(), user.getUserId());
                            String title = questionType.getQuestTypeName();
                            // A null type name throws inside the executor task, so
                            // openQuestionList is never reached for that item.
                            if (title == null) {
                                throw new NullPointerException();
                            }
                            view.openQuestionList(url, title);
                        }
                    }
                }
            });
        }

        @Override
        public void loadKnowledgePoints() {
            // Follows the same path as loadQuestionTypes but ends in KnowledgeFetchTask and
            // showKnowledgePoints.
            appExecutors.diskIO().execute(new KnowledgeFetcher(this));
        }

        @Override
        public void openKnowledgeQuestions(KnowledgePoint knowledge) {
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    User user = dataManager.getCurrentUser();
                    if (user != null) {
                        QuestionListView view = getMvpView();
                        if (view != null) {
                            String url = String.format("http://school.example/Gallery/QuestionList?examtype=1&pointtypeid=0&pointid=%s&layout=0&userid=%s", knowledge.getKnowledgeId(), user.getUserId());
                            String title = knowledge.getKnowledgeName();
                            // As with question types, a null knowledge name throws before the view
                            // is asked to open anything.
                            if (title == null) {
                                throw new NullPointerException();
                            }
                            view.openQuestionList(url, title);
                        }
                    }
                }
            });
        }

    }
}
