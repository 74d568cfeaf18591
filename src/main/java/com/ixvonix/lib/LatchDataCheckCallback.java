package com.ixvonix.lib;

import com.norsalix.art.model.SaveGameBaseData;

import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sets holder to whether the fetch returned data; an error only counts the latch down, so the
 * holder keeps its earlier value.
 */
public final class LatchDataCheckCallback implements LoginHelper.SaveGameCallback {
    public final BooleanHolder holder;
    public final CountDownLatch latch;
    public LatchDataCheckCallback(BooleanHolder holder, CountDownLatch latch) {
        this.holder = holder;
        this.latch = latch;
    }
    @Override
    public void onData(@Nullable SaveGameBaseData saveGameBaseData) {
        holder.value = saveGameBaseData != null;
        latch.countDown();
    }
    @Override
    public void onError(@NotNull RuntimeException runtimeException) {
        latch.countDown();
    }
}
