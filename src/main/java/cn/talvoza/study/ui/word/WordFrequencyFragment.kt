/*
 * Lists word categories in headed sections and opens a card pager for the category the user taps.
 * The presenter is attached and asked to load units when the view is created, and again on each
 * swipe-to-refresh. It delivers the sections through showWordFrequency. Loading feedback goes to
 * the swipe indicator when rows are already shown, and to the base progress display otherwise.
 * Both the snackbar and the dialog-dismiss paths clear the swipe indicator.
 */
package cn.talvoza.study.ui.word

import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.talvoza.study.R
import cn.talvoza.study.data.model.WordFrequencies
import cn.talvoza.study.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import javax.inject.Inject
import org.jetbrains.anko.find
import org.jetbrains.anko.sdk25.coroutines.onClick

class WordFrequencyFragment : BaseFragment(), WordCategoryContract.WordCategoryView {

    @Inject
    lateinit var presenter: WordCategoryContract.Presenter

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().find<Toolbar>(R.id.toolbar_base).visibility = View.VISIBLE
        requireView().find<Toolbar>(R.id.toolbar_base).title = getString(R.string.mine_word)
        // The listener is set on the whole toolbar, so tapping anywhere on it goes back.
        requireView().find<Toolbar>(R.id.toolbar_base).onClick { activity!!.onBackPressed() }
        presenter.attachView(this)
        presenter.loadUnits()
        requireView().find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { presenter.loadUnits() }
    }

    override fun showProgress(text: String?) {
        val adapter = requireView().find<RecyclerView>(R.id.recyclerView).adapter
        // A list that already has rows keeps its content visible and only shows the
        // pull-to-refresh spinner.
        if (adapter != null && adapter.itemCount > 0) {
            requireView().find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        } else {
            super.showProgress(text)
        }
    }

    override fun showSnackbar(text: String?) {
        super.showSnackbar(text)
        requireView().find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun hideLoadingDialog() {
        super.hideLoadingDialog()
        requireView().find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun showWordFrequency(wordFrequency: ArrayList<WordFrequencies.WordFrequencyResult>) {
        // The top padding is 10 raw pixels, not dp.
        requireView().find<RecyclerView>(R.id.recyclerView).setPadding(0, 10, 0, 0)
        requireView().find<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        val adapter = WordFrequencyAdapter(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, wordFrequency)
        requireView().find<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Only the text1 view of data rows registers a child click, and the null check skips rows
        // with no payload. The pager title joins the level's label with the category name, for
        // example "<label>-Nouns". The app name is used when fromLevel finds no category. The
        // pager is added over the main content and pushed onto the back stack.
        adapter.setOnItemChildClickListener { _, view, position ->
            val row = adapter.getItem(position)
            if (row != null && row.t != null) {
                val frequency = row.t
                val wordLevelId = frequency.wordLevelId
                val category = WordCategoryContract.WordCategory.fromLevel(wordLevelId)
                val queryName = "${getString(category?.labelRes ?: R.string.app_name)}-${frequency.wordCategoryName}"
                activity!!.supportFragmentManager.beginTransaction().add(R.id.main_content, WordCardPagerFragment.newInstance(frequency.wordCategoryId, wordLevelId, queryName)).addToBackStack(null).commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Header rows and data rows both use the platform's single-line layout and differ only in the
     * styling applied in convertHead and convert.
     */
    class WordFrequencyAdapter(layoutResId: Int, otherLayoutResId: Int, data: List<WordFrequencies.WordFrequencyResult>) : BaseSectionQuickAdapter<WordFrequencies.WordFrequencyResult, BaseViewHolder>(layoutResId, otherLayoutResId, data) {

        override fun convertHead(helper: BaseViewHolder, item: WordFrequencies.WordFrequencyResult) {
            helper.setText(android.R.id.text1, item.header)
            helper.getView<TextView>(android.R.id.text1).setBackgroundColor(mContext.resources.getColor(R.color.colorAccent))
            helper.getView<TextView>(android.R.id.text1).setTextColor(Color.WHITE)
        }

        override fun convert(helper: BaseViewHolder, item: WordFrequencies.WordFrequencyResult) {
            // A category named Nouns with 12 words is shown as "Nouns( 12个 )".
            helper.setText(android.R.id.text1, "${item.t.wordCategoryName}( ${item.t.wordCount}个 )")
            helper.addOnClickListener(android.R.id.text1)
            helper.getView<TextView>(android.R.id.text1).setBackgroundResource(R.drawable.button_bg)
        }
    }

}
