package com.ixvonix.lib;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the result of one image preload: a failure clears the shared success flag, and every
 * result counts the latch down once.
 */
public final class PreloadResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SerializableBoolean success;
    public final CountDownLatch latch;

    public PreloadResultHandler(SerializableBoolean success, CountDownLatch latch) {
        super(1);
        this.success = success;
        this.latch = latch;
    }

    @Override
    public final Unit invoke(Boolean loaded) {
        // Failures only clear the flag and successes never set it, so one failed preload marks the
        // whole batch failed.
        if (!loaded) {
            success.value = false;
        }
        // Failures count down too, so a waiting thread is released once every preload has
        // reported.
        latch.countDown();
        return Unit.INSTANCE;
    }
}
