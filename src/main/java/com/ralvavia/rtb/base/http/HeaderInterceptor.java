/*
 * Adds fixed client headers to every outgoing OkHttp request (app version, platform, source,
 * device brand and model, OS release), plus tk, read from RtbApplication.userName when each
 * request is sent.
 */
package com.ralvavia.rtb.base.http;

import android.os.Build;

import com.ralvavia.rtb.application.RtbApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
       return chain.proceed(chain.request().newBuilder()
                .addHeader("version", "1.4.6")
                .addHeader("tk", RtbApplication.userName)
                .addHeader("platform", "android")
                .addHeader("source", "rtb")
                .addHeader("model", Build.BRAND + " " + Build.MODEL)
                .addHeader("os", Build.VERSION.RELEASE).build());
    }
}
