/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate, so a Kotlin lambda returning a
 * Boolean can be used wherever Java expects a Predicate.
 */
package com.ixvonix.lib;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionPredicate2 implements Predicate {

    public final Function1 function;

    public FunctionPredicate2(Function1 consumer2) {
        this.function = consumer2;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The function must return a Boolean: any other type throws ClassCastException, and a null
        // result throws NullPointerException on unboxing.
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
