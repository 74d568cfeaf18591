/*
 * Wraps a zero-argument function reference whose invoke returns true when called on a thread other
 * than the main looper's.
 */
package com.ixvonix.lib;

import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MainThreadCheckFunction extends FunctionReferenceImpl implements Function0 {
    public MainThreadCheckFunction(MainThreadChecker.Companion companion) {
        // Arity 0 matches Function0, and the "()Z" descriptor marks a no-argument method returning
        // boolean.
        super(0, companion, MainThreadChecker.Companion.class, "isNotMainThread", "isNotMainThread()Z", 0);
    }

    @Override
    public final Object invoke() {
        // True off the main thread. Looper.isCurrentThread needs API 23.
        return !Looper.getMainLooper().isCurrentThread();
    }
}
