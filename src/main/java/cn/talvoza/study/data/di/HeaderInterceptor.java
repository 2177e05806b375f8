/*
 * Stamps each outgoing OkHttp request with a User-Agent, then lets the chain continue; the value
 * is built once, in the constructor, from the package name and its version name.
 */
package cn.talvoza.study.data.di;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The header interceptor: every request carries a User-Agent made from the app's package name and
 * version.
 */
public final class HeaderInterceptor implements Interceptor {
    private final String userAgent;

    public HeaderInterceptor(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back here keeps a missing package from aborting construction; the header
            // then reads, for example, packageName/unknown.
            version = "unknown";
        }
        this.userAgent = context.getPackageName() + "/" + version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing User-Agent instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}
