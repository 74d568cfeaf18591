/*
 * Formats a key/value pair as a query parameter: key=value, or just the key when the value is
 * null. For example, (page, 2) gives page=2, and (debug, null) gives debug.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QueryParamFormatter extends Lambda implements Function1 {
    public static final QueryParamFormatter FORMATTER = new QueryParamFormatter();
    public QueryParamFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Pair it = (Pair) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        String key = (String) it.first;
        Object value = it.second;
        return value != null ? key + '=' + value : key;
    }
}
