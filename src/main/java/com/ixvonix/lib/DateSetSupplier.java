/*
 * A stateless Kotlin zero-argument function whose shared INSTANCE returns a new, empty ArrayList
 * on every invoke call.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateSetSupplier extends Lambda implements Function0 {
    public static final DateSetSupplier INSTANCE = new DateSetSupplier();

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }

    public DateSetSupplier() {
        super(0);
    }
}
