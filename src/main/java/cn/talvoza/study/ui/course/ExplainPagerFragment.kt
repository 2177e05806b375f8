/*
 * Hosts the recommended and cloud course lists as ViewPager pages, each an ExplainFragment made
 * with its type. The pages belong to this fragment's child fragment manager. The tab strip comes
 * from the parent fragment when that parent is a ToolbarProvider. It is shown and linked to the
 * pager when the view is created, and hidden again when the view is destroyed.
 */
package cn.talvoza.study.ui.course

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talvoza.study.R
import cn.talvoza.study.ui.base.ToolbarProvider

class ExplainPagerFragment : cn.talvoza.study.ui.base.BaseFragment() {
    class ExplainPagerAdapter(private val context: Context, private val fragmentList: ArrayList<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Titles follow the order of the fragments list: 0 is recommend and 1 is cloud. The
         * position 2 title only appears if a third page is added, because getCount returns the
         * list size.
         */
        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> context.getString(R.string.explain_tab_recommend)
            1 -> context.getString(R.string.explain_tab_cloud)
            2 -> context.getString(R.string.explain_tab_mine)
            else -> ""
        }

        override fun getItem(position: Int): Fragment = fragmentList[position]
        override fun getCount(): Int = fragmentList.size
    }

    /**
     * The page fragments are built once per pager instance, and getItem hands them to
     * FragmentPagerAdapter when it needs a page.
     */
    private val fragments = ArrayList<Fragment>().apply {
        add(ExplainFragment.create(ExplainFragment.ExplainType.Recommend))
        add(ExplainFragment.create(ExplainFragment.ExplainType.Cloud))
    }
    private lateinit var explainsAdapter: ExplainPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cn.talvoza.study.util.AppLogger.log(this.toString())
        explainsAdapter = ExplainPagerAdapter(context!!, fragments, childFragmentManager)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_view_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager>(R.id.viewPager).run {
            adapter = explainsAdapter
            // The tab layout belongs to a ToolbarProvider parent. Without one, no tabs are shown.
            tabLayout?.run {
                tabMode = TabLayout.MODE_FIXED
                visibility = View.VISIBLE
                // Linking the tabs to this same pager keeps tab taps and page swipes in step.
                setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the VISIBLE set in onViewCreated on the parent's tab strip.
        tabLayout?.visibility = View.GONE
    }

    private val tabLayout: TabLayout?
        get() = if (parentFragment is ToolbarProvider) {
            (parentFragment as ToolbarProvider).tabLayout
        } else {
            null
        }
}
