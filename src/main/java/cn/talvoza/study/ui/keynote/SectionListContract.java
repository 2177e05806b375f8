/*
 * Defines the key-note section list screen: a view that receives grouped sections, a presenter
 * contract with loadSections(), and its implementation. loadSections() shows a loading message,
 * then moves to the network executor. There it downloads two XML documents in turn and parses both
 * with a Simple XML Persister. It groups sections by section id and chapters by category id, then
 * merges them into one flat list per section-id group. Results, or an error text, are posted back
 * to the main thread, where the view is fetched again in case it has detached.
 */
package cn.talvoza.study.ui.keynote;

import android.util.SparseArray;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import cn.talvoza.study.R;
import cn.talvoza.study.data.AppExecutors;
import cn.talvoza.study.data.DataManager;
import cn.talvoza.study.data.net.ApiResponses;
import cn.talvoza.study.data.model.Chapter;
import cn.talvoza.study.data.model.ChapterResult;
import cn.talvoza.study.data.model.KeyNoteSection;
import cn.talvoza.study.ui.base.BasePresenter;
import cn.talvoza.study.ui.base.MvpPresenter;
import cn.talvoza.study.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.simpleframework.xml.core.Persister;

public final class SectionListContract {
    /**
     * Set by the private constructor that the static initializer calls, so this is non-null as
     * soon as the class is initialised.
     */
    public static SectionListContract instance = null;

    static {
        new SectionListContract();
    }

    private SectionListContract() {
        // Assigns the static field through this; the effect is the same as instance = this.
        this.instance = this;
    }

    public interface SectionListView extends MvpView {
        void showSections(SparseArray<ArrayList<KeyNoteSection>> sections,
                          SparseArray<ArrayList<ChapterResult>> chapterResults);
    }

    public interface Presenter extends MvpPresenter<SectionListView> {
        void loadSections();
    }

    /**
     * Holds the injected HTTP client and executors. Each loadSections() call starts an independent
     * background load; calls are not deduplicated.
     */
    public static final class SectionListPresenter extends BasePresenter<SectionListView> implements Presenter {

        private final OkHttpClient okHttpClient;
        private final DataManager dataManager;
        private final AppExecutors appExecutors;

        public SectionListPresenter(OkHttpClient okHttpClient, DataManager dataManager,
                                    AppExecutors appExecutors) {

            // Each check throws at once if its argument is null, so the fields below are never
            // null.
            Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");

            this.okHttpClient = okHttpClient;
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
        }


