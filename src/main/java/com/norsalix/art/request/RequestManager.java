package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton holding the shared HTTP client and the Retrofit API instances built on it.
 */
public final class RequestManager {

    @NotNull
    public static final RequestManager INSTANCE = new RequestManager();

    public static final String TAG = RequestManager.class.getSimpleName();
    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes (50 MiB). This is the response cache limit in
     * OkHttpClientProvider.
     */
    public static final long CACHE_SIZE_BYTES = 1024 * 1024 * 50;

    /**
     * Retrofit requires a base URL with a path to end in "/". Both base URL constants do. Both
     * point at the local content server (stubs/java/example/service/ContentServer.java); the
     * system property art.api.url moves them.
     */
    @NotNull
    public static final String DEV_BASE_URL = System.getProperty("art.api.url", "http://127.0.0.1:8420/v1/");

    @NotNull
    public static final String BASE_URL = System.getProperty("art.api.url", "http://127.0.0.1:8420/v1/");

    @NotNull
    public static final Lazy commonApi = LazyKt.lazy(CommonApiProvider.INSTANCE);
    @NotNull
    public static final Lazy colorApi = LazyKt.lazy(ColorApiProvider.INSTANCE);
    @NotNull
    public static final Lazy authApi = LazyKt.lazy(AuthApiProvider.INSTANCE);

    static {
        // The lazy value is created but not kept.
        LazyKt.lazy(DevColorApiProvider.INSTANCE);
    }

    @NotNull
    public static final Lazy devCommonApi = LazyKt.lazy(DevCommonApiProvider.INSTANCE);
    @NotNull
    public static final Lazy subscribeApi = LazyKt.lazy(SubscribeApiProvider.INSTANCE);
    @NotNull
    public static final Lazy okHttpClient = LazyKt.lazy(OkHttpClientProvider.INSTANCE);

    static {
        // The lazy value is created but not kept.
        LazyKt.lazy(ConverterFactoryProvider.INSTANCE);
    }

    /**
     * Both getters lock the same singleton. Creating one API therefore waits on the other, while
     * fields read directly skip this lock.
     */
    @NotNull
    public final synchronized AuthApi getAuthApi() {
        return (AuthApi) authApi.getValue();
    }

    @NotNull
    public final synchronized CommonApi getCommonApi() {
        return (CommonApi) commonApi.getValue();
    }

    /**
     * Answers are handed over on the main thread, where the list sources set their LiveData (what
     * Retrofit does on Android by itself, but not on a plain JVM).
     */
    static final java.util.concurrent.Executor MAIN_THREAD = command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command);

    /**
     * Builds a new Retrofit on the shared client for each call. The ref parameter is not read.
     */
    public static final CommonApi createCommonApi(RequestManager ref, String baseUrl) {
        Retrofit expr = new Retrofit.Builder().client((OkHttpClient) okHttpClient.getValue()).callbackExecutor(MAIN_THREAD)
                .addConverterFactory(LoganSquareConverterFactory.create()).baseUrl(baseUrl).build();
        CommonApi api = expr.create(CommonApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(CommonApi::class.java)");
        return api;
    }

    /**
     * Same construction as createCommonApi, but for ColorApi.
     */
    public static final ColorApi createColorApi(RequestManager ref, String baseUrl) {
        Retrofit expr = new Retrofit.Builder().client(((OkHttpClient) okHttpClient.getValue())).callbackExecutor(MAIN_THREAD)
                .addConverterFactory(LoganSquareConverterFactory.create()).baseUrl(baseUrl).build();
        ColorApi api = expr.create(ColorApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ColorApi::class.java)");
        return api;
    }

    /**
     * Error body. The JSON keys equal the field names, and errorCode stays 0 when the key is
     * absent.
     */
    @JsonObject
    public static final class Error {
        @JsonField
        public int errorCode;
        @org.jetbrains.annotations.Nullable
        @JsonField
        public String errorMsg;
    }

}
