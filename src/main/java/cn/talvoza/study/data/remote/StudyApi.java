package cn.talvoza.study.data.remote;

import cn.talvoza.study.data.net.ApiResponses;

import e.b.c_2;
import e.b.e_2;
import e.b.o;

public interface StudyApi {

    /**
     * Account and password are sent as plain strings under the keys email and pwd.
     */
    @e_2
    @o(a = "stws_BengOne/wsBengOneQuestion.asmx/BengOne_LogOn")
    e.b_2<ApiResponses.LoginResponse> logOn(@c_2(a = "email") String account,@c_2(a = "pwd")String pwd);

    /**
     * Both subject queries send the same userid and Subject pair; only the path and response type
     * differ.
     */
    @e_2
    @o(a = "stws_BengOne/wsBengOneQuestion.asmx/BengOne_GetExamByQuestionTypeList")
    e.b_2<ApiResponses.SubjectResponse> getExamByQuestionType(@c_2(a = "userid") String userId,@c_2(a = "Subject")String subject);

    @e_2
    @o(a = "stws_BengOne/wsBengOneQuestion.asmx/BengOne_GetSelfPracticeKnowledgeList")
    e.b_2<ApiResponses.KnowledgeResponse> getSelfPracticeKnowledge(@c_2(a = "userid")String userId,@c_2(a = "Subject")String subject);

    @e_2
    @o(a = "stws_Dictionary/wsDictionary.asmx/Dictionary_GetTestRequiredWordListById")
    e.b_2<ApiResponses.WordLevelResponse> getTestRequiredWordList(@c_2(a = "userid")String userId,@c_2(a = "wordcategoryid")String wordCategoryId,@c_2(a = "wordlevelid")String wordLevelId);

    /**
     * Uses the keys categoryid and frequencyid, not the wordcategoryid and wordlevelid used by the
     * call above.
     */
    @e_2
    @o(a = "stws_Dictionary/wsDictionary.asmx/Dictionary_GetTestWordFrequencyStatisticsList")
    e.b_2<ApiResponses.FrequencyResponse> getTestWordFrequencyStatistics(@c_2(a = "userid")String userId,@c_2(a = "categoryid")String categoryId,@c_2(a = "frequencyid")String frequencyId);

}
