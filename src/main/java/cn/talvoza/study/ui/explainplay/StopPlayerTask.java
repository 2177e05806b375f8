/*
 * Runs on the main thread before a new page plays: releases the current MediaPlayer, drops
 * everything queued on the presenter's Handler and clears the drawn lines.
 */
package cn.talvoza.study.ui.explainplay;

import android.media.MediaPlayer;

final class StopPlayerTask implements Runnable {

    final SwitchPageTask switchPageTask;

    StopPlayerTask(SwitchPageTask switchPageTask) {
        this.switchPageTask = switchPageTask;
    }

    @Override
    public final void run() {
        MediaPlayer playerStop = switchPageTask.presenter.getMediaPlayer();
        if (playerStop != null) {
            playerStop.stop();
        }

        MediaPlayer playerReset = switchPageTask.presenter.getMediaPlayer();
        if (playerReset != null) {
            playerReset.reset();
            playerReset.release();
        }

        // With the field null, isPlaying returns false and pause, start and seek do nothing until
        // PlayPageTask sets a new player.
        switchPageTask.presenter.setMediaPlayer(null);
        // Ends the ProgressUpdater loop, which otherwise keeps reposting itself.
        switchPageTask.presenter.getHandler().removeCallbacksAndMessages(null);

        CoursePlayerContract.PlayerView view = switchPageTask.presenter.getMvpView();
        if (view != null) {
            view.showLinePainters(null);
        }
    }
}
