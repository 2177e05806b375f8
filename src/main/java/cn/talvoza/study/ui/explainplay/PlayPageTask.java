/*
 * Runs on the main thread to show and start one page. It wraps the requested index into range,
 * reports it, and checks the page's three files. It then parses the drawing into the presenter's
 * CoursePage, creates and starts a MediaPlayer for the audio, and posts the ProgressUpdater loop.
 * Its completion listener either reports the next index or, on the last page, stops the loop and
 * rewinds.
 */
package cn.talvoza.study.ui.explainplay;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import cn.talvoza.study.R;

import com.welvetra.pathnotelib.CourseFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.jvm.internal.Intrinsics;

final class PlayPageTask implements Runnable {

    /**
     * Page subdirectories from SwitchPageTask; a null array, which listFiles returns when listing
     * fails, counts as zero pages.
     */
    final File[] subDirs;
    final File dir;
    final SwitchPageTask switchPageTask;

    PlayPageTask(File[] subDirs, File dir, SwitchPageTask switchPageTask) {
        this.subDirs = subDirs;
        this.dir = dir;
        this.switchPageTask = switchPageTask;
    }

    @Override
    public final void run() {
        int length = this.subDirs != null ? this.subDirs.length : 0;
        // With 5 pages, -1 becomes 4 and 5 becomes 0. With none, page 0 is missing and shown as
        // broken below.
        switchPageTask.presenter.setCurrentIndex(length == 0 ? 0 : (switchPageTask.pageIndex + length) % length);
        final CoursePlayerContract.PlayerView view = this.switchPageTask.presenter.getMvpView();
        if (view != null) {
            view.showPageProgress(this.switchPageTask.presenter.getCurrentIndex(), length);
        }

        // Pages live in subdirectories named by decimal index, e.g. index 3 reads dir/3.
        File pageDir = new File(dir, "" + switchPageTask.presenter.getCurrentIndex());
        // 当前页要加载的 背景(background)/声音(sound)数据(draw)
        File file = new File(pageDir, "_background.jpg");
        File draw = new File(pageDir, "_draw.xml");
        File mp3 = new File(pageDir, "_sound.mp3");
        // A page needs all three files; if any is missing, no new page is parsed and no player is
        // created.
        if (!file.exists() || !draw.exists() || !mp3.exists()) {
            // 文件缺失, 提示文件损坏
            CoursePlayerContract.PlayerView errorView = switchPageTask.presenter.getMvpView();
            if (errorView != null) {
                errorView.showErrorMessage(R.string.file_broken);
            }
            return;
        }
        // A whole page clears the message that a broken one left.
        if (view != null) {
            view.hideLoadingDialog();
        }

        try {
            // Replaces the CoursePage that ProgressUpdater and seekTo read for painters and
            // background size.
            switchPageTask.presenter.setCoursePage(CourseFactory.INSTANCE.readPage(new FileInputStream(draw)));
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked. It can occur if the file goes away or cannot
            // be opened after the exists() check, or cannot be read.
            throw PlayPageTask.<RuntimeException>sneakyThrow(e);
        }
        // MediaPlayer.create prepares the player and returns null on failure, hence the null
        // checks on every later use.
        switchPageTask.presenter.setMediaPlayer(MediaPlayer.create(switchPageTask.presenter.getContext(), Uri.fromFile(mp3)));

        // 播放音频.
        MediaPlayer player = switchPageTask.presenter.getMediaPlayer();
        if (player != null) {
            // A partial wake lock keeps the CPU running during playback with the screen off, and
            // needs the WAKE_LOCK permission.
            player.setWakeMode(switchPageTask.presenter.getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        }

        // AudioAttributes exist from API 21; older releases set the music stream type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaPlayer voicePlayer = switchPageTask.presenter.getMediaPlayer();
            if (voicePlayer != null) {
                voicePlayer.setAudioAttributes((new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            }
        } else {
            MediaPlayer sourcePlayer = switchPageTask.presenter.getMediaPlayer();
            if (sourcePlayer != null) {
                sourcePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
        }

        MediaPlayer voice = switchPageTask.presenter.getMediaPlayer();
        if (voice != null) {
            voice.start();
        }

        MediaPlayer temp = switchPageTask.presenter.getMediaPlayer();
        if (temp != null) {
            final int count = length;
            temp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer player) {
                    // 播放完毕
                    if (switchPageTask.presenter.getCurrentIndex() + 1 < count) {
                        CoursePlayerContract.PlayerView nextView = switchPageTask.presenter.getMvpView();
                        if (nextView != null) {
                            nextView.showPageProgress(switchPageTask.presenter.getCurrentIndex() + 1, count);
                        }
                        return;
                    }
                    // Stops the progress loop, then rewinds and resets the painters through
                    // seekTo.
                    switchPageTask.presenter.getHandler().removeCallbacksAndMessages(null);
                    switchPageTask.presenter.seekTo(0.0F);
                    CoursePlayerContract.PlayerView stopView = switchPageTask.presenter.getMvpView();
                    if (stopView != null) {
                        MediaPlayer temp = switchPageTask.presenter.getMediaPlayer();
                        if (temp == null) {
                            Intrinsics.throwNpe();
                        }
                        stopView.showPlaybackProgress(0L, temp.getDuration(), false);
                    }
                }
            });
        }
        // handler触发动画
        switchPageTask.presenter.getHandler().post(switchPageTask.presenter.getProgressTask());
    }

    // Rethrows a checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown unchanged without wrapping;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
