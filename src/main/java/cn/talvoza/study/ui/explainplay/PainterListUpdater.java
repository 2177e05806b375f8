/*
 * Delivers a painter list to the view on the main thread, reaching the presenter through the
 * LoadLinePaintersTask that posted it.
 */
package cn.talvoza.study.ui.explainplay;

import cn.talvoza.study.ui.explainplay.CoursePlayerContract.PlayerView;

import java.util.List;

final class PainterListUpdater implements Runnable {

    final List painters;
    final LoadLinePaintersTask loadTask;

    PainterListUpdater(List painters, LoadLinePaintersTask loadTask) {
        this.painters = painters;
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        PlayerView view = loadTask.presenter.getMvpView();
        // Skipped when the view has detached in the meantime.
        if (view != null) {
            view.showLinePainters(painters);
        }
    }
}
