/*
 * Single shared lambda that builds the error message for a call made on the main thread, appending
 * the current thread's description and a closing period.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainThreadGuard extends Lambda implements Function0 {
    public static final MainThreadGuard instance = new MainThreadGuard();

    public MainThreadGuard() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder builder = StringBuilders.startWith("Must not be called on a main thread, was called on ");
        return builder.append(ThreadGuard.checker.describeCurrentThread()).append('.').toString();
    }
}
