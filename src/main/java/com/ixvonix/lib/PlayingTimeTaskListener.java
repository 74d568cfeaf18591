/*
 * Handles a rewarded ad on the finish screen. A reward marks the activity finished, doubles its
 * reward and adds diamonds, and the later close hides the loading ad and shows the reward notice.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

import org.jetbrains.annotations.Nullable;

public final class PlayingTimeTaskListener extends NativeAdManager.Callback2 {
        public final PlayingTimeTaskFinishActivity activity;

        public PlayingTimeTaskListener(PlayingTimeTaskFinishActivity activity) {
            this.activity = activity;
        }

        /**
         * This only acts after onUserRewarded has set isFinished. Clearing the flag before
         * showRewardNotify means a repeated call shows the notice once.
         */
        @Override
        public final void onAdClosed() {
            PlayingTimeTaskFinishActivity.hideLoadingAd(activity);
            final boolean bl = this.activity.isFinished;
            if (bl) {
                // Throws NullPointerException here if activity is null, before the flag is
                // touched.
                this.activity.getClass();
                final PlayingTimeTaskFinishActivity playingTimeTaskFinishActivity = this.activity;
                playingTimeTaskFinishActivity.isFinished = false;
                playingTimeTaskFinishActivity.showRewardNotify();
            }
        }

        @Override
        public final void onUserRewarded(final int n, @Nullable final String s) {
            final PlayingTimeTaskFinishActivity activity = this.activity;
            activity.isFinished = true;
            // Each reward callback doubles the amount again: 10 becomes 20, and a second call
            // before the close makes it 40.
            activity.rewardAmount *= 2;
            activity.addDiamonds();
        }
    }
