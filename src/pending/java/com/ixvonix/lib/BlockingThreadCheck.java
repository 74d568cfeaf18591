/*
 * Zero-argument function that builds an error message saying a call must be made on a blocking
 * thread, naming the current thread from BlockingCallGuard's thread provider. The thread name is
 * read at each invocation, not at construction, so the one shared INSTANCE suffices.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockingThreadCheck extends Lambda implements Function0 {
    public static final BlockingThreadCheck INSTANCE = new BlockingThreadCheck();

    @Override
    public final Object invoke() {
        StringBuilder builder = FileUtils.newStringBuilder("Must be called on a blocking thread, was called on ");
        BlockingCallGuard.INSTANCE.getClass();
        return builder.append(BlockingCallGuard.threadProvider.currentThreadName()).append('.').toString();
    }

    public BlockingThreadCheck() {
        super(0);
    }
}
