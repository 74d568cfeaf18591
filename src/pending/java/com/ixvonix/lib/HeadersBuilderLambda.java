package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeadersBuilderLambda extends Lambda implements Function1 {
    public final ConfigProvider $headers;
    public final ContentInfo $contentInfo;

    public HeadersBuilderLambda(ConfigProvider headers, ContentInfo contentInfo) {
        super(1);
        this.$headers = headers;
        this.$contentInfo = contentInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a HeaderMapBuilder, or the cast throws ClassCastException.
        ValuesBuilder builder = (HeaderMapBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$buildHeaders");
        // The given headers are added first, then the content headers. Both are appended, so a
        // name in both keeps both values.
        builder.appendAll(this.$headers);
        builder.appendAll(this.$contentInfo.getHeaders());
        return Unit.INSTANCE;
    }
}
