package com.ixvonix.lib;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.CredentialEntry;

import java.util.function.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to java.util.function.Function, casting the result to one of two
 * credential provider types chosen at construction.
 */
public final class EntryFunctionAdapter
implements Function {
    public final int switchingField;
    public final Function1 function;

    public EntryFunctionAdapter(int n, Function1 callback4) {
        this.switchingField = n;
        this.function = callback4;
    }

    @Override
    public final Object apply(Object object) {
        // Any nonzero value casts the result to Action, and 0 casts it to CredentialEntry. A
        // result of another type throws ClassCastException.
        if (this.switchingField != 0) {
            Function1 callback4 = this.function;
            // Throws NullPointerException if the wrapped function is null, before it is invoked.
            Intrinsics.checkNotNullParameter(callback4, "$tmp0");
            return (Action)callback4.invoke(object);
        }
        Function1 callback4 = this.function;
        Intrinsics.checkNotNullParameter(callback4, "$tmp0");
        return (CredentialEntry)callback4.invoke(object);
    }
}
