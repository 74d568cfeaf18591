/*
 * Lazy initializer that builds the report-event Retrofit service. It uses an OkHttp client with a
 * 15-second connect timeout that follows redirects, a LoganSquare converter and a fixed base URL.
 */
package com.ixvonix.lib;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.norsalix.art.request.ReportEventApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportApiFactory extends Lambda implements
        Function0 {

    public static final ReportApiFactory INSTANCE = new ReportApiFactory();

    public ReportApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ReportApiHolder.Companion2 companion2 = ReportApiHolder.companion;
        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).followRedirects(true).build();
        Object create = new Retrofit.Builder().client(build).addConverterFactory(LoganSquareConverterFactory.a()).baseUrl("http://dev-platform.example/").build().create(ReportEventApi.class);
        // Kotlin's non-null check throws if Retrofit returns null; each invoke builds a new client
        // and a new service.
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ReportEventApi::class.java)");
        return (ReportEventApi)create;
    }
}
