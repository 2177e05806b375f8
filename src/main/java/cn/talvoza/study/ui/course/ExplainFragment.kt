/*
 * Shows one list of micro courses, picked by the ExplainType passed in the fragment arguments, and
 * opens a course's player when the current user may see it. onCreate reads the type, onViewCreated
 * attaches the view to the presenter, and onActivityCreated runs the first load. That order means
 * attachView has already happened before any load call. The presenter answers through showProgress
 * and showMicroCourses, and the loaded flag decides whether progress shows as a dialog or as the
 * refresh spinner. Pull-to-refresh and a tap on the error layout both rerun the same type-based
 * load.
 */
package cn.talvoza.study.ui.course

import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talvoza.study.R
import cn.talvoza.study.binding.DataBinderMapperImpl
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.DataManager
import cn.talvoza.study.data.model.MicroCourse
import cn.talvoza.study.databinding.ItemMicroCourseBinding
import cn.talvoza.study.ui.explainplay.ExplainPlayFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import javax.inject.Inject

class ExplainFragment : cn.talvoza.study.ui.base.BaseFragment(), ExplainContract.ExplainView {
    lateinit var explainPresenter: ExplainContract.ExplainPresenter
    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var dataManager: DataManager

    enum class ExplainType {
        Recommend, Mine, Cloud
    }
    private lateinit var explainType: ExplainType
    /**
     * Binds each row through data binding with its own mapper instance, and registers
     * layout_course as a child click target so that taps reach the listener set in
     * showMicroCourses.
     */
    class MicroCourseAdapter : BaseQuickAdapter<MicroCourse, BaseViewHolder>(R.layout.item_micro_course) {
        private val binder = DataBinderMapperImpl()
        override fun convert(helper: BaseViewHolder, item: MicroCourse) {

            val binding = DataBindingUtil.bind<ItemMicroCourseBinding>(helper.itemView, binder)

            binding!!.setItem(item)

            helper.addOnClickListener(R.id.layout_course)
        }
    }

    companion object ExplainFactory {
        /**
         * Stores the type under the "ExplainType" key that onCreate reads back. A fragment built
         * without these arguments leaves explainType uninitialized, and loadExplains would then
         * throw when it reads it.
         */
        fun create(explainType: ExplainType): ExplainFragment {
            val fragment = ExplainFragment()
            val args = Bundle()
            args.putSerializable("ExplainType", explainType)
            fragment.arguments = args
            return fragment
        }
    }

    private var adapter: MicroCourseAdapter ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cn.talvoza.study.util.AppLogger.log("onCreate" + this.toString())
        arguments?.let {
            explainType = it.getSerializable("ExplainType") as ExplainType
        }
        // The adapter is created once and kept as a field, so it outlives view recreation and
        // still holds the last list when onViewCreated attaches it again.
        if (activity != null && adapter == null) {
            adapter = MicroCourseAdapter()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        explainPresenter.attachView(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            // Uses 3 columns in landscape and 1 otherwise. For example, a view created while the
            // device is sideways gets a 3-span vertical staggered grid.
            var columnCount = 1
            activity?.let {activity ->
                activity.resources.configuration?.let {configure ->
                    if (configure.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        columnCount = 3
                    }
                }
            }
            layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
            // The explicit label is needed because inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ExplainFragment.adapter
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadExplains()
        }
        requireView().findViewById<android.view.View>(R.id.layout_error).setOnClickListener {
            loadExplains()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Changes the span count of the existing layout manager in place, with the same 3-or-1
        // rule as onViewCreated. The cast relies on onViewCreated having installed a
        // StaggeredGridLayoutManager.
        if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as StaggeredGridLayoutManager).spanCount = 3
        } else {
            (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as StaggeredGridLayoutManager).spanCount = 1
        }
    }

    /**
     * Each type maps to one of the presenter's three loaders, and results come back through
     * showMicroCourses.
     */
    private fun loadExplains() {
        when (explainType) {
            ExplainType.Recommend -> explainPresenter.loadRecommend()
            ExplainType.Mine -> explainPresenter.loadMine()
            ExplainType.Cloud -> explainPresenter.loadCloud()
        }
    }
    // Stays true until the first list is shown; until then progress uses the base dialog instead of the refresh spinner
    private var loaded = true
    override fun showProgress(message: String?) {
        if (loaded) {
            super.showProgress(message)
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadExplains()
    }

    override fun showMicroCourses(microCourseList: List<MicroCourse>) {
        loaded = false
        adapter?.run {
            setNewData(microCourseList)
            // The click listener is set again on every result. It looks the course up by position
            // at tap time, so it reflects the newest list.
            setOnItemChildClickListener { adapter, _, position ->
                val microCourse = adapter.getItem(position) as MicroCourse
                // currentUser is read on the disk-I/O executor, and the rule is applied on the main
                // thread. If there is no current user, the tap does nothing.
                this@ExplainFragment.appExecutors.diskIO().execute {
                    this@ExplainFragment.dataManager.currentUser?.run {
                        this@ExplainFragment.appExecutors.mainThread().execute {
                            // A course with an open level other than "0" needs a paid type of at least 2 or a user type of at least 50
                            if (TextUtils.isEmpty(microCourse.openLevel) || microCourse.openLevel == "0" || paidTypeId >= 2 || this.userTypeId >= 50) {
                                // Adds the player on top inside main_content and puts the
                                // transaction on the back stack, so Back returns to this list. The
                                // chain stops without error if the activity or its fragment
                                // manager is gone.
                                this@ExplainFragment.activity?.supportFragmentManager?.beginTransaction()?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)?.add(R.id.main_content, ExplainPlayFragment.newInstance(microCourse))?.addToBackStack(null)?.commit()
                            } else {
                                this@ExplainFragment.showWarningMessage(R.string.permission_denied)
                            }
                        }
                    }
                }
            }

        }
        // The spinner is cleared even when there is no adapter, so a refresh never stays stuck
        // spinning.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun onDestroyView() {
        // Detaches before the base teardown so the presenter stops calling into a view that is
        // going away. onViewCreated attaches it again if the view is rebuilt.
        explainPresenter.detachView()
        super.onDestroyView()
    }
}
