/*
 * Shows chapter lists grouped by section in a pager and opens a chapter only after an access
 * check. The outer fragment asks its presenter for sections once its view exists. It then builds a
 * SectionPagerAdapter on the child fragment manager and binds the parent's toolbar tabs to it.
 * KeyNoteDetailFragment, created through newInstance, reads its serialized ChapterResult list from
 * arguments and fills a KeyNoteEntryAdapter. A chapter click looks up the current user on the disk
 * executor and checks access on the main thread. The chapter then opens either in the side detail
 * container or as a WebFragment pushed onto the activity back stack.
 */
package cn.talvoza.study.ui.keynote

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cn.talvoza.study.R
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.DataManager
import cn.talvoza.study.data.model.KeyNoteSection
import cn.talvoza.study.data.model.ChapterResult
import cn.talvoza.study.ui.base.BaseFragment
import cn.talvoza.study.ui.base.ToolbarProvider
import cn.talvoza.study.ui.base.WebFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Shows the key-note sections as pages of a [ViewPager], with the tabs placed in the
 * parent fragment's toolbar. In landscape the chapter list and the selected chapter
 * are shown side by side.
 */
class KeyNoteFragment : BaseFragment(), SectionListContract.SectionListView {

    /**
     * Must be assigned before the view is created, because onViewCreated uses it at once.
     */
    lateinit var presenter: SectionListContract.Presenter

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_view_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before loading so the showSections callback has a view to reach;
        // onDestroyView detaches it again.
        presenter.attachView(this)
        presenter.loadSections()
    }

    override fun showSections(sectionArray: SparseArray<ArrayList<KeyNoteSection>>, chapterResults: SparseArray<ArrayList<ChapterResult>>) {
        // Results that arrive after the fragment has lost its context are dropped here.
        val ctx = context ?: return
        // The child fragment manager keeps the pages nested inside this fragment's lifecycle.
        val sectionAdapter = SectionPagerAdapter(ctx, sectionArray, chapterResults, childFragmentManager)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = sectionAdapter

        val tabLayout = tabLayout
        // Scrollable mode keeps many section tabs readable instead of squeezing them to fit the
        // width.
        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE

        tabLayout?.visibility = View.VISIBLE
        // Creates one tab for each adapter page and follows page changes in both directions.
        tabLayout?.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }

    /**
     * The tabs belong to the parent's toolbar; this is null when the parent is not ToolbarProvider, so
     * every use is null-safe.
     */
    private val tabLayout: TabLayout?
        get() {
            val fragment = parentFragment
            if (fragment is ToolbarProvider)
                return fragment.tabLayout
            return null
        }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // The tabs live in the parent's shared toolbar, so they are hidden here; otherwise they
        // would stay visible after this page is gone.
        this.tabLayout?.visibility = View.GONE
    }

    class KeyNoteDetailFragment : BaseFragment() {

        /**
         * Stays null until onViewCreated finds arguments.
         */
        var chapterAdapter: KeyNoteEntryAdapter? = null
            private set

        lateinit var dataManager: DataManager
        lateinit var appExecutors: AppExecutors

        override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {

            return inflater.inflate(R.layout.fragment_read_chapter, container, false)

        }

        /**
         * Leaving landscape hides the detail pane and resets the selection to -1, which matches no
         * row, so no highlight is left behind.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)

            if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireView().findViewById<FrameLayout>(R.id.item_detail_container).visibility = View.VISIBLE
            }else{
                requireView().findViewById<FrameLayout>(R.id.item_detail_container).visibility = View.GONE
                chapterAdapter?.setSelectedPosition(-1)
                chapterAdapter?.notifyDataSetChanged()
            }

        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val configuration = activity?.resources?.configuration
            // Only landscape forces the pane visible here; in portrait the pane keeps the
            // visibility the layout gives it.
            if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireView().findViewById<FrameLayout>(R.id.item_detail_container).visibility = View.VISIBLE
            }

            if (arguments != null) {
                // The key matches the one newInstance writes.
                val list = arguments?.getSerializable("entityList") as ArrayList<ChapterResult>
                // One layout serves both rows and headers; convertHead restyles the header rows.
                chapterAdapter = KeyNoteEntryAdapter(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, list)

                requireView().findViewById<RecyclerView>(R.id.item_list).adapter = chapterAdapter

                // Uses a child-click listener because convert registers clicks on text1, not on
                // the whole row.
                chapterAdapter?.setOnItemChildClickListener(DetailItemClickListener(chapterAdapter!!, this))
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()

        }

        private class DetailItemClickListener(val adapter: KeyNoteEntryAdapter, val fragment: KeyNoteDetailFragment) : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Reads from the adapter held by this listener rather than the callback's
                // parameter, and may give null for a position outside the data.
                val item = this.adapter.getItem(position)
                // The user lookup runs on the disk executor and the access check on the main
                // thread, and a missing current user ends the click silently.
                fragment.appExecutors.diskIO().execute loop@{
                    val user = fragment.dataManager.getCurrentUser() ?: return@loop
                    fragment.appExecutors.mainThread().execute main@{
                        // Categories 10 and 15 are open to everyone; other chapters need a paid or higher user type.
                        if (item == null || item.t == null || item.t!!.categoryId != 10) {
                            if (item == null || item.t?.categoryId != 15) {
                                // For a chapter outside categories 10 and 15, a user with
                                // paidTypeId 1 and userTypeId 49 is refused. A user with
                                // paidTypeId 2 or userTypeId 50 passes.
                                if (user.paidTypeId < 2 && user.userTypeId < 50) {
                                    fragment.showWarningMessage(R.string.permission_denied)
                                    return@main
                                }
                            }
                        }
                        // A visible detail pane means two-pane mode, so the chapter opens beside
                        // the list instead of over it.
                        if (fragment.requireView().findViewById<FrameLayout>(R.id.item_detail_container).visibility == View.VISIBLE) {

                            // Records the row so convert can highlight it; the refresh that
                            // follows is posted as a separate main-thread task.
                            fragment.chapterAdapter?.setSelectedPosition(position)
                            fragment.appExecutors.mainThread().execute { fragment.chapterAdapter?.notifyDataSetChanged() }


                            item?.t?.let {
                                val transaction = fragment.childFragmentManager.beginTransaction()
                                // Replace leaves only one chapter in the pane at a time.
                                transaction.replace(R.id.item_detail_container, WebFragment.newInstance(it.chapterUrl!!)).commit()
                            }
                        } else {
                            item?.t?.let {
                                // Added over main_content with a back-stack entry, so Back returns
                                // to the list.
                                fragment.activity!!.supportFragmentManager.beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                        .add(R.id.main_content, WebFragment.newInstance(it.chapterUrl!!, it.chapter!!, true))
                                        .addToBackStack(null)
                                        .commit()
                            }
                        }
                    }
                }
            }
        }

        companion object {

            /**
             * Stores the list under the key that onViewCreated reads back.
             */
            fun newInstance(chapterResultList: ArrayList<ChapterResult>): Fragment {
                val fragment = KeyNoteDetailFragment()
                val bundle = Bundle()
                bundle.putSerializable("entityList", chapterResultList)
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    class KeyNoteEntryAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<ChapterResult>) : BaseSectionQuickAdapter<ChapterResult, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

        /**
         * -1 means no row is highlighted.
         */
        private var selectedPosition = -1

        /**
         * Does not redraw anything; callers follow it with notifyDataSetChanged.
         */
        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
        }

        /**
         * Header rows get white text on the accent colour so they stand apart from chapter rows.
         */
        override fun convertHead(helper: BaseViewHolder, item: ChapterResult) {
            helper.setText(android.R.id.text1, item.header)
            helper.getView<View>(android.R.id.text1).setBackgroundColor(mContext.resources.getColor(R.color.colorAccent))
            (helper.getView<View>(android.R.id.text1) as TextView).setTextColor(Color.WHITE)
        }

        override fun convert(helper: BaseViewHolder, item: ChapterResult) {
            helper.setText(android.R.id.text1, item.t.chapter!!)

            helper.addOnClickListener(android.R.id.text1)
            helper.getView<View>(android.R.id.text1).setBackgroundResource(R.drawable.button_bg)
            // The selected state drives the button_bg drawable. adapterPosition counts header rows
            // too, the same way the click position does.
            helper.getView<View>(android.R.id.text1).isSelected = selectedPosition == helper.adapterPosition
        }

    }
}
