package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.RuntimeChecks;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the ColorApiForAdWordsS2S service. Calling it forces httpClient, and therefore requires
 * appContext to be set.
 */
public final class RequestManagerForAdWordsS2S$AdWordsServiceFactory extends LambdaBase implements NoArgFunction {
    public static final RequestManagerForAdWordsS2S$AdWordsServiceFactory INSTANCE
            = new RequestManagerForAdWordsS2S$AdWordsServiceFactory();

    public RequestManagerForAdWordsS2S$AdWordsServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The base URL ends in "/" so that the relative path on postEvent resolves under it.
        Object service = new Retrofit.Builder().client((OkHttpClient) RequestManagerForAdWordsS2S.httpClient.getValue()).addConverterFactory((LoganSquareConverterFactory) RequestManagerForAdWordsS2S.converterFactory.getValue()).baseUrl("https://www.googleadservices.com/").build().create(ColorApiForAdWordsS2S.class);
        // Fails fast with the named expression if create returns null.
        RuntimeChecks.checkNotNullValue(service, "retrofit.create(ColorApiForAdWordsS2S::class.java)");
        return (ColorApiForAdWordsS2S) service;
    }
}
