package com.ixvonix.lib;

import okhttp3.OkHttpClient;

/**
 * Each invoke builds a new OkHttpClient with default settings. No client is shared between calls.
 */
public final class OkHttpClientFactory extends LambdaBase implements NoArgFunction {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}
