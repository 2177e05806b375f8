package cn.talvoza.study.data.net;

import c.ad;

import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;

import e.b_2;

/**
 * Routes each ApiServices call to one of four remote interfaces, chosen by its type. Login, exam,
 * knowledge and word-list calls go to StudyApi, recommendations to RecommendApi, fetchCc to CcApi,
 * and downloads to FileApi. Call objects are returned unchanged, with no retry, caching or mapping
 * here.
 */
public final class RemoteApiService implements ApiServices {
    private final StudyApi apiDoBankService;
    private final RecommendApi apiCommonService;
    private final CcApi apiDiskService;
    private final FileApi apiService;

    /**
     * Parameter order must match RemoteApiService_Factory.newInstance(). Two of the four types
     * share no supertype, so a swap would fail to compile, but renaming the fields would not.
     */
    public RemoteApiService(StudyApi apiDoBankService,
                      RecommendApi apiCommonService,
                      CcApi apiDiskService,
                      FileApi apiService) {
        this.apiDoBankService = apiDoBankService;
        this.apiCommonService = apiCommonService;
        this.apiDiskService = apiDiskService;
        this.apiService = apiService;
    }

    @Override
    public b_2<ApiResponses.LoginResponse> logOn(String email, String pwd) {
        return apiDoBankService.logOn(email, pwd);
    }

    @Override
    public b_2<ad> downloadFile(String fileUrl) {
        return apiService.downloadFile(fileUrl);
    }

    @Override
    public b_2<ApiResponses.MicroCourseResponse> getRecommendList() {
        return apiCommonService.getRecommendList();
    }

    @Override
    public b_2<ApiResponses.MicroCourseResponse> fetchCc(String userid) {
        return apiDiskService.fetchCc(userid);
    }

    @Override
    public b_2<ApiResponses.SubjectResponse> getExamByQuestionType(String userid, String subject) {
        return apiDoBankService.getExamByQuestionType(userid, subject);
    }

    @Override
    public b_2<ApiResponses.KnowledgeResponse> getSelfPracticeKnowledge(String userid, String subject) {
        return apiDoBankService.getSelfPracticeKnowledge(userid, subject);
    }

    @Override
    public b_2<ApiResponses.FrequencyResponse> getTestWordFrequencyStatistics(String userid, String categoryid, String frequencyid) {
        return apiDoBankService.getTestWordFrequencyStatistics(userid, categoryid, frequencyid);
    }

    @Override
    public b_2<ApiResponses.WordLevelResponse> getTestRequiredWordList(String userid, String wordcategoryid, String wordlevelid) {
        return apiDoBankService.getTestRequiredWordList(userid, wordcategoryid, wordlevelid);
    }
}
