/*
 * Builds an evaluation screen from two child sections: one shows question types and one shows
 * knowledge points, each as a horizontally scrolling grid of round buttons. Each section attaches
 * itself to its presenter in onViewCreated and asks it to load data in onActivityCreated. The
 * presenter hands results back through showQuestionTypes or showKnowledgePoints, which fill the
 * adapter and resize the grid. A button tap is passed to the presenter, and openQuestionList
 * stacks a WebFragment over the activity's main_content. Both presenters must be assigned from
 * outside before the view is created, and each is detached in onDestroyView.
 */
package cn.talvoza.study.ui.evaluation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talvoza.study.R
import cn.talvoza.study.data.model.KnowledgePoint
import cn.talvoza.study.data.model.QuestionType
import cn.talvoza.study.ui.base.BaseFragment
import cn.talvoza.study.ui.base.WebFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_evaluation_section.*

class EvaluationFragment : Fragment() {
    // The inflated layout must contain content_linearLayout, because the child sections are added
    // to that container in onViewCreated.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evaluation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Separate commits into the same container add the question-type section before the
        // knowledge section. Using childFragmentManager ties both sections to this fragment's
        // lifecycle, and restores them with its saved state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.content_linearLayout, QuestionTypeSectionFragment()).commit()
            childFragmentManager.beginTransaction().add(R.id.content_linearLayout, KnowledgeSectionFragment()).commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // A section that lists question types as buttons. questionListPresenter must be assigned before
    // onViewCreated, or the lateinit access throws.
    class QuestionTypeSectionFragment : BaseFragment(), QuestionListContract.QuestionListView {
        /**
         * Created in onCreate rather than with the view, so the same adapter and the items it
         * holds are reattached if only the view is recreated.
         */
        private lateinit var questionTypeAdapter: QuestionTypeAdapter

        lateinit var questionListPresenter: QuestionListContract.Presenter

        /**
         * The click is registered as a child click on R.id.button, so taps arrive through
         * setOnItemChildClickListener, not through an item click listener.
         */
        class QuestionTypeAdapter : BaseQuickAdapter<QuestionType, BaseViewHolder>(R.layout.layout_round_button) {
            override fun convert(helper: BaseViewHolder, item: QuestionType) {
                helper.setText(R.id.button, item.questTypeName).addOnClickListener(R.id.button)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            questionTypeAdapter = QuestionTypeAdapter()
        }

        override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
            return inflater.inflate(R.layout.fragment_evaluation_section, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Attaching here comes before loadQuestionTypes in onActivityCreated, which runs after
            // onViewCreated, so the presenter already holds this view when it delivers results.
            questionListPresenter.attachView(this)
            sectionName.text = getString(R.string.evaluation_section_question_type)
            // With HORIZONTAL orientation the span count is the number of rows; 2 is only the
            // starting value until showQuestionTypes replaces it.
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            recyclerView.adapter = questionTypeAdapter
            // getItem returns null for a position outside the data, and let then skips the
            // presenter call.
            questionTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
                questionTypeAdapter.getItem(position)?.let {
                    questionListPresenter.openQuestionTypeQuestions(it)
                }
            }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            questionListPresenter.loadQuestionTypes()
        }

        override fun showQuestionTypes(questionTypeList: List<QuestionType>) {
            // Integer division sets the row count, at least one: 9 items give 3 rows, 10 items also
            // give 3, and 1 or 2 items give 1.
            questionTypeAdapter.setNewData(questionTypeList)
            (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount = Math.max(1, questionTypeList.size / 3)
        }

        /**
         * Left empty because this section only shows question types; the shared view interface
         * still requires the method.
         */
        override fun showKnowledgePoints(list: List<KnowledgePoint>) {
        }

        /**
         * The WebFragment is added over main_content, not swapped in, and goes on the back stack
         * so Back returns to this screen. If the fragment is no longer attached, activity is null
         * and nothing happens.
         */
        override fun openQuestionList(url: String, title: String) {
            activity?.also { activity ->
                activity.supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(R.id.main_content, WebFragment.newInstance(url, title, true)).addToBackStack(null).commit()
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Pairs with attachView in onViewCreated, so the presenter stops calling into this
            // view once its synthetic view references are gone.
            questionListPresenter.detachView()
        }
    }

    // Mirrors QuestionTypeSectionFragment for knowledge points: it loads with loadKnowledgePoints
    // and opens with openKnowledgeQuestions. Its presenter must likewise be assigned before
    // onViewCreated.
    class KnowledgeSectionFragment : BaseFragment(), QuestionListContract.QuestionListView {
        private lateinit var knowledgeAdapter: KnowledgeAdapter

        lateinit var questionListPresenter: QuestionListContract.Presenter

        class KnowledgeAdapter : BaseQuickAdapter<KnowledgePoint, BaseViewHolder>(R.layout.layout_round_button) {
            override fun convert(helper: BaseViewHolder, item: KnowledgePoint) {
                helper.setText(R.id.button, item.knowledgeName).addOnClickListener(R.id.button)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            knowledgeAdapter = KnowledgeAdapter()
        }

        override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
            return inflater.inflate(R.layout.fragment_evaluation_section, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Must run before loadKnowledgePoints in onActivityCreated, so the loaded list has a
            // view to land in.
            questionListPresenter.attachView(this)
            sectionName.text = getString(R.string.evaluation_section_knowledge)
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            recyclerView.adapter = knowledgeAdapter
            // Positions come from the adapter, so a null item, such as after the data has been
            // replaced, is skipped.
            knowledgeAdapter.setOnItemChildClickListener { adapter, view, position ->
                knowledgeAdapter.getItem(position)?.let {
                    questionListPresenter.openKnowledgeQuestions(it)
                }
            }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            questionListPresenter.loadKnowledgePoints()
        }

        /**
         * Empty because this section shows only knowledge points.
         */
        override fun showQuestionTypes(questionTypeList: List<QuestionType>) {
        }

        override fun showKnowledgePoints(list: List<KnowledgePoint>) {
            // Integer division sets the row count, at least one: 7 points give 2 rows, 2 give 1.
            knowledgeAdapter.setNewData(list)
            (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount = Math.max(1, list.size / 3)
        }

        /**
         * Same navigation as the question-type section: the page stacks over main_content and can
         * be dismissed with Back.
         */
        override fun openQuestionList(url: String, title: String) {
            activity?.also { activity ->
                activity.supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(R.id.main_content, WebFragment.newInstance(url, title, true)).addToBackStack(null).commit()
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Releases the view reference taken in onViewCreated, so a later presenter callback
            // does not reach the destroyed recyclerView.
            questionListPresenter.detachView()
        }
    }
}
