/*
 * Builds the AuthApi client the first time RequestManager.authApi is read, since that lazy wraps
 * INSTANCE and calls invoke once. The result is then reused through getAuthApi.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthApiProvider extends Lambda implements Function0 {
    public static final AuthApiProvider INSTANCE = new AuthApiProvider();

    public AuthApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RequestManager.INSTANCE.getClass();
        // Uses the shared OkHttp client from RequestManager and a fixed base URL, not BASE_URL. No
        // callbackExecutor is set, so async callbacks go to Retrofit's platform default rather
        // than MAIN_THREAD.
        Retrofit expr = new Retrofit.Builder().client(((OkHttpClient) RequestManager.okHttpClient.getValue())).addConverterFactory(LoganSquareConverterFactory.create()).baseUrl("https://user.service.example/v1/").build();
        AuthApi api = expr.create(AuthApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(AuthApi::class.java)");
        return api;
    }
}
