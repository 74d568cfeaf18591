/*
 * ThreadFactory that wraps each runnable in a new, unstarted thread, all named
 * BlockCanary-File-IO. A null runnable fails the Kotlin parameter check.
 */
package com.ixvonix.lib;

import java.util.concurrent.ThreadFactory;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class IoThreadFactory implements ThreadFactory{

    public final String threadName = "BlockCanary-File-IO";

    @Override
    @NotNull
    public final Thread newThread(@NotNull Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        return new Thread(runnable, threadName);
    }


}
