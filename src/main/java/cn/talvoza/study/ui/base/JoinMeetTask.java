/*
 * A Runnable that writes the string it was built with to AppLogger when run, as JsBridge posts it.
 */
package cn.talvoza.study.ui.base;

import cn.talvoza.study.util.AppLogger;

final class JoinMeetTask implements Runnable {
    @Override
    public final void run() {
        AppLogger.INSTANCE.log(this.info);
    }

    final String info;
    /**
     * 构造器
     * @param info info
     */
    JoinMeetTask(String info){
        this.info = info;
    }
}
