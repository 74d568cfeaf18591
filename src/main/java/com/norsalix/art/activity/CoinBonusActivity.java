package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.CoinBonusAdCallback;
import com.ixvonix.lib.CoinBonusTimer;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchRunnable2;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.UiTaskRunnable;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.LoadingView;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coin bonus screen, shown after a picture is finished: it offers rewardAmount coins (the app's
 * diamonds), claimed as they are or doubled by watching a reward ad. The coins added are shown as
 * "+N" over the balance, which then shrinks away and the screen closes. The reward amount comes
 * in the "extra_reward" int extra (0 when missing).
 */
public final class CoinBonusActivity extends BaseActivity {
    public static final String TAG = "CoinBonusActivity";

    /** Coins the current bonus gives; after a doubled claim, the doubled amount. */
    public static int rewardAmount;

    /** The bonus offered when the screen opened, logged with each button tap. */
    public static int bonusSize;

    /** Ads tried, in order, for the coin bonus reward. */
    public static final List<RewardTask> REWARD_TASKS = AdLocations.INSTANCE.getAdsForLocation("ad_location_coin_bonus");

    /** True between onResume and onPause; the ad wait stops when it turns false. */
    public boolean isActive;

    /** Set by the first claim, so a second tap or a late ad reward adds nothing. */
    public boolean claimed;

    public DiamondViewModel diamondViewModel;
    @Nullable
    public CoinBonusTimer adTimer;

    public TextView tvTotalCoin;
    public TextView tvRewardText;
    public View clDoubleReward;
    public View tvClaim;
    public View ivClose;
    public TextView tvTotalCoinRewardNotifyView;
    public LoadingView loadingAdView;

    /** Hides the ad loading spinner; throws if called before onCreate bound it. */
    public static void hideLoading(CoinBonusActivity activity) {
        View loadingView = activity.loadingAdView;
        if (loadingView == null) {
            // This call always throws. The throw null below never runs and only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
            throw null;
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: an extra of 50 shows "+50", and a doubled claim adds 100.
        rewardAmount = getIntent().getIntExtra("extra_reward", 0);
        // Kept apart from rewardAmount so a doubled amount is always twice the offer. It can never
        // be twice an amount already doubled.
        bonusSize = rewardAmount;
        setContentView(R.layout.activity_coin_bonus);
        tvTotalCoin = findViewById(R.id.tv_total_coin);
        tvRewardText = findViewById(R.id.tv_reward_text);
        clDoubleReward = findViewById(R.id.cl_double_reward);
        tvClaim = findViewById(R.id.tv_claim);
        ivClose = findViewById(R.id.iv_close);
        tvTotalCoinRewardNotifyView = findViewById(R.id.tv_total_coin_reward_notify);
        loadingAdView = findViewById(R.id.loading_ad);

        tvRewardText.setText(getString(R.string.add_n, rewardAmount));
        tvTotalCoinRewardNotifyView.setVisibility(View.INVISIBLE);
        loadingAdView.setVisibility(View.GONE);

        diamondViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(getApplication())).get(DiamondViewModel.class);
        // Each change of the balance is shown once the balance view is laid out (DispatchRunnable2 10).
        diamondViewModel.diamondCount.observe(this, count -> tvTotalCoin.post(new DispatchRunnable2(this, 10)));
        // A tap on the balance opens the diamond store (PreviewClickListener 10).
        tvTotalCoin.setOnClickListener(new PreviewClickListener(this, 10));

        tvClaim.setOnClickListener(new GreetingCardClickListener(this, 6));
        clDoubleReward.setOnClickListener(v -> {
            watchAdForDouble();
            logClick("double");
        });
        ivClose.setOnClickListener(v -> finish());

        EventLogger.logEvent("TaskFinishedActivity_CoinBonus_onCreate");
    }

    /** Shows the current coin balance. */
    public final void refreshCoinViews() {
        Integer count = diamondViewModel.diamondCount.getValue();
        // Before the first value arrives the balance shows 0.
        tvTotalCoin.setText(String.valueOf(count != null ? count : 0));
    }

    /**
     * Adds the bonus (twice the amount when doubled by an ad) to the balance once, then shows
     * "+N" over the balance; UiTaskRunnable type 8 runs that notice and closes the screen after it.
     */
    public final void claimBonus(boolean doubled) {
        if (claimed) {
            return;
        }
        // Set before the coins are added, so any later call returns at once.
        claimed = true;
        if (doubled) {
            // Doubling uses bonusSize, so 50 becomes 100 even if rewardAmount has already changed.
            rewardAmount = bonusSize * 2;
        }
        diamondViewModel.addDiamonds(rewardAmount);
        // Both buttons are disabled, so the taps have no visible effect after a claim.
        clDoubleReward.setEnabled(false);
        tvClaim.setEnabled(false);
        // Posted so the notice starts once the view is laid out.
        tvTotalCoinRewardNotifyView.post(new UiTaskRunnable(this, 8));
    }

    /** Called when the "+N" notice has shrunk away: the screen closes. */
    public final void onRewardNotifyEnd() {
        tvTotalCoinRewardNotifyView.setVisibility(View.GONE);
        finish();
    }

    /**
     * Shows a reward ad when one is ready; otherwise starts loading and waits up to 7 seconds
     * (CoinBonusTimer) under the loading view. The ad's reward doubles the bonus.
     */
    public final void watchAdForDouble() {
        // After a claim no ad is offered, so an ad reward cannot double it.
        if (claimed) {
            return;
        }
        CoinBonusAdCallback adCallback = new CoinBonusAdCallback(this);
        // A ready ad shows at once, with no timer and no spinner.
        if (AdManager.isAnyAdReady(this, REWARD_TASKS)) {
            AdManager.showAd(this, "coin_bonus", REWARD_TASKS, adCallback);
            EventLogger.logEvent("RewardVideo_CoinBonus_show");
            return;
        }
        // Loading starts before the wait, so the timer has something to wait for.
        AdManager.startAdChain(AdManager.INSTANCE, this, "coin_bonus", REWARD_TASKS);
        // Only one wait runs at a time; another tap restarts the 7 seconds.
        if (adTimer != null) {
            adTimer.cancel();
        }
        adTimer = new CoinBonusTimer(this, adCallback);
        adTimer.start();
        loadingAdView.setVisibility(View.VISIBLE);
    }

    private void logClick(String button) {
        Bundle bundle = BundleFactory.bundleOf("button", button);
        // "size" is the bonus offered, not the doubled amount.
        bundle.putInt("size", bonusSize);
        EventLogger.logEvent(bundle, "TaskFinishedActivity_CoinBonus_onClick");
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The wait stops with the screen, so it does not act on a destroyed activity.
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // (0, 0) turns off the closing animation.
        overridePendingTransition(0, 0);
    }
}
