package com.norsalix.art.request;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;

public final class RequestManagerForAdWordsS2S$ConverterFactoryProvider extends LambdaBase implements NoArgFunction {
    public static final RequestManagerForAdWordsS2S$ConverterFactoryProvider INSTANCE
            = new RequestManagerForAdWordsS2S$ConverterFactoryProvider();

    public RequestManagerForAdWordsS2S$ConverterFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoganSquareConverterFactory();
    }
}
