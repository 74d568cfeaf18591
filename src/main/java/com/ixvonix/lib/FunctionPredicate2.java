package com.ixvonix.lib;

import java.util.function.Predicate;

/**
 * Adapts a Boolean-returning Consumer2 into a Predicate; a null or non-Boolean result throws on
 * cast or unboxing.
 */
public final class FunctionPredicate2 implements Predicate {

    public final Consumer2 function;

    public FunctionPredicate2(Consumer2 consumer2) {
        this.function = consumer2;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Consumer2 function = this.function;
        RuntimeChecks.checkParameterNotNull(function, "$tmp0");
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
