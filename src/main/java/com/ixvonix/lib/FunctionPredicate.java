/*
 * Adapts a Kotlin one-argument function into a java.util.function.Predicate by casting its result
 * to Boolean and unboxing it.
 */
package com.ixvonix.lib;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    @Override
    public final boolean test(Object value) {
        Function1 function = this.function;
        // A null or non-Boolean result from the function throws here.
        return ((Boolean) function.invoke(value)).booleanValue();
    }

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }
}
