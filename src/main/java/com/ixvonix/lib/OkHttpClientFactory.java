/*
 * Shared zero-argument function whose every invoke builds and returns a new OkHttpClient with
 * default settings, so no client is reused between calls.
 */
package com.ixvonix.lib;

import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OkHttpClientFactory extends Lambda implements Function0 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}
