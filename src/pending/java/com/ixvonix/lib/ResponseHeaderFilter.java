/*
 * Forwards one header key with its values to the consumer and drops Content-Length and
 * Content-Type entirely. Keys in HeaderUtils.singleValueHeaders produce one consumer call per
 * value; any other key produces a single call with the values joined, using "; " for Cookie and
 * "," otherwise.
 */
package com.ixvonix.lib;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ResponseHeaderFilter extends Lambda implements Function2 {
    public final Function2<String, String, Unit> consumer;

    public ResponseHeaderFilter(RequestHeaderAppender consumer) {
        super(2);
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        List<String> values = (List<String>) obj2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(values, "values");
        List<String> headerNames = HttpHeaderNames.names;
        if (!Intrinsics.areEqual("Content-Length", key) && !Intrinsics.areEqual("Content-Type", key)) {
            if (HeaderUtils.singleValueHeaders.contains(key)) {
                Function2<String, String, Unit> composeFunction2 = this.consumer;
                for (String str : values) {
                    composeFunction2.invoke(key, str);
                }
            } else {
                // For example, Cookie with [a=1, b=2] becomes "a=1; b=2", and Accept with [x, y]
                // becomes "x,y"; the limit of -1 means no value is cut off with "...".
                String str2 = Intrinsics.areEqual("Cookie", key) ? "; " : ",";
                this.consumer.invoke(key, CollectionsKt.joinToString(values, str2, "", "", -1, "...", null));
            }
        }
        return Unit.INSTANCE;
    }
}
