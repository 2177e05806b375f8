/*
 * Runs the login screen: it inflates the form, attaches itself to the presenter and passes the
 * typed credentials to that presenter's login call. Pressing the submit button or the keyboard's
 * Done action on the password field both go through handleLoginAction. Each change to the user
 * name starts a stored-user lookup on the disk executor, and the avatar is then drawn on the main
 * thread. The presenter is expected to call showHomeFragment once login succeeds. The register and
 * forgot-password links open a WebFragment on top of this screen, and onDestroyView detaches
 * everything that onViewCreated set up.
 */
package cn.talvoza.study.ui.login

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.talvoza.study.R
import cn.talvoza.study.binding.ImageBindingAdapter
import cn.talvoza.study.ui.MainFragment
import cn.talvoza.study.ui.base.BaseFragment
import cn.talvoza.study.ui.base.WebFragment
import kotlinx.android.synthetic.main.fragment_login.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class LoginFragment : BaseFragment(), TextWatcher,
    LoginContract.LoginView {

    /**
     * Must be assigned before onViewCreated runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginMvpPresenter: LoginContract.Presenter

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginMvpPresenter.attachView(this)

        // The listener returns true only for Done, which consumes that event, while other IME
        // actions fall through to the default handling.
        login_password.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    handleLoginAction()
                    true
                }
                else -> false
            }
        }

        login_submit.setOnClickListener { handleLoginAction() }
        login_username.addTextChangedListener(this)

        registerAccount.onClick {
            // The web page is added over the login form rather than replacing it, and with the
            // back-stack entry, Back pops the page and shows the form again.
            activity?.supportFragmentManager?.beginTransaction()?.add(
                R.id.main_content, WebFragment.newInstance(
                    "https://www.learning-site.example/Center/Register",
                    getString(R.string.login_register_account),
                    showToolbar = false
                )
            )?.addToBackStack(null)?.commit()
        }
        forgotPassword.onClick {
            activity?.supportFragmentManager?.beginTransaction()?.add(
                R.id.main_content, WebFragment.newInstance(
                    "https://www.learning-site.example/Center/ForgetPassword",
                    getString(R.string.login_forget_password),
                    showToolbar = false
                )
            )?.addToBackStack(null)?.commit()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // Shows the avatar of a stored user whose name matches the typed one
    override fun afterTextChanged(s: Editable?) {
        // Runs on every keystroke. The name is read here, on the main thread; the stored-user
        // lookup goes to the disk executor, off it.
        val userName = login_username.text.toString()
        loginMvpPresenter.appExecutors.diskIO().execute {
            val user = loginMvpPresenter.dataManager.findUser(
                userName
            )
            loginMvpPresenter.appExecutors.mainThread().execute {
                // The image path is webPath followed by smallHeadPicPath, and the default avatar
                // resource is given for both of the last two arguments.
                ImageBindingAdapter.loadImage(login_avatar, false,
                    user?.webPath + user?.smallHeadPicPath, R.mipmap.ic_default_user_avatar,
                    R.mipmap.ic_default_user_avatar)
            }
        }
    }

    private fun handleLoginAction() {
        loginMvpPresenter.login(
            login_username.text.toString(),
            login_password.text.toString()
        )
    }

    /**
     * These getters read the synthetic views fresh each time, so they are only valid while the
     * fragment's view exists.
     */
    override val loadingView: View
        get() = layout_login_loading

    override val loadingTextView: TextView
        get() = layout_login_loading.findViewById<AppCompatTextView>(R.id.text_loading)

    override val contentView: View
        get() = layout_login_content

    override fun showHomeFragment() {
        // The login fragment is replaced without a back-stack entry, so Back from the home screen
        // does not return here.
        fragmentManager?.beginTransaction()?.replace(
            R.id.main_content,
            MainFragment(),
            MainFragment.MainFragmentTag.TAG
        )?.commit()
    }

    /**
     * The watcher is removed and the view detached before super, so no keystroke or presenter
     * callback reaches views that are being torn down.
     */
    override fun onDestroyView() {
        login_username.removeTextChangedListener(this)
        loginMvpPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * The companion is named LoginFragmentTag, so the tag is read as LoginFragment.fragmentTag.
     */
    companion object LoginFragmentTag {
        val fragmentTag = "LoginFragment"
    }
}
