package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Lazy factory for SubscribeApi behind RequestManager.subscribeApi.
 */
public final class SubscribeApiProvider extends FunctionBase implements ComposeNodeFactory {
    public static final SubscribeApiProvider INSTANCE = new SubscribeApiProvider();

    public SubscribeApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RequestManager.INSTANCE.getClass();
        // Like AuthApiProvider, it uses a base URL of its own but the shared OkHttpClient. The
        // paths in SubscribeApi are therefore relative to that URL.
        Retrofit expr = new Retrofit.Builder().client(((OkHttpClient)RequestManager.okHttpClient.getValue())).addConverterFactory(LoganSquareConverterFactory.create()).baseUrl("https://subscribe.service.example/v1/").build();
        SubscribeApi api = expr.create(SubscribeApi.class);
        Intrinsics.e(api, "retrofit.create(SubscribeApi::class.java)");
        return api;
    }
}
