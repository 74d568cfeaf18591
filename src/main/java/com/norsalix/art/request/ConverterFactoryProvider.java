/*
 * Supplies a LoganSquare converter factory, which lets Retrofit turn JSON bodies into @JsonObject
 * classes through their generated mappers. Each invoke call creates a fresh factory.
 */
package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConverterFactoryProvider extends Lambda implements Function0 {
    public static final ConverterFactoryProvider INSTANCE = new ConverterFactoryProvider();

    public ConverterFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LoganSquareConverterFactory.create();
    }
}
