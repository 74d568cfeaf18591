package com.ixvonix.lib;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.AuthenticationAction;

import java.util.function.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a callback to {@link Function}, casting its result to an {@link Action}
 * or an {@link AuthenticationAction} depending on {@code kind}.
 */
public final class FunctionAdapter3 implements Function {

    public final int kind;
    public final Function1 function;

    public FunctionAdapter3(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }


    @Override
    public final Object apply(Object value) {
        // kind 0 casts the result to Action, any other kind to AuthenticationAction; a result of
        // the wrong type throws ClassCastException here.
        switch (kind) {
            case 0:
                return (Action) function.invoke(value);
            default:
                return (AuthenticationAction) function.invoke(value);
        }
    }
}
