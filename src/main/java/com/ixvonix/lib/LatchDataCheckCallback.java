/*
 * Passes the result of an asynchronous save-game lookup to a blocked thread. Whether a record
 * exists is written into the shared holder before the latch is released, so a thread returning
 * from await can read it.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.SaveGameBaseData;

import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class LatchDataCheckCallback implements LoginHelper.SaveGameCallback {
    public final Ref.BooleanRef holder;
    public final CountDownLatch latch;
    public LatchDataCheckCallback(Ref.BooleanRef holder, CountDownLatch latch) {
        this.holder = holder;
        this.latch = latch;
    }
    @Override
    public void onData(@Nullable SaveGameBaseData saveGameBaseData) {
        holder.element = saveGameBaseData != null;
        latch.countDown();
    }
    @Override
    public void onError(@NotNull RuntimeException runtimeException) {
        // Counting down on error as well stops a waiter from blocking forever; the holder keeps
        // whatever value it had before.
        latch.countDown();
    }
}
