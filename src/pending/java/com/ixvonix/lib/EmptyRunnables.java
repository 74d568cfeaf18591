/*
 * Shared no-op Runnable for callers that need a Runnable doing nothing; its toString returns a
 * fixed name.
 */
package com.ixvonix.lib;

public final class EmptyRunnables {

    public static final EmptyRunnable EMPTY = new EmptyRunnable();

    public static final class EmptyRunnable implements Runnable {

        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }
    }
}
