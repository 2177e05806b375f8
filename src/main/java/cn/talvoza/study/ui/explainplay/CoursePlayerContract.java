/*
 * Plays an unpacked course package page by page, where each numbered page directory holds a
 * background image, a drawing file and an audio track. PlayerPresenterImpl holds the shared state:
 * source directory, parsed page, MediaPlayer and page index. The package's Runnable tasks read and
 * write that state through its accessors. openPackage unzips when needed and starts
 * BackgroundLoader. selectPage hands off to SwitchPageTask, which stops the old player and plays
 * the new page. ProgressUpdater then loops on the Handler, pushing progress and line painters to
 * the view. File work runs on the disk executor; player and view calls run on the main thread.
 */
package cn.talvoza.study.ui.explainplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import cn.talvoza.study.R;
import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.ui.base.BasePresenter;
import cn.talvoza.study.ui.base.MvpPresenter;
import cn.talvoza.study.ui.base.MvpView;
import cn.talvoza.study.util.FileUtils;

import com.welvetra.pathnotelib.CourseFactory.CoursePage;
import com.welvetra.pathnotelib.CourseFactory.Painter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;

public final class CoursePlayerContract {
    /**
     * Set by the private constructor during class initialization, so any read of this field
     * triggers that initialization and finds it non-null.
     */
    public static CoursePlayerContract INSTANCE = null;

    static {
        new CoursePlayerContract();
    }

    private CoursePlayerContract() {
        INSTANCE = this;
    }

    public interface PlayerPresenter extends MvpPresenter<PlayerView> {

        void openPackage(final File file);

        void pausePlayback();

        void startPlayback();

        boolean isPlaying();

        void selectPage(int index);

        int getCurrentIndex();

        void seekTo(float percentage);

    }

    public interface PlayerView extends MvpView {

        void showBackgrounds(ArrayList<File> backgrounds);

        void showLinePainters(List<Painter> painters);

        void showPlaybackProgress(long currentTime, long duration, boolean isplaying);

        void showPageProgress(int index, int total);
    }

    public static final class PlayerPresenterImpl extends BasePresenter<PlayerView> implements PlayerPresenter {

        private final Context context;
        private final DataManager dataManager;
        private final AppExecutors appExecutors;
        /**
         * Created with the no-argument constructor, so it posts to the Looper of the thread that
         * builds the presenter; ProgressUpdater runs on it.
         */
        private final Handler handler;
        /**
         * One shared loop instance; posting it while it is still queued would run two loops at
         * once.
         */
        private final ProgressUpdater progressTask;

        /**
         * Points at view/source, and is set by loadSourceDir even when that directory does not
         * exist; SwitchPageTask lists pages here.
         */
        private File currentDir;
        private CoursePage coursePage;
        private MediaPlayer mediaPlayer;
        /**
         * Set only by PlayPageTask, after it wraps the requested index into range.
         */
        private int currentIndex;

        public PlayerPresenterImpl(Context context, DataManager dataManager,
                                   AppExecutors appExecutors) {
            this.context = context;
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
            this.handler = new Handler();
            this.progressTask = new ProgressUpdater(this);
        }

        public final Context getContext() {
            return context;
        }

        // Accessors for the page tasks of this package
        final AppExecutors getAppExecutors() {
            return appExecutors;
        }

        final File getCurrentDir() {
            return currentDir;
        }

        final MediaPlayer getMediaPlayer() {
            return mediaPlayer;
        }

        final void setMediaPlayer(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        final Handler getHandler() {
            return handler;
        }

        final void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        final CoursePage getCoursePage() {
            return coursePage;
        }

        final void setCoursePage(CoursePage coursePage) {
            this.coursePage = coursePage;
        }

        final ProgressUpdater getProgressTask() {
            return progressTask;
        }

        @Override
        public int getCurrentIndex() {
            return currentIndex;
        }

        @Override
        public void openPackage(final File file) {
            String extension = FilesKt.getExtension(file);
            // Files with any other extension are ignored, and the view gets no message.
            if("wxr".equalsIgnoreCase(extension)) {
                File parent = file.getParentFile();
                // Unpacks beside the package, e.g. lessons/a.wxr goes into lessons/a.
                final File unzipDir = new File(parent, FilesKt.getNameWithoutExtension(file));
                // An existing directory counts as already unpacked and is reused without checking
                // its contents.
                if (!unzipDir.exists()) {
                    PlayerView view = getMvpView();
                    if (view != null) {
                        view.showMessage(R.string.is_decompressing);
                    }
                    appExecutors.diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Unzipping stays on the disk executor; hiding the dialog and loading
                            // return to the main thread.
                            FileUtils.INSTANCE.unzip(unzipDir, file);
                            appExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    PlayerView view = getMvpView();
                                    if (view != null) {
                                        view.hideLoadingDialog();
                                    }
                                    loadSourceDir(unzipDir);
                                }
                            });
                        }
                    });

                } else {
                    loadSourceDir(unzipDir);
                }
            }

        }

        private void loadSourceDir(File dir) {
            currentDir = new File(dir, "view/source");
            if (currentDir != null && currentDir.exists() && currentDir.isDirectory()) {
                // Backgrounds load only for an existing directory, and nothing plays until
                // selectPage is called.
                appExecutors.diskIO().execute(new BackgroundLoader(currentDir, this));
            }
        }

        @Override
        public void pausePlayback() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    // Clearing the Handler ends the ProgressUpdater loop while paused.
                    handler.removeCallbacksAndMessages(null);
                }
                PlayerView view = getMvpView();
                if (view != null) {
                    // Reports progress whether or not the player was playing.
                    view.showPlaybackProgress(mediaPlayer.getCurrentPosition(),
                            mediaPlayer.getDuration(), mediaPlayer.isPlaying());
                }
            }
        }

        @Override
        public void startPlayback() {
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    // Removing first keeps a single progress loop if one was still queued.
                    handler.removeCallbacksAndMessages(null);
                    handler.post(progressTask);
                }
                PlayerView view = getMvpView();
                if (view != null) {
                    view.showPlaybackProgress(mediaPlayer.getCurrentPosition(),
                            mediaPlayer.getDuration(), mediaPlayer.isPlaying());
                }
            }
        }

        @Override
        public boolean isPlaying() {
            return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
        }

        @Override
        public void selectPage(final int index) {
            // All page switching goes through SwitchPageTask on the disk executor, including
            // stopping the old player.
            appExecutors.diskIO().execute(new SwitchPageTask(this, index));
        }

        @Override
        public void seekTo(float percentage) {
            if (mediaPlayer != null) {
                // The fraction scales the duration in milliseconds, e.g. 0.25 of a 120000 ms track
                // seeks to 30000.
                mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * percentage));
                // Painters are reset on the disk executor; the next ProgressUpdater run moves them
                // to the new position.
                loadLinePainters();
            }
        }

        private void loadLinePainters() {
            if (coursePage != null) {
                appExecutors.diskIO().execute(new LoadLinePaintersTask(coursePage, this));
            }
        }

        @Override
        public void detachView() {
            // Runs before release so no queued progress tick reaches the released player.
            handler.removeCallbacksAndMessages(null);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            super.detachView();
        }

    }
}
