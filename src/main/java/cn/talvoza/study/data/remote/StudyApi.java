/*
 * Declares Retrofit endpoints for logging on, for fetching question-type and knowledge lists for a
 * subject, and for fetching test word lists and word-frequency statistics. Each method posts
 * form-encoded fields to a path relative to the client's base URL. Each returns a Call that does
 * nothing until the caller executes or enqueues it.
 */
package cn.talvoza.study.data.remote;

import cn.talvoza.study.data.net.ApiResponses;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyApi {

    /**
     * The account argument is sent under the form field email, and field names go out exactly as
     * written, such as Subject with a capital S.
     */
    @FormUrlEncoded
    @POST("stws_BengOne/wsBengOneQuestion.asmx/BengOne_LogOn")
    retrofit2.Call<ApiResponses.LoginResponse> logOn(@Field("email") String account,@Field("pwd")String pwd);

    @FormUrlEncoded
    @POST("stws_BengOne/wsBengOneQuestion.asmx/BengOne_GetExamByQuestionTypeList")
    retrofit2.Call<ApiResponses.SubjectResponse> getExamByQuestionType(@Field("userid") String userId,@Field("Subject")String subject);

    @FormUrlEncoded
    @POST("stws_BengOne/wsBengOneQuestion.asmx/BengOne_GetSelfPracticeKnowledgeList")
    retrofit2.Call<ApiResponses.KnowledgeResponse> getSelfPracticeKnowledge(@Field("userid")String userId,@Field("Subject")String subject);

    /**
     * Parameter names differ from the field names sent. The category and level ids are passed as
     * plain strings.
     */
    @FormUrlEncoded
    @POST("stws_Dictionary/wsDictionary.asmx/Dictionary_GetTestRequiredWordListById")
    retrofit2.Call<ApiResponses.WordLevelResponse> getTestRequiredWordList(@Field("userid")String userId,@Field("wordcategoryid")String wordCategoryId,@Field("wordlevelid")String wordLevelId);

    @FormUrlEncoded
    @POST("stws_Dictionary/wsDictionary.asmx/Dictionary_GetTestWordFrequencyStatisticsList")
    retrofit2.Call<ApiResponses.FrequencyResponse> getTestWordFrequencyStatistics(@Field("userid")String userId,@Field("categoryid")String categoryId,@Field("frequencyid")String frequencyId);

}
