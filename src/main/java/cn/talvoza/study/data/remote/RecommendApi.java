/*
 * Declares a Retrofit POST with no fields that fetches the recommended micro-course list.
 */
package cn.talvoza.study.data.remote;

import cn.talvoza.study.data.net.ApiResponses;

import retrofit2.http.POST;

public interface RecommendApi {

    @POST("YouShiAPI_Common_Recommand_WeiKe_List_V1")
    retrofit2.Call<ApiResponses.MicroCourseResponse> getRecommendList();

}
