/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.ixvonix.lib;

public final class SystemTimeProvider implements TimeProvider {
    @Override
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
