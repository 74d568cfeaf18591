/*
 * Builds the SubscribeApi for RequestManager.subscribeApi on first read. It uses the shared OkHttp
 * client but a fixed base URL of its own, not BASE_URL.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscribeApiProvider extends Lambda implements Function0 {
    public static final SubscribeApiProvider INSTANCE = new SubscribeApiProvider();

    public SubscribeApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RequestManager.INSTANCE.getClass();
        // No callbackExecutor is set here, so async callbacks use Retrofit's platform default
        // instead of the MAIN_THREAD executor used by createCommonApi and createColorApi.
        Retrofit expr = new Retrofit.Builder().client(((OkHttpClient)RequestManager.okHttpClient.getValue())).addConverterFactory(LoganSquareConverterFactory.create()).baseUrl("https://subscribe.service.example/v1/").build();
        SubscribeApi api = expr.create(SubscribeApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SubscribeApi::class.java)");
        return api;
    }
}
