/*
 * Function0 that wraps ExecutorRegistry.Companion.isBlockingThread: it returns true when the name
 * from getThreadName starts with "Firebase Blocking Thread #", compared case-sensitively.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BlockingThreadCheck2 extends FunctionRef implements Function0 {
    public BlockingThreadCheck2(ExecutorRegistry.Companion receiver) {
        super(0, receiver, ExecutorRegistry.Companion.class, "isBlockingThread", "isBlockingThread()Z", 0);
    }

    @Override
    public final Object invoke() {
        ((ExecutorRegistry.Companion) receiver).getClass();
        String threadName = ExecutorRegistry.Companion.getThreadName();
        return StringsKt.startsWith(threadName, "Firebase Blocking Thread #", false);
    }
}
