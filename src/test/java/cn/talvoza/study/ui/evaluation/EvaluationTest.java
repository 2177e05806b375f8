/*
 * Checks the evaluation tab: it stores user 1002, launches the app, switches the home screen's
 * content to EvaluationFragment and waits for both section child fragments to lay out two buttons
 * each. section fetches the list of the child fragment at a given index; the title assertions
 * confirm that index 0 is the question-type section and index 1 the knowledge section. Each button
 * opens a WebFragment, whose loaded URL and toolbar title are compared with expected values. Back
 * returns to MainFragment before the second section's button is tried.
 */
package cn.talvoza.study.ui.evaluation;

import static cn.talvoza.study.AppTestSupport.launch;
import static cn.talvoza.study.AppTestSupport.shown;
import static cn.talvoza.study.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.talvoza.study.AppTestSupport;
import cn.talvoza.study.R;
import cn.talvoza.study.ui.MainActivity;
import cn.talvoza.study.ui.MainFragment;
import cn.talvoza.study.ui.base.WebFragment;

/** J12: the evaluation tab's question types and knowledge points. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    /**
     * Looks the child fragment up by its position in the manager's current list on every call, so
     * an index past the end of the list throws.
     */
    private static RecyclerView section(EvaluationFragment evaluation, int index) {
        Fragment section = evaluation.getChildFragmentManager().getFragments().get(index);
        return section.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void twoOfEachShowAsButtonsThatOpenTheirQuestionLists() throws Exception {
        // the study server has two question types and two knowledge points for this user
        AppTestSupport.storeCurrentUser(RuntimeEnvironment.getApplication(), "1002", 0);
        MainActivity activity = launch();
        waitUntil(() -> shown(activity) instanceof MainFragment && activity.findViewById(R.id.nav_evaluation) != null);
        activity.findViewById(R.id.nav_evaluation).performClick();
        waitUntil(() -> shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content) instanceof EvaluationFragment);
        EvaluationFragment evaluation = (EvaluationFragment) shown(activity).getChildFragmentManager().findFragmentById(R.id.fragment_main_content);
        // Both sections must exist and each must have two laid-out rows before any row is read,
        // because getChildAt only sees attached views.
        waitUntil(() -> evaluation.getChildFragmentManager().getFragments().size() == 2
                && section(evaluation, 0).getChildCount() == 2 && section(evaluation, 1).getChildCount() == 2);
        assertEquals(activity.getString(R.string.evaluation_section_question_type),
                ((TextView) evaluation.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.sectionName)).getText().toString());
        assertEquals(activity.getString(R.string.evaluation_section_knowledge),
                ((TextView) evaluation.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.sectionName)).getText().toString());

        // Child 1 of the first section is the second question type; its button text and the opened
        // page's toolbar title are both Cloze.
        Button cloze = (Button) section(evaluation, 0).getChildAt(1);
        assertEquals("Cloze", cloze.getText().toString());
        cloze.performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        WebFragment page = (WebFragment) shown(activity);
        // The two expected URLs differ only in examtype and pointid, so each one identifies which
        // section and which entry the click came from.
        assertEquals("http://school.example/Gallery/QuestionList?examtype=2&pointtypeid=0&pointid=2&layout=0&userid=1002",
                shadowOf((WebView) page.getView().findViewById(R.id.web_view_common)).getLastLoadedUrl());
        assertEquals("Cloze", ((Toolbar) page.getView().findViewById(R.id.webToolBar)).getTitle().toString());

        activity.onBackPressed();
        waitUntil(() -> shown(activity) instanceof MainFragment);
        // The evaluation fragment kept from before back is reused, so its sections must still have
        // laid-out rows after the web page is popped.
        section(evaluation, 1).getChildAt(0).performClick();
        waitUntil(() -> shown(activity) instanceof WebFragment);
        assertEquals("http://school.example/Gallery/QuestionList?examtype=1&pointtypeid=0&pointid=11&layout=0&userid=1002",
                shadowOf((WebView) shown(activity).getView().findViewById(R.id.web_view_common)).getLastLoadedUrl());
    }
}
