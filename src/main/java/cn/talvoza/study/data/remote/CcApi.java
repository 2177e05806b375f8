/*
 * Declares a Retrofit call that posts a form-encoded userid to WeiKe_CC_V1 and parses the reply as
 * a micro-course response.
 */
package cn.talvoza.study.data.remote;

import cn.talvoza.study.data.net.ApiResponses;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CcApi {

    @FormUrlEncoded
    @POST("WeiKe_CC_V1")
    retrofit2.Call<ApiResponses.MicroCourseResponse> fetchCc(@Field("userid") String userId);

}
