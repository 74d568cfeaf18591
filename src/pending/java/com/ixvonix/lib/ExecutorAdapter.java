/*
 * Adapts a target object to Executor, using the type code fixed at construction to choose how each
 * Runnable is dispatched.
 */
package com.ixvonix.lib;

import android.os.Handler;

import io.bidmachine.media3.common.SimpleBasePlayer;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int type;
    public final Object target;

    public ExecutorAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Types 0 and 1 both post to the target as a Handler; any other code hands the runnable to
        // SimpleBasePlayer.s. The target must match its code, or the cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                ((Handler) this.target).post(runnable);
                return;
            default:
                SimpleBasePlayer.s((SimpleBasePlayer) this.target, runnable);
                return;
        }
    }
}
