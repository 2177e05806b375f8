/*
 * Implements the combined ApiServices interface by delegating each method to whichever of the four
 * remote API interfaces declares it. Login and the study queries go to StudyApi, downloads go to
 * FileApi, the recommendation list goes to RecommendApi, and fetchCc goes to CcApi. No method adds
 * logic of its own: each returns the Call that the underlying interface produces, with arguments
 * passed through unchanged.
 */
package cn.talvoza.study.data.net;

import okhttp3.ResponseBody;

import cn.talvoza.study.data.remote.CcApi;
import cn.talvoza.study.data.remote.FileApi;
import cn.talvoza.study.data.remote.RecommendApi;
import cn.talvoza.study.data.remote.StudyApi;

import retrofit2.Call;

public final class RemoteApiService implements ApiServices {
    private final StudyApi studyApi;
    private final RecommendApi recommendApi;
    private final CcApi ccApi;
    private final FileApi fileApi;

    /**
     * Stores the four interfaces as given, without null checks; a null one fails only when a
     * method routed to it is called.
     */
    public RemoteApiService(StudyApi studyApi,
                      RecommendApi recommendApi,
                      CcApi ccApi,
                      FileApi fileApi) {
        this.studyApi = studyApi;
        this.recommendApi = recommendApi;
        this.ccApi = ccApi;
        this.fileApi = fileApi;
    }

    @Override
    public Call<ApiResponses.LoginResponse> logOn(String email, String pwd) {
        return studyApi.logOn(email, pwd);
    }

    @Override
    public Call<ResponseBody> downloadFile(String fileUrl) {
        return fileApi.downloadFile(fileUrl);
    }

    @Override
    public Call<ApiResponses.MicroCourseResponse> getRecommendList() {
        return recommendApi.getRecommendList();
    }

    @Override
    public Call<ApiResponses.MicroCourseResponse> fetchCc(String userid) {
        return ccApi.fetchCc(userid);
    }

    @Override
    public Call<ApiResponses.SubjectResponse> getExamByQuestionType(String userid, String subject) {
        return studyApi.getExamByQuestionType(userid, subject);
    }

    @Override
    public Call<ApiResponses.KnowledgeResponse> getSelfPracticeKnowledge(String userid, String subject) {
        return studyApi.getSelfPracticeKnowledge(userid, subject);
    }

    @Override
    public Call<ApiResponses.FrequencyResponse> getTestWordFrequencyStatistics(String userid, String categoryid, String frequencyid) {
        return studyApi.getTestWordFrequencyStatistics(userid, categoryid, frequencyid);
    }

    @Override
    public Call<ApiResponses.WordLevelResponse> getTestRequiredWordList(String userid, String wordcategoryid, String wordlevelid) {
        return studyApi.getTestRequiredWordList(userid, wordcategoryid, wordlevelid);
    }
}
