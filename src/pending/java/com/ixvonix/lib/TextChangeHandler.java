/*
 * Kotlin one-argument callback: when invoked with a non-null string, it calls store.update with
 * the key fixed at construction, ignoring the string's value, and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextChangeHandler extends Lambda implements Function1 {
    public final String key;
    public final TextStore store;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((String) it, "it");
        this.store.update(this.key);
        return Unit.INSTANCE;
    }

    public TextChangeHandler(TextStore store, String key) {
        super(1);
        this.store = store;
        this.key = key;
    }
}
