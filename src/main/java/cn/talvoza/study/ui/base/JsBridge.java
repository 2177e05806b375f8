/*
 * Exposes joinMeet to JavaScript in a WebView; the call arrives off the UI thread and is posted to
 * the activity's UI thread, where JoinMeetTask logs it.
 */
package cn.talvoza.study.ui.base;

import android.webkit.JavascriptInterface;

public final class JsBridge {

    private final BaseActivity activity;

    @JavascriptInterface
    public final void joinMeet(String info) {
        this.activity.runOnUiThread(new JoinMeetTask(info));
    }

    /**
     * 构造器
     * @param activity BaseActivity
     */
    public JsBridge( BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
