package com.ixvonix.lib;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final Callback4 function;

    @Override
    public final boolean test(Object value) {
        Callback4 function = this.function;
        // The callback must return a non-null Boolean, or this line throws.
        return ((Boolean) function.invoke(value)).booleanValue();
    }

    public FunctionPredicate(Callback4 function) {
        this.function = function;
    }
}
