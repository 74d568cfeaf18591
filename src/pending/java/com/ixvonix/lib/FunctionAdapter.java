package com.ixvonix.lib;

import android.service.credentials.BeginGetCredentialOption;

import androidx.credentials.provider.CreateEntry;

import java.util.function.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 casts the result to CreateEntry and any other index casts it to
 * BeginGetCredentialOption.
 */
public final class FunctionAdapter implements Function {

    public final int index;
    public final Function1 function;

    public FunctionAdapter(int i, Function1 function) {
        this.index = i;
        this.function = function;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A result of the wrong type throws ClassCastException. A null result passes either cast.
        switch (index) {
            case 0:
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CreateEntry) function.invoke(obj);
            default:
                Function1 function2 = this.function;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (BeginGetCredentialOption) function2.invoke(obj);
        }
    }
}
