package com.ixvonix.lib;

import android.os.MessageQueue;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.RankingFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once the ranking page is idle with its activity: preloads the rewarded ad that unlocks a
 * ranking task, so it can be ready when the user taps a locked picture.
 */
public final class RankingActivityIdleHandler implements MessageQueue.IdleHandler {
    public final RankingFragment fragment;
    public final FragmentActivity activity;
    public final int kind;

    public RankingActivityIdleHandler(RankingFragment fragment, FragmentActivity activity, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean queueIdle() {
        // Fails at once if the handler was built without a fragment.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // isAdded skips the load when the fragment has left by the time the queue idles. The
        // isReady check keeps a ready ad from being loaded over.
        if (this.fragment.isAdded() && !RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.load(this.activity, "unlock", false, 12);
        }
        // Returning false removes the handler after this one run.
        return false;
    }
}
