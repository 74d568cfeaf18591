/*
 * Kotlin function reference for doNotTransformUrl that returns its String argument unchanged,
 * shared through the singleton instance.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// "doNotTransformUrl"
public final class DoNotTransformUrlFunction extends FunctionReferenceImpl implements Function1 {
    public static final DoNotTransformUrlFunction instance = new DoNotTransformUrlFunction();

    public DoNotTransformUrlFunction() {
        super(1, CoroutineLauncher.class, "doNotTransformUrl", "doNotTransformUrl(Ljava/lang/String;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Rejects null with an exception instead of returning it.
        Intrinsics.checkNotNullParameter(str, "p0");
        return str;
    }
}
