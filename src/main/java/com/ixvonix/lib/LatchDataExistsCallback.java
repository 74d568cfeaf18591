/*
 * Lets a waiting thread learn whether saved data exists. The holder is set to true only for a
 * non-null record, and it is written before countDown so the value is ready when await returns.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.SaveGameBaseData;

import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class LatchDataExistsCallback implements LoginHelper.SaveGameCallback {
    public final Ref.BooleanRef holder;
    public final CountDownLatch latch;
    public LatchDataExistsCallback(Ref.BooleanRef holder, CountDownLatch latch) {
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
        // The latch is released even on failure, so an awaiting caller never hangs; the holder is
        // left unchanged.
        latch.countDown();
    }
}
