/*
 * Waits up to seven seconds for an unlock reward ad on the module list screen, checking every 700
 * ms. Each tick shows the ad as soon as the fragment is resumed and any entry of
 * ModuleDetailActivity.unlockAdLocations is ready, then hides the fragment's loading indicator and
 * cancels. If no tick succeeds, onFinish hides the indicator. On a resumed fragment it then makes
 * one last attempt, or reports failure with a toast and an error event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

public final class RewardVideoTimer extends CountDownTimer {
    public final ModuleListFragment fragment;
    public final Activity activity;
    public final SpecialCardRewardListener2 rewardListener;
    public RewardVideoTimer(ModuleListFragment fragment, FragmentActivity activity, SpecialCardRewardListener2 rewardListener) {
        // 7000 ms in 700 ms steps gives about ten readiness checks.
        super(7000L,700L);
        this.fragment=fragment;
        this.activity=activity;
        this.rewardListener=rewardListener;
    }
    @Override
    public final void onFinish () {
        // When the fragment is not resumed, the timer ends silently: the loading indicator is
        // hidden and no toast is shown.
        this.fragment.setLoadingAdVisibility(false);
        if(!this.fragment.isResumed()){
            return;
        }
        AdManager adManager = AdManager.INSTANCE;
        Activity activity = this.activity;
        List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
        adManager.getClass();
        // The same rewardListener and location list are used here as in onTick.
        if(AdManager.isAnyAdReady(activity,list)){
            AdManager.showAd(this.activity,"unlock", list,this.rewardListener);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            // Reached only when the fragment is resumed and no listed ad is ready after the full
            // seven seconds.
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
            EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"),"ErrorMessage_onCreate");
        }
        cancel();
    }
    @Override
    public final void onTick (long millisUntilFinished) {
        // This block only cancels the timer and shows nothing; the check below shows the ad
        // only while the fragment is resumed.
        if(fragment.getActivity()!=null && fragment.isResumed()){
            AdManager adManager2 = AdManager.INSTANCE;
            Activity activity2 = activity;
            List<RewardTask> list2 = ModuleDetailActivity.unlockAdLocations;
            adManager2.getClass();
            if(AdManager.isAnyAdReady(activity2,list2)){
                cancel();
            }
        }
        AdManager adManager = AdManager.INSTANCE;
        Activity activity = this.activity;
        List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
        adManager.getClass();
        // Cancelling in the same tick that shows the ad stops further ticks and keeps onFinish
        // from running, so the ad is shown once.
        if(fragment.isResumed() && AdManager.isAnyAdReady(activity,list)){
            AdManager.showAd(this.activity,"unlock", list, rewardListener);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            fragment.setLoadingAdVisibility(false);
            cancel();
        }
    }
}
