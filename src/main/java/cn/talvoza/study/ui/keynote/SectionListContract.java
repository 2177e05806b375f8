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
    public static SectionListContract instance = null;

    static {
        new SectionListContract();
    }

    private SectionListContract() {
        this.instance = this;
    }

    public interface View2 extends MvpView {
        void showSections(SparseArray<ArrayList<KeyNoteSection>> sections,
                          SparseArray<ArrayList<ChapterResult>> sectionEntities);
    }

    public interface Presenter extends MvpPresenter<View2> {
        void loadSections();
    }

    public static final class SectionListPresenter extends BasePresenter<View2> implements Presenter {

        private final OkHttpClient okHttpClient;
        private final DataManager dataManager;
        private final AppExecutors appExecutors;

        public SectionListPresenter(OkHttpClient okHttpClient, DataManager dataManager,
                                    AppExecutors appExecutors) {

            Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");

            this.okHttpClient = okHttpClient;
            this.dataManager = dataManager;
            this.appExecutors = appExecutors;
        }


        @Override
        public void loadSections() {

            final Request steps = new Request.Builder().url("http://content" +
                    ".example/Media/Course/english/KeyNotes/sectiontypeid_questioncategory.xml").build();
            final Request entities = new Request.Builder().url("http://content.example/Media/Course/english/KeyNotes/questioncategoryid_chapterid.xml").build();

            {
                final View2 view = getMvpView();
                if (view != null) {
                    view.showMessage(R.string.loading);
                }
            }

            appExecutors.networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Response response;
                        ResponseBody body = null;
                        response = okHttpClient.newCall(steps).execute();
                        Response entityresp = okHttpClient.newCall(entities).execute();

                        if (response.isSuccessful() && entityresp.isSuccessful()) {
                            body = response.body();

                            String bodystr = null;
                            if (body != null) {
                                bodystr = body.string();
                            }

                            body = entityresp.body();

                            String entitybodystr = null;
                            if (body != null) {
                                entitybodystr = body.string();
                            }

                            ApiResponses.QuestionTypeResponse questionTypeResponse =
                                    new Persister().read(ApiResponses.QuestionTypeResponse.class, bodystr);

                            final ApiResponses.ResourceListResponse resourceListResponse =
                                    new Persister().read(ApiResponses.ResourceListResponse.class, entitybodystr);

                            SparseArray<ArrayList<KeyNoteSection>> sectionArray = new SparseArray<>();

                            SparseArray<ArrayList<Chapter>> sectionEntityArray = new SparseArray<>();

                            List<KeyNoteSection> sections = questionTypeResponse.getQuestionTypeList();
                            if (sections != null) {
                                final int len = sections.size();

                                for (int i = 0; i < len; i++) {
                                    KeyNoteSection section = sections.get(i);
                                    if (sectionArray.get(section.getSectionId()) == null) {
                                        sectionArray.put(section.getSectionId(), new ArrayList<KeyNoteSection>());
                                    }

                                    ArrayList<KeyNoteSection> sectionList = sectionArray.get(section.getSectionId());

                                    sectionList.add(section);
                                }
                            }


                            List<Chapter> entityList = resourceListResponse.getResources();
                            if (entityList != null) {
                                final int len = entityList.size();

                                for (int i = 0; i < len; i++) {
                                    Chapter chapter = entityList.get(i);

                                    String baseUrl = resourceListResponse.getBaseUrl();

                                    chapter.setChapterUrl(baseUrl + "" + chapter.getChapterUrl());

                                    if (sectionEntityArray.get(chapter.getCategoryId()) == null) {
                                        sectionEntityArray.put(chapter.getCategoryId(), new ArrayList<Chapter>());
                                    }

                                    sectionEntityArray.get(chapter.getCategoryId()).add(chapter);
                                }
                            }

                            final SparseArray<ArrayList<ChapterResult>> sectionEntities = new SparseArray<>();

                            int sectionLen = sectionArray.size();

                            for (int i = 0; i < sectionLen; i++) {
                                ArrayList<ChapterResult> sectionEntityList = new ArrayList<>();
                                ArrayList<KeyNoteSection> sectionList = sectionArray.valueAt(i);
                                Intrinsics.checkExpressionValueIsNotNull(sectionList, "sectionArray.valueAt(i)");
                                for (KeyNoteSection section : sectionList) {
                                    sectionEntityList.add(new ChapterResult(true, section.getName(), section));

                                    for (Chapter chapter : sectionEntityArray.get(section.getId(), new ArrayList<Chapter>())) {
                                        sectionEntityList.add(new ChapterResult(chapter));
                                    }

                                    sectionEntities.put(section.getSectionId(), sectionEntityList);
                                }
                            }

                            appExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final View2 view = getMvpView();
                                    if (view != null) {
                                        view.hideLoadingDialog();
                                    }

                                    {
                                        final View2 viewss = getMvpView();
                                        if (viewss != null) {
                                            viewss.showSections(sectionArray, sectionEntities);
                                        }
                                    }
                                }
                            });
                        } else {
                            response.close();
                            entityresp.close();
                            appExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final View2 view = getMvpView();
                                    if (view != null) {
                                        view.showErrorText(response.isSuccessful() ? entityresp.message() : response.message());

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
                                final View2 view = getMvpView();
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
