/*
 * Singleton Function1 that takes a ValueHolder and returns its value field. An argument of another
 * type fails the cast, and null fails the not-null check.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenSelector extends Lambda implements Function1 {
    public static final TokenSelector INSTANCE = new TokenSelector();

    public TokenSelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ValueHolder holder = (ValueHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "$this$$receiver");
        return holder.value;
    }
}
