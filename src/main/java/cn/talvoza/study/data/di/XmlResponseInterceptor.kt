/*
 * Unwraps XML envelope responses for OkHttp: the text of a successful response is parsed by a
 * Simple XML Persister into ApiResponse, and its body field becomes the new response body,
 * gunzipped from Base64 when the raw text mentions base64Binary. If parsing or decoding throws,
 * the raw text goes on unchanged, and the passed-on text is logged either way.
 */
package cn.talvoza.study.data.di

import cn.talvoza.study.data.net.ApiResponses
import cn.talvoza.study.util.AppLogger
import cn.talvoza.study.util.GzipBase64Utils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister
import java.io.IOException
import java.nio.charset.Charset

class XmlResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Failed responses are closed and thrown as IOException, so callers never get an error
        // body.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Response Failed Code:" + response.code() + " " + response.message())
        }
        val responseBody = response.body() ?: throw IOException("Empty Response Body")
        var bodyStr: String
        val newBuilder = response.newBuilder()
        // Without a declared charset the server sends GB2312
        bodyStr = if (responseBody.contentType().toString().contains("charset")) {
            responseBody.string()
        } else {
            // A null content type prints as "null", so it is also read as GB2312.
            responseBody.source().readString(Charset.forName("gb2312"))
        }
        try {
            val persister = Persister()
            val apiResponse: ApiResponses.ApiResponse =
                persister.read<ApiResponses.ApiResponse>(ApiResponses.ApiResponse::class.java, bodyStr)

            val xml: String
            if (bodyStr.contains("base64Binary")) {
                // A null body makes !! throw, and the catch below then passes the raw text on.
                xml = GzipBase64Utils.INSTANCE.decompressBase64(apiResponse.body!!)
            } else {
                xml = apiResponse.body!!
            }
            AppLogger.log(xml)

            // The original body was read above, so a new one with the same content type replaces
            // it.
            newBuilder.body(ResponseBody.create(responseBody.contentType(), xml))
        } catch (e: Exception) {
            // Not a wrapped response: pass the raw body on
            AppLogger.log(bodyStr)

            newBuilder.body(ResponseBody.create(responseBody.contentType(), bodyStr))
        }
        return newBuilder.build()
    }
}
