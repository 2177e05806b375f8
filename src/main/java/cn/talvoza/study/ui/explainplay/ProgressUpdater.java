/*
 * Polling loop that drives the player screen while a page is loaded. Each run reports the
 * MediaPlayer's position, duration and playing state to the view. It then advances every line
 * painter of the first sub page to the current position and reposts itself after 50 ms.
 * PlayPageTask and startPlayback post it; pausePlayback, StopPlayerTask, detachView and the last
 * page's completion end it by clearing the Handler's queue.
 */
package cn.talvoza.study.ui.explainplay;

import android.graphics.RectF;
import android.media.MediaPlayer;

import cn.talvoza.study.ui.explainplay.CoursePlayerContract.PlayerPresenterImpl;
import cn.talvoza.study.ui.explainplay.CoursePlayerContract.PlayerView;

import com.welvetra.pathnotelib.CourseFactory.CoursePage;
import com.welvetra.pathnotelib.CourseFactory.Painter;
import com.welvetra.pathnotelib.CourseFactory.SubPage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater implements Runnable {

    final PlayerPresenterImpl presenter;

    ProgressUpdater(PlayerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        CoursePage coursePage = presenter.getCoursePage();
        if (coursePage != null) {
            // Painters measure against the page's background size, e.g. a 1280x720 background
            // gives the rect (0,0)-(1280,720).
            RectF rectF = new RectF(0.0f, 0.0f, coursePage.getContent().getBackgroundwidth(),
                    coursePage.getContent().getBackgroundheight());
            // Without a player nothing is shown, but the loop still reposts while coursePage is
            // set.
            if (presenter.getMediaPlayer() != null) {
                PlayerView view = presenter.getMvpView();
                if (view != null) {
                    MediaPlayer player = presenter.getMediaPlayer();
                    if (player == null) {
                        Intrinsics.throwNpe();
                    }
                    long currentTime = player.getCurrentPosition();
                    MediaPlayer mediaPlayer = presenter.getMediaPlayer();
                    if (mediaPlayer == null) {
                        Intrinsics.throwNpe();
                    }
                    long totalTime = mediaPlayer.getDuration();
                    MediaPlayer playerStatus = presenter.getMediaPlayer();
                    if (playerStatus == null) {
                        Intrinsics.throwNpe();
                    }
                    boolean isPlaying = playerStatus.isPlaying();
                    view.showPlaybackProgress(currentTime, totalTime, isPlaying);
                }

                // 获得当前页 绘线条的画笔: 和页面关联
                List subPageList = coursePage.getSubPageList();
                if (subPageList != null && !subPageList.isEmpty()) {
                    SubPage subPage = (SubPage) subPageList.get(0);
                    if (subPage != null) {
                        List<Painter> linePainters = subPage.getLinePainters();
                        if (linePainters != null) {
                            // Every painter gets the same rect and the live position in
                            // milliseconds.
                            for (Painter painter : linePainters) {
                                MediaPlayer player = presenter.getMediaPlayer();
                                if (player == null) {
                                    Intrinsics.throwNpe();
                                }
                                painter.updateCurrentTime(rectF, player.getCurrentPosition());
                            }
                            PlayerView painterView = presenter.getMvpView();
                            if (painterView != null) {
                                painterView.showLinePainters(linePainters);
                            }
                        }
                    }
                }
            }
            // About 20 runs a second; the loop ends only when the Handler's queue is cleared or
            // coursePage is null when it runs.
            presenter.getHandler().postDelayed(this, 50L);
        }
    }
}
