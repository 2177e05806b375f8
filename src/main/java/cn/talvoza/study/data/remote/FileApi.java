/*
 * Declares a Retrofit download whose full URL is given on each call.
 */
package cn.talvoza.study.data.remote;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    @GET
    @Streaming
    retrofit2.Call<ResponseBody> downloadFile(@Url String fileUrl);

}
