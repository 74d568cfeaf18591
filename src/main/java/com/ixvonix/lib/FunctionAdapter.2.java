package com.ixvonix.lib;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.CredentialEntry;

import java.util.function.Function;

public final class FunctionAdapter
implements Function {
    public final int switchingField;
    public final Callback4 function;

    public FunctionAdapter(int n, Callback4 callback4) {
        this.switchingField = n;
        this.function = callback4;
    }

    @Override
    public final Object apply(Object object) {
        // Any nonzero value casts the result to Action, and 0 casts it to CredentialEntry. A
        // result of another type throws ClassCastException.
        if (this.switchingField != 0) {
            Callback4 callback4 = this.function;
            Intrinsics.checkNotNullParameter(callback4, "$tmp0");
            return (Action)callback4.invoke(object);
        }
        Callback4 callback4 = this.function;
        Intrinsics.checkNotNullParameter(callback4, "$tmp0");
        return (CredentialEntry)callback4.invoke(object);
    }
}
