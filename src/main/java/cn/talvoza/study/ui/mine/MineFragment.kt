/*
 * Shows the user's personal page. Five entries open web pages whose URLs include the current
 * user's id, one entry opens word frequency, and logout returns to login after a confirmation
 * dialog. The current user is read on the disk IO executor, and any view or toolbar work is then
 * posted onward. The two lateinit fields must be assigned before the view and activity callbacks
 * run.
 */
package cn.talvoza.study.ui.mine

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.talvoza.study.AppConfig
import cn.talvoza.study.R
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.DataManager
import cn.talvoza.study.data.model.User
import cn.talvoza.study.ui.base.BaseFragment
import cn.talvoza.study.ui.base.ToolbarProvider
import cn.talvoza.study.ui.base.WebFragment
import cn.talvoza.study.ui.login.LoginFragment
import cn.talvoza.study.ui.word.WordFrequencyFragment
import kotlinx.android.synthetic.main.fragment_mine.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class MineFragment : BaseFragment(), View.OnClickListener {
    /**
     * Both fields are read in onActivityCreated and by click handlers, so reaching them unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    lateinit var dataManager: DataManager

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mine_report.setOnClickListener(this)
        mine_ask.setOnClickListener(this)
        mine_note.setOnClickListener(this)
        mine_writing.setOnClickListener(this)
        mine_incorrect.setOnClickListener(this)

        // The word screen is added on top and pushed to the back stack, so pressing back returns
        // here.
        mine_word.onClick {
            activity?.supportFragmentManager?.beginTransaction()?.add(R.id.main_content, WordFrequencyFragment())?.addToBackStack(null)?.commit()
        }

        action_logout.onClick {
            // Confirming clears the stored user id, then replaces the content with LoginFragment
            // without a back stack entry, so back cannot reopen this page.
            AlertDialog.Builder(context!!).setMessage(R.string.info_logout).setNegativeButton(R.string.ok) { _, _ ->
                dataManager.setCurrentUserId(null)
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.main_content, LoginFragment(), LoginFragment.fragmentTag)?.commit()
            }.setPositiveButton(R.string.cancel, null).show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The user is read off the main thread, and the toolbar change is posted back through
        // mainThread().
        appExecutors.diskIO().execute(UserInfoLoader(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One handler serves the five web entries. If there is no current user, nothing happens. The
     * URL pattern for the clicked view is formatted with the user id. The page title is the
     * clicked TextView's text.
     */
    override fun onClick(v: View?) {
        appExecutors.diskIO().execute {
            dataManager.getCurrentUser()?.let { user ->
                var url = ""
                when {
                    v == mine_report -> url = String.format(AppConfig.MineType.REPORT.url, user.userId)
                    v == mine_writing -> url = String.format(AppConfig.MineType.WRITING.url, user.userId)
                    v == mine_incorrect -> url = String.format(AppConfig.MineType.INCORRECT.url, user.userId)
                    v == mine_ask -> url = String.format(AppConfig.MineType.ASK.url, user.userId)
                    v == mine_note -> url = String.format(AppConfig.MineType.NOTES.url, user.userId)
                }

                activity?.supportFragmentManager?.beginTransaction()?.add(R.id.main_content, WebFragment.newInstance(url, (v as TextView).text.toString(), true))?.addToBackStack(null)?.commit()
            }
        }
    }

    // Loads the current user off the main thread, then shows the name in the parent's toolbar.
    private class UserInfoLoader(private val fragment: MineFragment) : Runnable {
        override fun run() {
            // A null current user posts nothing, leaving the toolbar title unchanged.
            fragment.dataManager.getCurrentUser()?.let { user ->
                fragment.appExecutors.mainThread().execute(ToolbarTitleUpdater(user, this))
            }
        }

        private class ToolbarTitleUpdater(private val user: User, private val loader: UserInfoLoader): Runnable {
            override fun run() {
                // The title is set only while this fragment is resumed and its parent provides a
                // toolbar. It becomes the personal_information string, a hyphen, then the user's
                // full name.
                if (loader.fragment.parentFragment is ToolbarProvider && loader.fragment.isResumed) {
                    (loader.fragment.parentFragment as ToolbarProvider).toolbar?.title = loader.fragment.getString(R.string.personal_information) + "-" + user.fullname
                }
            }
        }
    }
}
