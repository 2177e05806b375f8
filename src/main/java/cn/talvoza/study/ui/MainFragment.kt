/*
 * Hosts the main screen: a toolbar, tab layout, app bar, floating button and bottom navigation
 * around a child container. On view creation it loads the current user on the disk executor, then
 * on the main thread wires the bottom navigation so each item swaps the child fragment in
 * fragment_main_content and sets the toolbar title. The user must be loaded before the listener
 * exists, because the live course item builds its URL from the user; with no user the listener is
 * never set. Back presses pop the child back stack first.
 */
package cn.talvoza.study.ui

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.talvoza.study.R
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.DataManager
import cn.talvoza.study.data.model.User
import cn.talvoza.study.ui.base.BaseFragment
import cn.talvoza.study.ui.base.BottomNavHelper
import cn.talvoza.study.ui.base.ToolbarProvider
import cn.talvoza.study.ui.base.WebFragment
import cn.talvoza.study.ui.course.ExplainPagerFragment
import cn.talvoza.study.ui.coursenote.CourseRecordFragment
import cn.talvoza.study.ui.keynote.KeyNoteFragment
import cn.talvoza.study.ui.evaluation.EvaluationFragment
import cn.talvoza.study.ui.mine.MineFragment
import kotlinx.android.synthetic.main.fragment_main.appbar
import kotlinx.android.synthetic.main.fragment_main.mainFab
import kotlinx.android.synthetic.main.fragment_main.navigation
import kotlinx.android.synthetic.main.fragment_main.tabLayout as mainTabLayout
import kotlinx.android.synthetic.main.fragment_main.toolbar as mainToolbar
import org.jetbrains.anko.sdk25.coroutines.onClick

class MainFragment : BaseFragment(), ToolbarProvider {

    /**
     * Cached so reselecting the explain item reuses one pager instance instead of building a new
     * one each time.
     */
    private var explainFragment : ExplainPagerFragment?= null

    companion object MainFragmentTag {
        var TAG : String = "MainFragment"
        fun getFragmentTag():String = TAG
    }

    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  appExecutors: AppExecutors

    lateinit var  dataManager: DataManager


    /**
     * Written on the disk IO thread, then read inside the main-thread listener.
     */
    private var user:User? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        mainToolbar.title = getString(R.string.app_name)
        mainToolbar.setLogo(R.drawable.ic_logo)

        BottomNavHelper.disableShiftMode(navigation)

        // Reading the user happens off the main thread; all view work is posted back through
        // mainThread because views may only be touched there.
        appExecutors.diskIO().execute({
            this@MainFragment.user = dataManager.currentUser
            user?.let {user->
                appExecutors.mainThread().execute({
                    // Each selection hides the FAB first, so only the explain branch shows it
                    // again.
                    navigation.setOnNavigationItemSelectedListener { item ->
                        mainFab.visibility = View.GONE
                        when (item.itemId) {
                            R.id.nav_micro_explain -> {
                                // The FAB opens the course record screen on top of the main content
                                mainFab.visibility = View.VISIBLE
                                // Adds CourseRecordFragment over the activity's main_content with
                                // a back-stack entry, so back returns to this screen.
                                mainFab.onClick {
                                    activity?.supportFragmentManager?.beginTransaction()?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)?.add(R.id.main_content,CourseRecordFragment() )?.addToBackStack(null)?.commit()
                                }
                                mainToolbar.title = item.title

                                if(explainFragment ==null)
                                    explainFragment =ExplainPagerFragment()
                                // The non-null assertion holds because the field is assigned just
                                // above; replace without addToBackStack, so tab switches add no
                                // history.
                                childFragmentManager.beginTransaction().replace(R.id.fragment_main_content, explainFragment!!).commit()
                            }


                            R.id.nav_live_course -> {
                                mainToolbar.title = getString(R.string.live_course_title)
                                // The user captured by let is non-null here; its email and userId
                                // fill live_course_url_format.
                                childFragmentManager.beginTransaction().replace(R.id.fragment_main_content, WebFragment.newInstance(getString(R.string.live_course_url_format, user.email, user.userId), getString(R.string.live_course_title))).commit()
                            }

                            R.id.nav_mine -> {
                                mainToolbar.title = getString(R.string.personal_information)
                                childFragmentManager.beginTransaction().replace(R.id.fragment_main_content, MineFragment()).commit()
                            }
                            R.id.nav_evaluation -> {
                                mainToolbar.title = getString(R.string.mine_evaluation)
                                childFragmentManager.beginTransaction().replace(R.id.fragment_main_content, EvaluationFragment()).commit()
                            }
                            R.id.nav_reading -> {
                                mainToolbar.title = getString(R.string.reading)
                                childFragmentManager.beginTransaction().replace(R.id.fragment_main_content, KeyNoteFragment()).commit()
                            }
                        }


                        // Collapses the app bar for explain and reading and expands it for every
                        // other item, animated; for nav_mine the argument is true.
                        appbar.setExpanded(item.itemId != R.id.nav_micro_explain && item.itemId != R.id.nav_reading ,true)

                        // Returning true keeps the tapped item shown as selected.
                        true

                    }

                    // A selectedItemId of 0 picks the explain item, otherwise the current item is
                    // set again; either assignment fires the listener, which loads the first child
                    // fragment.
                    navigation.selectedItemId = if(navigation.selectedItemId == 0 ) R.id.nav_micro_explain else  navigation.selectedItemId


                })
            }

        })


    }


    override fun getToolbar(): Toolbar = mainToolbar

    override fun getTabLayout(): TabLayout = mainTabLayout

    /**
     * Returns false when a child entry was popped, otherwise defers to BaseFragment's handling.
     */
    override fun onBackPressed(): Boolean {
        val popped: Boolean = childFragmentManager.popBackStackImmediate()
        if (!popped)
           return super.onBackPressed()
        else
        return false
    }
}
