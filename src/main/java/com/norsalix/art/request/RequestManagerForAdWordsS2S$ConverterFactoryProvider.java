/*
 * A zero-argument function that returns a new LoganSquare converter for Retrofit; the
 * converterFactory lazy runs it once and keeps the result.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestManagerForAdWordsS2S$ConverterFactoryProvider extends Lambda implements Function0 {
    public static final RequestManagerForAdWordsS2S$ConverterFactoryProvider INSTANCE
            = new RequestManagerForAdWordsS2S$ConverterFactoryProvider();

    public RequestManagerForAdWordsS2S$ConverterFactoryProvider() {
        // Arity 0 tells the Lambda base class that invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoganSquareConverterFactory();
    }
}
