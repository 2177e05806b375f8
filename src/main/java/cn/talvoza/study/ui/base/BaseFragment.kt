/*
 * Switches one screen among three states by visibility. showProgress shows the loading view and
 * hides the error and content views. hideLoadingDialog reverses that, and showErrorText first
 * restores content and then shows the error. The views are looked up on each access, so each of
 * these calls skips whatever the current layout does not have.
 */
package cn.talvoza.study.ui.base

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.talvoza.study.R

/**
 * Base for the app's screens: the subclass makes its view in createView, and the MvpView calls
 * show progress in the loading view, errors in the error view (or a snackbar when the screen has
 * none), and messages in a snackbar.
 */
abstract class BaseFragment : Fragment(), MvpView {

    /**
     * Found again on every read, so it is null before onCreateView returns or after the view is
     * destroyed, and the calls below then do nothing with it.
     */
    open val loadingView: View?
        get() = view?.findViewById(R.id.layout_loading)

    open val loadingTextView: TextView?
        get() = view?.findViewById(R.id.text_loading)

    /** The view hidden while loading; none unless a screen names one. */
    open val contentView: View?
        get() = null

    open val errorView: TextView?
        get() = view?.findViewById(R.id.layout_error)

    open fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? = null

    /**
     * The !! throws NullPointerException when the fragment is added without a container, because
     * createView takes a non-null container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            createView(inflater, container!!, savedInstanceState)

    /**
     * Throws instead of returning null when called before the view exists or after it is gone.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View")

    /** Returns false when the press was used here, true to let the activity go on with it. */
    open fun onBackPressed(): Boolean = true

    /** A screen that keeps its views found by id overrides these two. */
    open fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    open fun clearFindViewByIdCache() {
    }

    override fun showProgress(text: String?) {
        loadingTextView?.text = text
        loadingView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        contentView?.visibility = View.GONE
    }

    override fun showSnackbar(message: String?) {
        val root = view ?: return
        // The post delays the snackbar until queued view work has run, and the attach check drops
        // it if the view has left the window by then. A null message shows as empty text.
        root.post { if (root.isAttachedToWindow) Snackbar.make(root, message ?: "", Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * The text goes to the loading view, so this also hides the error and content views, just as a
     * progress call does.
     */
    override fun showMessage(messageId: Int) = showProgress(getString(messageId))

    override fun showErrorText(message: String?) {
        // Hiding the loading view also makes the content visible and the error view gone. The
        // error is then shown over the content, or as a snackbar when the screen has no error
        // view.
        hideLoadingDialog()
        val error = errorView
        if (error == null) {
            showSnackbar(message)
        } else {
            error.text = message
            error.visibility = View.VISIBLE
        }
    }

    fun showError(message: String?) = showErrorText(message)

    override fun showErrorMessage(messageId: Int) = showErrorText(getString(messageId))

    override fun showWarningMessage(messageId: Int) = showSnackbar(getString(messageId))

    /**
     * Passing null clears any earlier loading text.
     */
    override fun showLoadingDialog() = showProgress(null)

    override fun showDownloadError() = showErrorMessage(R.string.file_broken)

    /**
     * Brings back the content state, undoing showProgress.
     */
    override fun hideLoadingDialog() {
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }

    override fun dismissDialog() = hideLoadingDialog()
}
