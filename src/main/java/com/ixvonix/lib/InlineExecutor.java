/*
 * Executor that runs each task at once on the calling thread; variant is stored, but both switch
 * branches do the same thing.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public final int variant;

    public InlineExecutor(int i) {
        variant = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (variant) {
            case 3:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
