package cn.talvoza.study.ui.explainplay;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs on the diskIO executor. It collects one "_background.jpg" path per page subdirectory, in
 * page order ("0", "1", ..., as PlayPageTask reads them), and hands the list to the view on the
 * main thread.
 */
final class BackgroundLoader implements Runnable {

    final File dir;
    final CoursePlayerContract.PlayerPresenterImpl presenter;

    BackgroundLoader(File dir, CoursePlayerContract.PlayerPresenterImpl presenter) {
        this.dir = dir;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        final File[] subDirs = dir.listFiles(DirectoryFilter.INSTANCE);
        final ArrayList backgrounds = new ArrayList();
        int i = 0;

        for(int len = subDirs.length; i < len; ++i) {
            File subDir = new File(dir, "" + i);
            // Only the path is built; the file's existence is not checked here.
            backgrounds.add(new File(subDir, "_background.jpg"));
        }

        presenter.getAppExecutors().mainThread().execute(new Runnable() {
            @Override
            public final void run() {
                CoursePlayerContract.PlayerView view = presenter.getMvpView();
                if (view != null) {
                    view.showBackgrounds(backgrounds);
                }
            }
        });
    }
}
