/*
 * Adapts two kinds of test to java.util.function.Predicate, chosen by kind. Kind 0 forwards to a
 * Kotlin one-argument function, and any other kind matches a DateParts value against a fixed date
 * string.
 */
package com.ixvonix.lib;

import com.paintColor.calendarview.weiget.CalendarView;

import java.io.Serializable;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPredicate2 implements Predicate {

    public final int kind;
    public final Object argument;

    public FilterPredicate2(Serializable argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                Function1 function = (Function1) this.argument;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Unboxing the function's result throws if it returns null instead of a Boolean.
                return ((Boolean) function.invoke(value)).booleanValue();
            default:
                String date = (String) this.argument;
                DateParts parts = (DateParts) value;
                int calendarFlag = CalendarView.q;
                // The comparison runs from the value's side, so a null stored string simply yields
                // false.
                return parts.toDateString().equals(date);
        }
    }
}
