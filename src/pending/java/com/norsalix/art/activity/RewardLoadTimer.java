/*
 * Waits eight seconds, ticking every second with no tick work, for the painting activity's
 * rewarded ad to load. On finish it restarts the activity's load timer when no reward has been
 * shown and the ad is still not loaded; otherwise it shows the reward tips with false.
 */
package com.norsalix.art.activity;

import android.os.CountDownTimer;

import com.ixvonix.lib.AppLog;

public final class RewardLoadTimer extends CountDownTimer {
    public RewardLoadTimer(PaintingTaskActivity paintingTaskActivity) {
        super(8_000, 1_000);
        this.activity = paintingTaskActivity;
    }

    public final PaintingTaskActivity activity;

    @Override
    public final void onFinish() {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        if (!paintingTaskActivity.isRewardShown() && !paintingTaskActivity.rewardAd.isLoaded()) {
            // Restarting through the activity's timer keeps the wait repeating in further
            // eight-second rounds until the ad loads or a reward is shown.
            paintingTaskActivity.loadTimer.getValue().start();
            AppLog.log("PaintingTaskActivity", "8s not load reward ad,need repeat loading");
        } else {
            AppLog.log("PaintingTaskActivity", "load reward ad success, show ad tips");
            this.activity.showRewardTips(false);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
