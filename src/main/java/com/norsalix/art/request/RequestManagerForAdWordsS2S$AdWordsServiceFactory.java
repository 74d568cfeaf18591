/*
 * A zero-argument function that builds the Retrofit service for ColorApiForAdWordsS2S, using the
 * HTTP client and converter held as lazies in RequestManagerForAdWordsS2S.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestManagerForAdWordsS2S$AdWordsServiceFactory extends Lambda implements Function0 {
    public static final RequestManagerForAdWordsS2S$AdWordsServiceFactory INSTANCE
            = new RequestManagerForAdWordsS2S$AdWordsServiceFactory();

    public RequestManagerForAdWordsS2S$AdWordsServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each getValue builds the client or converter on first use and returns the cached one
        // afterwards, so the client lazy needs appContext already set. Each invoke builds a fresh
        // Retrofit and proxy.
        Object service = new Retrofit.Builder().client((OkHttpClient) RequestManagerForAdWordsS2S.httpClient.getValue()).addConverterFactory((LoganSquareConverterFactory) RequestManagerForAdWordsS2S.converterFactory.getValue()).baseUrl("https://www.googleadservices.com/").build().create(ColorApiForAdWordsS2S.class);
        // Throws, naming the given expression, if create returned null; this check runs before the
        // cast.
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ColorApiForAdWordsS2S::class.java)");
        return (ColorApiForAdWordsS2S) service;
    }
}
