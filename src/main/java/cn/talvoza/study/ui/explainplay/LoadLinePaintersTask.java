/*
 * Runs on the disk executor after a seek: resets every line painter of the page's first sub page,
 * then posts PainterListUpdater so the main thread hands that same list to the view.
 */
package cn.talvoza.study.ui.explainplay;

import cn.talvoza.study.ui.explainplay.CoursePlayerContract.PlayerPresenterImpl;

import com.welvetra.pathnotelib.CourseFactory.CoursePage;
import com.welvetra.pathnotelib.CourseFactory.Painter;
import com.welvetra.pathnotelib.CourseFactory.SubPage;

import java.util.Iterator;
import java.util.List;

final class LoadLinePaintersTask implements Runnable {

    final CoursePage coursePage;
    final PlayerPresenterImpl presenter;
    LoadLinePaintersTask(CoursePage coursePage, PlayerPresenterImpl presenter) {
        this.coursePage = coursePage;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        List subPageList = coursePage.getSubPageList();
        SubPage subPage;

        // A null or empty sub page list, or a null first entry, leaves the painters and the view
        // untouched.
        if(subPageList != null && !subPageList.isEmpty() && (subPage = (SubPage)subPageList.get(0)) != null) {
            List<Painter> painters = subPage.getLinePainters();
            if (painters != null) {
                Iterator iterator = painters.iterator();

                // Reset before the view sees them; ProgressUpdater then moves each one to the
                // player's current position.
                while(iterator.hasNext()) {
                    ((Painter)iterator.next()).reset();
                }

                presenter.getAppExecutors().mainThread().execute(new PainterListUpdater(painters, this));
            }
        }
    }
}
