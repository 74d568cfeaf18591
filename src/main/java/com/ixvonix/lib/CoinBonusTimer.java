/*
 * Polls for a ready reward ad while CoinBonusActivity shows a loading view, about every 700 ms for
 * up to 7 s. The first tick that finds an ad in REWARD_TASKS shows it under the coin_bonus
 * placement, records and logs the show, hides the loading view and cancels the timer. onFinish
 * makes one last check; if still nothing is ready, it shows a failure toast and logs an error
 * instead. Once the activity is no longer active, either callback hides the loading view and
 * stops.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

public final class CoinBonusTimer extends CountDownTimer {
    public final CoinBonusActivity activity;
    public final CoinBonusAdCallback adCallback;

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Stops without showing anything when the activity is no longer active.
        if (!this.activity.isActive) {
            CoinBonusActivity.hideLoading(this.activity);
            cancel();
            return;
        }
        CoinBonusActivity coinBonusActivity = this.activity;
        List<RewardTask> list = CoinBonusActivity.REWARD_TASKS;
        if (AdManager.isAnyAdReady(coinBonusActivity, CoinBonusActivity.REWARD_TASKS)) {
            CoinBonusActivity coinBonusActivity2 = this.activity;
            AdManager.showAd(coinBonusActivity2, "coin_bonus", CoinBonusActivity.REWARD_TASKS, this.adCallback);
            AdConfig2.recordAdShown("ad_coin_bonus");
            EventLogger.logEvent("RewardVideo_CoinBonus_show");
        } else {
            CoinBonusActivity coinBonusActivity3 = this.activity;
            ToastHelper.Companion.makeText(coinBonusActivity3, R.string.toast_message_reward_fail, 0).show();
            // The error event carries type set to "Ad is not ready".
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        // Runs after both branches, so the loading view is hidden whether or not an ad was shown.
        CoinBonusActivity.hideLoading(this.activity);
        cancel();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        if (!this.activity.isActive) {
            CoinBonusActivity.hideLoading(this.activity);
            cancel();
            return;
        }
        CoinBonusActivity coinBonusActivity = this.activity;
        List<RewardTask> list = CoinBonusActivity.REWARD_TASKS;
        if (AdManager.isAnyAdReady(coinBonusActivity, CoinBonusActivity.REWARD_TASKS)) {
            CoinBonusActivity coinBonusActivity2 = this.activity;
            AdManager.showAd(coinBonusActivity2, "coin_bonus", CoinBonusActivity.REWARD_TASKS, this.adCallback);
            AdConfig2.recordAdShown("ad_coin_bonus");
            EventLogger.logEvent("RewardVideo_CoinBonus_show");
            CoinBonusActivity.hideLoading(this.activity);
            cancel();
        }
    }

    /**
     * 7000 ms in total, with a tick every 700 ms.
     */
    public CoinBonusTimer(CoinBonusActivity coinBonusActivity, CoinBonusAdCallback coinBonusAdCallback) {
        super(7000, 700);
        this.activity = coinBonusActivity;
        this.adCallback = coinBonusAdCallback;
    }
}
