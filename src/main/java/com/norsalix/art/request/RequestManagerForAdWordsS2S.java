/*
 * Holds shared state for the conversion requests: the application context, plus two lazily built
 * objects (the OkHttp client and the LoganSquare converter) that the service factory reads when it
 * builds the Retrofit service.
 */
package com.norsalix.art.request;

import android.app.Application;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RequestManagerForAdWordsS2S {

    /**
     * Must be set before httpClient is first read. The client keeps the context it was built with,
     * so later assignments do not reach it.
     */
    public static Application appContext;

    public static final RequestManagerForAdWordsS2S INSTANCE = new RequestManagerForAdWordsS2S();

    /**
     * A default Kotlin lazy is synchronized, so the provider runs at most once on success; if it
     * throws, nothing is cached and the next read tries again.
     */
    public static final Lazy httpClient;

    public static final Lazy converterFactory;

    static {
        // the service lazy is created but never kept
        LazyKt.lazy(RequestManagerForAdWordsS2S$AdWordsServiceFactory.INSTANCE);
        httpClient = LazyKt.lazy(RequestManagerForAdWordsS2S$HttpClientProvider.INSTANCE);
        converterFactory = LazyKt.lazy(RequestManagerForAdWordsS2S$ConverterFactoryProvider.INSTANCE);
    }



    /**
     * Error body model; errorCode defaults to 0 and errorMsg to null when their keys are missing.
     */
    @JsonObject
    public static final class Error {
        @JsonField
        public int errorCode;
        @JsonField
        public String errorMsg;
    }



}
