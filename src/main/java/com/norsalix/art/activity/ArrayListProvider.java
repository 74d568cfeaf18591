/*
 * Kotlin no-argument function that returns a new empty ArrayList on each invoke;
 * EventReportActivity uses it to build its lazy report list.
 */
package com.norsalix.art.activity;


import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListProvider extends Lambda implements Function0 {
    /**
     * One shared instance, since the function holds no state.
     */
    public static final ArrayListProvider INSTANCE = new ArrayListProvider();

    public ArrayListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}
