/*
 * Base for work that repeats on MainHandlerProvider's handler. Each tick calls the optional
 * listener, then the subclass's onTick, then reposts itself while running is true. start and stop
 * flip the shared running flag and remove any queued tick, so restarting drops the queued tick
 * before posting a new one.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class RepeatingTask {
    public final long intervalMillis;
    public final TickListener listener;
    @NotNull
    public AtomicBoolean running;
    public final Runnable tickRunnable;

    public interface TickListener {
        void onTick();
    }

    public RepeatingTask(long intervalMillis, @Nullable TickListener listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
        // 初始化标记为已停止
        running = new AtomicBoolean(false);
        tickRunnable = new Runnable() {
            @Override
            public final void run() {
                TickListener listener = RepeatingTask.this.listener;
                if (listener != null) {
                    listener.onTick();
                }
                RepeatingTask.this.onTick();
                if (RepeatingTask.this.running.get()) {
                    // Checked after both callbacks, so stop() called from the listener or onTick
                    // ends the chain without another post.
                    MainHandlerProvider.Companion.mainHandler.postDelayed(this, RepeatingTask.this.getIntervalOrDefault());
                }
            }
        };
    }

    public final long getIntervalOrDefault() {
        long interval = intervalMillis;
        // Non-positive intervals fall back to 300 ms: 0 or -5 give 300, while 1000 stays 1000.
        return interval <= 0L ? 300L : interval;
    }

    public void start() {
        if (this.running.get()) {
            return;
        }
        this.running.set(true);
        MainHandlerProvider.Companion.mainHandler.removeCallbacks(this.tickRunnable);
        // AppContextHolder.context must be set before start, or this throws
        // UninitializedPropertyAccessException.
        if (AppContextHolder.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // the first tick runs after a fixed 800 ms delay
        MainHandlerProvider.Companion.mainHandler.postDelayed(tickRunnable, (long) (1000L * 0.8F));
    }

    public final void stop() {
        if (!this.running.get()) {
            return;
        }
        this.running.set(false);
        MainHandlerProvider.Companion.mainHandler.removeCallbacks(this.tickRunnable);
    }

    public abstract void onTick();
}
