/*
 * Runs on the disk executor for selectPage. It posts StopPlayerTask to the main thread and lists
 * the page subdirectories of the current source directory. It then posts PlayPageTask with that
 * list.
 */
package cn.talvoza.study.ui.explainplay;

import cn.talvoza.study.ui.explainplay.CoursePlayerContract.PlayerPresenterImpl;

import java.io.File;

final class SwitchPageTask implements Runnable {

    final PlayerPresenterImpl presenter;
    /**
     * The requested index, possibly out of range; PlayPageTask wraps it modulo the page count.
     */
    final int pageIndex;

    SwitchPageTask(PlayerPresenterImpl presenter, int pageIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        // Switch to main thread
        presenter.getAppExecutors().mainThread().execute(new StopPlayerTask(this));
        final File dir = presenter.getCurrentDir();
        if (dir != null) {
            final File[] subDirs = dir.listFiles(PageDirectoryFilter.INSTANCE);

            // Play the selected page on main thread
            presenter.getAppExecutors().mainThread().execute(new PlayPageTask(subDirs, dir, this));
        }
    }
}
