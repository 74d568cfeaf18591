/*
 * Callback interface that receives progress against a duration and single time ticks, all as
 * longs.
 */
package com.ixvonix.lib;

public interface TimeListener {
    void onProgress(long progress, long duration);

    void onTick(long time);
}
