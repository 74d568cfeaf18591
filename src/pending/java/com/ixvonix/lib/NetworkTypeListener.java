/*
 * When the network type changes, resets a shared bandwidth tracker so that estimates restart from
 * an initial bitrate for the new type. Every read and write happens while holding the tracker's
 * lock, so other code touching these fields must lock on the same tracker.
 */
package com.ixvonix.lib;

public final class NetworkTypeListener implements DisplayListener.NetworkTypeCallback {
    public final NetworkSpeedTracker tracker;

    public NetworkTypeListener(NetworkSpeedTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        NetworkSpeedTracker tracker = this.tracker;
        synchronized (tracker) {
            int previousType = tracker.networkType;
            // Skipped when the type is unchanged, or when a type is already recorded and
            // resetOnNetworkTypeChange is false. For example, a first report of 2 (previous type
            // 0) goes ahead, while a later change from 2 to 3 goes ahead only when reset is on.
            if ((previousType != 0 && (tracker.resetOnNetworkTypeChange == false)) || previousType == networkType) {
                return;
            }

            tracker.networkType = networkType;
            // Types 0, 1 and 8 are recorded but leave the estimate and the samples as they are.
            if (networkType != 1 && networkType != 0 && networkType != 8) {
                tracker.bitrateEstimate = tracker.initialBitrateEstimate(networkType);
                long nowElapsed = tracker.clock.elapsedRealtime();
                // With no active stream, the elapsed time reported is 0.
                long elapsedMillis = tracker.streamCount > 0 ? nowElapsed - tracker.sampleStartTime : 0L;
                // The bytes gathered so far are reported with the new estimate before the counters
                // are zeroed; elapsedMillis is narrowed to int.
                tracker.notifyBandwidthSample((int)elapsedMillis, tracker.sampleBytes, tracker.bitrateEstimate);
                tracker.sampleStartTime = nowElapsed;
                tracker.sampleBytes = 0L;
                tracker.totalBytes = 0L;
                tracker.totalElapsedTime = 0L;
                // Clearing samples and weight means later percentile results use only data
                // gathered on the new network type.
                PercentileTracker percentile = tracker.percentile;
                percentile.samples.clear();
                percentile.currentOrder = -1;
                percentile.nextSampleIndex = 0;
                percentile.totalWeight = 0;
                return;
            }
        }
    }
}