        @Override
        public void loadSections() {

            final Request sectionsRequest = new Request.Builder().url("http://content" +
                    ".example/Media/Course/english/KeyNotes/sectiontypeid_questioncategory.xml").build();
            final Request chaptersRequest = new Request.Builder().url("http://content.example/Media/Course/english/KeyNotes/questioncategoryid_chapterid.xml").build();

            {
                // Runs on the calling thread before any background work. A null view means nothing
                // is attached, and the load still proceeds.
                final SectionListView view = getMvpView();
                if (view != null) {
                    view.showMessage(R.string.loading);
                }
            }

            // OkHttp's execute() blocks, so both requests and all parsing happen on the network
            // executor, off the main thread.
            appExecutors.networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Response response;
                        ResponseBody body = null;
                        // The two requests run one after the other. If the first throws, the
                        // second never starts, and the catch block reports the failure.
                        response = okHttpClient.newCall(sectionsRequest).execute();
                        Response chaptersResponse = okHttpClient.newCall(chaptersRequest).execute();

                        // Both answers must have a success status to be parsed. If either fails,
                        // the else branch runs instead.
                        if (response.isSuccessful() && chaptersResponse.isSuccessful()) {
                            body = response.body();

                            String sectionsXml = null;
                            if (body != null) {
                                // string() reads the whole body into memory and closes it. The
                                // same body variable is reused below for the chapters answer.
                                sectionsXml = body.string();
                            }

                            body = chaptersResponse.body();

                            String chaptersXml = null;
                            if (body != null) {
                                chaptersXml = body.string();
                            }

                            // The sections XML becomes a QuestionTypeResponse and the chapters XML
                            // a ResourceListResponse. A parse error throws and is caught by the
                            // catch block.
                            ApiResponses.QuestionTypeResponse questionTypeResponse =
                                    new Persister().read(ApiResponses.QuestionTypeResponse.class, sectionsXml);

                            final ApiResponses.ResourceListResponse resourceListResponse =
                                    new Persister().read(ApiResponses.ResourceListResponse.class, chaptersXml);

                            SparseArray<ArrayList<KeyNoteSection>> sectionArray = new SparseArray<>();

                            SparseArray<ArrayList<Chapter>> chapterArray = new SparseArray<>();

                            List<KeyNoteSection> sections = questionTypeResponse.getQuestionTypeList();
                            // A null list leaves sectionArray empty, so the view later receives
                            // two empty maps.
                            if (sections != null) {
                                final int len = sections.size();

                                for (int i = 0; i < len; i++) {
                                    KeyNoteSection section = sections.get(i);
                                    // Sections are grouped by section id, and SparseArray keeps
                                    // its keys sorted. For example, sections a and b with section
                                    // id 3 and c with id 5 give 3→[a, b] and 5→[c].
                                    if (sectionArray.get(section.getSectionId()) == null) {
                                        sectionArray.put(section.getSectionId(), new ArrayList<KeyNoteSection>());
                                    }

                                    ArrayList<KeyNoteSection> sectionList = sectionArray.get(section.getSectionId());

                                    sectionList.add(section);
                                }
                            }


                            List<Chapter> chapterList = resourceListResponse.getResources();
                            if (chapterList != null) {
                                final int len = chapterList.size();

                                for (int i = 0; i < len; i++) {
                                    Chapter chapter = chapterList.get(i);

                                    // Each chapter's URL becomes the base URL followed by its own
                                    // relative URL. For example, "a/" and "b" give "a/b". This
                                    // rewrites the Chapter objects in place.
                                    String baseUrl = resourceListResponse.getBaseUrl();

                                    chapter.setChapterUrl(baseUrl + "" + chapter.getChapterUrl());

                                    // Chapters are grouped by category id. The next loop matches
                                    // these keys against each section's getId(), not its section
                                    // id.
                                    if (chapterArray.get(chapter.getCategoryId()) == null) {
                                        chapterArray.put(chapter.getCategoryId(), new ArrayList<Chapter>());
                                    }

                                    chapterArray.get(chapter.getCategoryId()).add(chapter);
                                }
                            }

                            final SparseArray<ArrayList<ChapterResult>> chapterResults = new SparseArray<>();

                            int sectionLen = sectionArray.size();

                            // Walks the section groups in ascending key order. Each group yields
                            // one list: for every section, a header entry built with true and the
                            // section name, followed by that section's chapters.
                            for (int i = 0; i < sectionLen; i++) {
                                ArrayList<ChapterResult> chapterResultList = new ArrayList<>();
                                ArrayList<KeyNoteSection> sectionList = sectionArray.valueAt(i);
                                // Every key was created together with a non-empty list above, so
                                // this check does not throw here.
                                Intrinsics.checkExpressionValueIsNotNull(sectionList, "sectionArray.valueAt(i)");
                                for (KeyNoteSection section : sectionList) {
                                    chapterResultList.add(new ChapterResult(true, section.getName(), section));

                                    // A section with no matching chapters gets an empty default,
                                    // so only its header is added. For example, sections a (id 10)
                                    // and b (id 11) with chapters x and y under 10 give [a, x, y,
                                    // b].
                                    for (Chapter chapter : chapterArray.get(section.getId(), new ArrayList<Chapter>())) {
                                        chapterResultList.add(new ChapterResult(chapter));
                                    }

                                    // This put runs once per section but always stores the same
                                    // list under the same key. The map therefore ends up holding
                                    // the full list for the group.
                                    chapterResults.put(section.getSectionId(), chapterResultList);
                                }
                            }

                            // Android allows view updates only on the main thread. The view is
                            // fetched again there because it may have detached during the
                            // download.
                            appExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final SectionListView view = getMvpView();
                                    if (view != null) {
                                        // The loading dialog is hidden before the sections are
                                        // shown. Either step is skipped if no view is attached.
                                        view.hideLoadingDialog();
                                    }

                                    {
                                        final SectionListView sectionsView = getMvpView();
                                        if (sectionsView != null) {
                                            sectionsView.showSections(sectionArray, chapterResults);
                                        }
                                    }
                                }
                            });
                        } else {
                            // The bodies are not read on this path, so both responses are closed
                            // here to release their connections.
                            response.close();
                            chaptersResponse.close();
                            appExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final SectionListView view = getMvpView();
                                    if (view != null) {
                                        // The sections answer's message is shown unless that
                                        // answer succeeded. In that case the chapters answer's
                                        // message is shown instead.
                                        view.showErrorText(response.isSuccessful() ? chaptersResponse.message() : response.message());

                                    }
                                }
                            });
                        }

                    } catch (final Throwable e) {
                        // A failed request or an answer that does not parse is shown, as a
                        // refused one is.
                        appExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The caught throwable is captured by this runnable. Its message
                                // is shown even when it is null.
                                final SectionListView view = getMvpView();
                                if (view != null) {
                                    view.showErrorText(e.getMessage());
                                }
                            }
                        });
                    }
                }

                // Rethrows any throwable, checked or not, without declaring it
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }

    }


}
