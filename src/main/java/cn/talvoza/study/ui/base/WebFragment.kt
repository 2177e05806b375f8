/*
 * Shows a web page in a WebView. The URL, title, toolbar visibility and wide-viewport flag come
 * from the arguments Bundle built by the companion factory. onCreate reads those arguments;
 * onViewCreated then configures the WebView, the JavaScript bridge and the toolbar, and loads the
 * URL. When the fragment shows its own toolbar, links load in place, except rtmp links, which open
 * a LiveCourseFragment. When it has no toolbar of its own, each link opens a new toolbar-showing
 * WebFragment on the back stack. resolveToolbar picks either the fragment's own toolbar or one
 * supplied by a ToolbarProvider parent.
 */
package cn.talvoza.study.ui.base

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.talvoza.study.R
import cn.talvoza.study.ui.course.live.LiveCourseFragment
import cn.talvoza.study.util.AppLogger
import kotlinx.android.synthetic.main.fragment_common_web.*

/**
 *  显示Web的Fragment
 */

class WebFragment : BaseFragment() {
  // Set only in onCreate when arguments exist, and read in onViewCreated, so the fragment is
  // expected to be created with arguments, as the factory does.
  private lateinit var url: String
  private var title: String = ""
  private var showToolbar = false
  private var useWideViewPort = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      // Falls back to the app name when no title was passed; the factory omits KEY_TITLE for a
      // null title, so this default applies then.
      title = arguments!!.getString("KEY_TITLE", getString(R.string.app_name))
      url = arguments!!.getString("KEY_URL", "about://blank")
      showToolbar = arguments!!.getBoolean("KEY_SHOW_TOOLBAR", false)
      useWideViewPort = arguments!!.getBoolean("KEY_USE_WIDE_VIEW", false)
    }
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup,
                          savedInstanceState: Bundle?): View
    = inflater.inflate(R.layout.fragment_common_web, container, false)

  @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // While this toolbar is hidden, resolveToolbar uses a ToolbarProvider parent's toolbar
    // instead.
    webToolBar.visibility = if (showToolbar) VISIBLE else GONE
    webProgressBar
        .progressDrawable.setColorFilter(
        ContextCompat.getColor(view.context, R.color.red_dark2),
        PorterDuff.Mode.SRC_IN)

    web_view_common.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    web_view_common.settings.javaScriptEnabled = true
    web_view_common.settings.builtInZoomControls = false
    web_view_common.settings.loadWithOverviewMode = true
    web_view_common.settings.useWideViewPort = useWideViewPort
    web_view_common.settings.setSupportZoom(true)
    //去掉JavascriptInterface监听
    web_view_common
        .removeJavascriptInterface("searchBoxJavaBridge_")
    web_view_common
        .removeJavascriptInterface("accessibilityTraversal")
    web_view_common
        .removeJavascriptInterface("accessibility")

    // Exposes JsBridge to page scripts under the name talvoZa; the cast requires the host activity
    // to be a BaseActivity.
    web_view_common
        .addJavascriptInterface(JsBridge(activity as BaseActivity), "talvoZa")

    //Toolbar
    resolveToolbar()?.inflateMenu(R.menu.fragment_common_web)
    // The refresh action reloads the page; any other item returns false so it stays unhandled
    // here.
    resolveToolbar()?.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.action_refresh -> {
          web_view_common.reload()
          true
        }
        else -> false
      }
    }

    web_view_common.webChromeClient = object : WebChromeClient() {
      override fun onJsAlert(view: WebView?, url: String?, message: String?,
                             result: JsResult?): Boolean {
        // Alerts with a message are shown through showErrorText and confirmed at once, so the
        // script continues without a dialog; a null message falls back to the WebView's default
        // handling.
        if (message != null) {
          showErrorText(message)
          result?.confirm()
          return true
        }
        return false
      }

      override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
        // The page title replaces the toolbar title only when no explicit title was passed and it
        // is under 20 characters. For example, a 12-character page title is shown, while a
        // 25-character one is ignored.
        if ((arguments?.containsKey("KEY_TITLE") == false) and (title.length < 20)) {
          resolveToolbar()?.title = title
        }
      }

      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webProgressBar?.progress = newProgress
        // The bar hides once progress reaches 100 and shows again while a later load is below 100.
        webProgressBar?.visibility = if (newProgress == 100) GONE else VISIBLE
      }

    }

    web_view_common.webViewClient = object : WebViewClient() {
      // Always returning true means the WebView never follows a link by itself; every navigation
      // goes through this method.
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (showToolbar) {
          AppLogger.log("OverrideUrl:$url")
          //不显示ToolBar，代表显示当前页面。显示Toolbar，则代表是新打开的页面
          //打开当前页
          if (!url.startsWith("rtmp")) {
            web_view_common?.loadUrl(url)
          } else {
            //创建Fragment显示rtmp视频
            activity?.supportFragmentManager?.beginTransaction()?.run {
              setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
              add(R.id.main_content, LiveCourseFragment.create(url))
              addToBackStack(null)
              commit()
            }
          }
        } else {//如果是新打开页面
          // The new page gets its own toolbar and a wide viewport; because showToolbar is true
          // there, its later links load inside it.
          WebFragment.newInstance(url, true).apply {
            arguments!!.putBoolean("KEY_USE_WIDE_VIEW", true)
          }.let {
            val fra = activity?.supportFragmentManager?.beginTransaction()
            fra?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            fra?.add(R.id.main_content, it)
            fra?.addToBackStack(null)
            fra?.commit()
          }
        }
        return true
      }
    }

    web_view_common.loadUrl(url)
    if (TextUtils.isEmpty(title).not()) {
    }
    resolveToolbar()?.title = title
    resolveToolbar()?.setNavigationOnClickListener { activity?.onBackPressed() }
  }

  // Returns the fragment's own toolbar when showToolbar is set, otherwise a ToolbarProvider
  // parent's toolbar, otherwise null, in which case every toolbar call made through it is skipped.
  private fun resolveToolbar(): Toolbar? {
    return if (showToolbar) {
      webToolBar
    } else if (parentFragment is ToolbarProvider) {
      (parentFragment as ToolbarProvider).getToolbar()
    } else null
  }

  override fun onDestroyView() {
    // Clears the menu inflated in onViewCreated, which matters when the toolbar belongs to the
    // parent and outlives this view.
    resolveToolbar()?.menu?.clear()
    super.onDestroyView()
  }

  companion object Factory {
    fun newInstance(url: String): WebFragment = newInstance(url, null, false)

    fun newInstance(url: String, title: String?): WebFragment = newInstance(url, title, false)

    fun newInstance(url: String, showToolbar: Boolean): WebFragment = newInstance(url, null, showToolbar)

    /**
     * KEY_TITLE is left out for a null title, so onReceivedTitle may later take the title from the
     * page.
     */
    fun newInstance(url: String, title: String?, showToolbar: Boolean): WebFragment {
      val fragment = WebFragment()
      Bundle().apply {
        putString("KEY_URL", url)
        if (title != null) {
          putString("KEY_TITLE", title)
        }
        putBoolean("KEY_SHOW_TOOLBAR", showToolbar)
      }.let { fragment.arguments = it }
      return fragment
    }
  }
}
