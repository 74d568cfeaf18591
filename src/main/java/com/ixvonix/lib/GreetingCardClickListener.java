/*
 * Routes a click to one of many screens or dialogs. A single `View.OnClickListener` type stores an
 * action id and a target object, both set once in the constructor. On each click, `onClick`
 * switches on the id, casts the target to the type that branch expects, and runs that branch's
 * action. Those actions include finishing an activity, dismissing a dialog, forwarding to an
 * optional listener, opening a purchase flow or starting a rewarded ad. Many branches also log an
 * analytics event built from a `Bundle`. The id and target must be paired correctly by the caller,
 * since nothing checks them until the cast runs.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.CheckInActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventColorNextActivity;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CheckInUnlockAdCallback;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.activity.fragment.ConfirmDialogFragment2;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.ExitConfirmDialogFragment;
import com.norsalix.art.activity.fragment.FreeDiamondDialogFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.HintDialogBase;
import com.norsalix.art.activity.fragment.LoginConflictDialog;
import com.norsalix.art.activity.fragment.OpenGiftDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.RewardFailCallback;
import com.norsalix.art.activity.fragment.RewardDialogFragment2;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.List;
import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several screens; the action id selects which handler runs on the target.
 */
public final class GreetingCardClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; the ids callers use (3 to 28 but 6, 7, 15) have their own
     * cases and every other value falls to the LoginConflictDialog branch.
     */
    public final int actionId;
    /**
     * Receiver of the click's action; its runtime type must match the class the `actionId` branch
     * casts to, or `onClick` throws `ClassCastException`.
     */
    public final Object target;

    /**
     * Stores the pair as given with no validation, so a mismatched id and target only fails later,
     * when the view is clicked.
     */
    public GreetingCardClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    /**
     * The clicked `View` is never read; behavior depends only on `actionId` and `target`.
     */
    @Override
    public final void onClick(View v) {
        int i = this.actionId;
        switch (i) {
            // Adds the widget; no event is logged for this branch.
            case 3: {
                AddWidgetActivity activity = (AddWidgetActivity) this.target;
                int flag = AddWidgetActivity.DEFAULT_FLAG;
                activity.addWidget();
                return;
            }
            case 4: {
                // Cases 4, 7 and 15 only close their activity.
                Activity activity = (CheckInActivity) this.target;
                int flag = CheckInActivity.DEFAULT_FLAG;
                activity.finish();
                return;
            }
            // Selects the monthly plan first and then logs the click, tagged with the activity's
            // source under `from`.
            case 5: {
                ChristmasPromotionActivity activity = (ChristmasPromotionActivity) this.target;
                activity.selectPlan(SubscriptionPlan.MONTHLY);
                AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                Bundle bundle = BundleFactory.bundleOf("btn_text", "month");
                bundle.putString("from", activity.getFromSource());
                AnalyticsLogger.Companion.logEvent(bundle, "ChristmasPage_onClick");
                return;
            }
            case 6: {
                // Claims the bonus with `false` and logs the claim together with the static
                // `bonusSize`.
                CoinBonusActivity activity = (CoinBonusActivity) this.target;
                String tag = CoinBonusActivity.TAG;
                activity.claimBonus(false);
                AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                Bundle bundle = BundleFactory.bundleOf("button", "claim");
                bundle.putInt("size", CoinBonusActivity.bonusSize);
                AnalyticsLogger.Companion.logEvent(bundle, "TaskFinishedActivity_CoinBonus_onClick");
                return;
            }
            case 7: {
                Activity activity = (DailyDetailActivity) this.target;
                activity.finish();
                return;
            }
            // The loading view is shown before the ad request so it is visible while
            // `RewardRetryCallback` waits on the outcome; the event name is built from the
            // activity's `sourceTag` plus a fixed suffix.
            case 9: {
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) this.target;
                View loadingAdView = activity.loadingAd;
                loadingAdView.setVisibility(View.VISIBLE);
                activity.adController.show(activity, new RewardRetryCallback(activity));
                AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                String eventName = StringBuilderUtils.appendAndBuild(new StringBuilder(), activity.sourceTag, "_RewardsWindow_onClick");
                Bundle bundle = BundleFactory.bundleOf("btn", "double rewards");
                AnalyticsLogger.Companion.logEvent(bundle, eventName);
                return;
            }
            case 11: {
                // Calls `purchasePlan` with `MONTHLY_DISCOUNT` where case 5 calls `selectPlan`;
                // the logged keys and event name are the same as case 5.
                HalloweenPromotionActivity activity = (HalloweenPromotionActivity) this.target;
                boolean z = HalloweenPromotionActivity.isPromotionShown;
                activity.purchasePlan(SubscriptionPlan.MONTHLY_DISCOUNT);
                AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                Bundle bundle = BundleFactory.bundleOf("btn_text", "month");
                bundle.putString("from", activity.getFromSource());
                AnalyticsLogger.Companion.logEvent(bundle, "ChristmasPage_onClick");
                return;
            }
            case 12: {
                // Unlocks with diamonds when the view model exists and its balance covers the
                // total price. Otherwise it opens the store, if in-app diamonds are available, and
                // always shows the insufficient-diamonds toast; a null view model counts as too
                // few diamonds.
                ModuleDetailActivity activity = (ModuleDetailActivity) this.target;
                List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
                DiamondViewModel diamondBalance = activity.diamondViewModel;
                if (diamondBalance != null && diamondBalance.hasEnoughDiamonds(activity.getTotalDiamondPrice())) {
                    // The price is captured once so the confirmation dialog and
                    // `UnlockDiamondClickListener` use the same value.
                    int price = activity.getTotalDiamondPrice();
                                        DiamondPurchaseConfirmDialog dialog = DiamondPurchaseConfirmDialog.Factory.newInstance(price);
                    dialog.listener = new UnlockDiamondClickListener(activity, price);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    dialog.show(supportFragmentManager, "diamond_confirm");
                } else {
                    if (StoreDialogFragment.isIabDiamondAvailable(activity)) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        StoreDialogFragment.newInstance("theme").show(supportFragmentManager, "promotion_store_dialog");
                    }
                                        ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, 1).show();
                }
                return;
            }
            case 13: {
                ModuleEventColorNextActivity moduleEventColorNextActivity = (ModuleEventColorNextActivity) this.target;
                // Without `extra_next_task_id` in the intent, the branch does nothing at all, not
                // even logging.
                String stringExtra = moduleEventColorNextActivity.getIntent().getStringExtra("extra_next_task_id");
                if (stringExtra != null) {
                    // An ad is considered only when ads are enabled and either the once-per-task
                    // rule is off or this task id is not yet in the stored set of tasks that
                    // already showed the enter ad; otherwise navigation goes straight to the
                    // detail.
                    if (DebugConfig.adsEnabled && (!BooleanConstants.ENTER_AD_ONCE_PER_TASK.booleanValue()
                            || !PreferenceUtils.getStringSet(moduleEventColorNextActivity, "prefTaskIdSetShownEnterAd").contains(stringExtra))) {
                        AdConfig2 adConfig2 = AdConfig2.INSTANCE;
                        String adPlacement = ModuleEventColorNextActivity.getAdPlacement();
                        // When `AdConfig2` says this placement needs no ad now, the user proceeds
                        // without one.
                        if (!AdConfig2.needToShowAd(moduleEventColorNextActivity, adPlacement, true)) {
                            moduleEventColorNextActivity.gotoDetail(stringExtra);
                        } else {
                            // Readiness is checked against `RewardedAdManager` when
                            // `isMaxMediation` reports true for `unlock`, and against the unlock
                            // ad locations otherwise; with no ad ready the user is not blocked and
                            // goes to the detail.
                            if (AdManager.isMaxMediation("unlock") ? !RewardedAdManager.isReady("unlock")
                                    : !AdManager.isAnyAdReady(moduleEventColorNextActivity, ModuleDetailActivity.unlockAdLocations)) {
                                moduleEventColorNextActivity.gotoDetail(stringExtra);
                            } else if (AdManager.isMaxMediation("unlock")) {
                                FirebaseRemoteConfigManager firebaseRemoteConfigManager = FirebaseRemoteConfigManager.getInstance();
                                // The remote config flag chooses between showing through
                                // `UnlockEventColorTask` and registering `ColorNextRewardCallback`
                                // as the `unlock` listener before showing. That callback receives
                                // a mutable Kotlin boolean holder and the task id.
                                if (FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(moduleEventColorNextActivity).isUnlockAdAbtestInter()) {
                                    UnlockEventColorTask unlockEventColorTask = new UnlockEventColorTask(moduleEventColorNextActivity, stringExtra);
                                    RewardedAdManager.show(unlockEventColorTask, "unlock", false);
                                } else {
                                    Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
                                    RewardedAdManager.setListener(new ColorNextRewardCallback(moduleEventColorNextActivity, booleanHolder, stringExtra), "unlock");
                                    RewardedAdManager.show("unlock");
                                    AnalyticsLogger.Companion.logSimpleEvent(AnalyticsLogger.Companion, "RewardVideo_SpecialCard_show");
                                }
                            } else {
                                // For the path without `isMaxMediation`, `AdManager` shows an ad
                                // from the unlock locations and `ColorEventCallback` receives the
                                // result along with the task id.
                                AdManager.showAd(moduleEventColorNextActivity, "unlock", ModuleDetailActivity.unlockAdLocations,
                                        new ColorEventCallback(moduleEventColorNextActivity, stringExtra));
                            }
                        }
                    } else {
                        moduleEventColorNextActivity.gotoDetail(stringExtra);
                    }
                    // Logged whichever way navigation went, as long as a task id exists; a missing
                    // `extra_module_key` is logged as an empty string rather than null.
                    AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                    Bundle bundle = new Bundle();
                    String stringExtra2 = moduleEventColorNextActivity.getIntent().getStringExtra("extra_module_key");
                    bundle.putString("themeKey", stringExtra2 == null ? "" : stringExtra2);
                    bundle.putString("cardName", stringExtra);
                    AnalyticsLogger.Companion.logEvent(bundle, "Theme_Guide_Button_onClick");
                }
                return;
            }
            case 14: {
                PlayingTimeTaskFinishActivity activity = (PlayingTimeTaskFinishActivity) this.target;
                List<RewardTask> list = PlayingTimeTaskFinishActivity.AD_LOCATIONS;
                // Diamonds are credited before the reward notice is shown, then the claim is
                // logged.
                activity.addDiamonds();
                activity.showRewardNotify();
                AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                Bundle bundle = BundleFactory.bundleOf("button", "claim");
                AnalyticsLogger.Companion.logEvent(bundle, "TimeSpend_CoinBonus_onClick");
                return;
            }
            case 15: {
                Activity activity = (ThemeDetailActivity) this.target;
                List<RewardTask> list = ThemeDetailActivity.adLocations;
                activity.finish();
                return;
            }
            case 16: {
                BaseDialogFragment dialog = (ConfirmDialogFragment2) this.target;
                // `dismissAllowingStateLoss` does not throw after the host has saved its state,
                // unlike `dismiss`; the same call closes the dialog in every dialog branch here.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 17: {
                DailyGuideDialogFragment dialog = (DailyGuideDialogFragment) this.target;
                int arg = DailyGuideDialogFragment.DEFAULT_ARG;
                // A null listener is skipped, and the dialog is dismissed either way; cases 23, 26
                // and the default branch follow the same pattern.
                DailyAdListener listener = dialog.dialogListener;
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 18: {
                // Forwards the click to the adapter's listener as a header click.
                EventAdapter holder = (EventAdapter) this.target;
                holder.listener.onHeaderClick();
                return;
            }
            case 19: {
                CheckInRewardDialog dialog = (CheckInRewardDialog) this.target;
                int noReward = CheckInRewardDialog.NO_REWARD;
                // The rewarded ad is started only while the dialog is attached to an activity,
                // with the loading view shown first. The `CheckinEvent_DailyReward_onClick` event
                // is logged even when the dialog is detached.
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    View loadingView = dialog.loadingView;
                    loadingView.setVisibility(View.VISIBLE);
                    dialog.adLoader.show(activity, new CheckInUnlockAdCallback(dialog, activity));
                }
                AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("type", dialog.getRewardType());
                bundle.putString("button", "double");
                AnalyticsLogger.Companion.logEvent(bundle, "CheckinEvent_DailyReward_onClick");
                return;
            }
            case 20: {
                RewardDialogFragment2 dialog = (RewardDialogFragment2) this.target;
                // Same attached-activity guard as case 19, showing the progress bar before the ad,
                // but with no analytics event.
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    View progressBar = dialog.progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    dialog.adManager.show(activity, new RewardFailCallback(dialog, activity));
                }
                return;
            }
            case 21: {
                BaseDialogFragment dialog = (ConstellationsFragment) this.target;
                String tag = ConstellationsFragment.TAG;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 22: {
                EasterEventFragment fragment = (EasterEventFragment) this.target;
                String tag = EasterEventFragment.TAG;
                // Redeems the reward using the fixed key `redeem_greeting_card`.
                fragment.redeemReward("redeem_greeting_card");
                return;
            }
            case 23: {
                ExitConfirmDialogFragment dialog = (ExitConfirmDialogFragment) this.target;
                int value = ExitConfirmDialogFragment.defaultValue;
                // The exit click is logged before the confirm listener runs and before the dialog
                // closes.
                AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
                Bundle bundle = BundleFactory.bundleOf("btn_text", "exit");
                AnalyticsLogger.Companion.logEvent(bundle, "PaintingTaskActivity_ExitWindow_onClick");
                ExitConfirmDialogFragment.ConfirmListener listener = dialog.confirmListener;
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 24: {
                BaseDialogFragment dialog = (FreeDiamondDialogFragment) this.target;
                int count = FreeDiamondDialogFragment.DEFAULT_COUNT;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 25: {
                BaseDialogFragment dialog = (FuriousRacingEventFragment) this.target;
                String tag = FuriousRacingEventFragment.TAG;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 26: {
                // Tells the optional listener the gift was cancelled, then closes the dialog.
                OpenGiftDialog dialog = (OpenGiftDialog) this.target;
                int state = OpenGiftDialog.DEFAULT_STATE;
                OpenGiftDialog.OpenGiftListener listener = dialog.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 27: {
                // Closes the dialog first and then records `cancel` as the pressed button.
                HintDialogBase dialog = (HintDialogBase) this.target;
                dialog.dismissAllowingStateLoss();
                dialog.trackButtonClick("cancel");
                return;
            }
            case 28: {
                CollectAnimationFragment collectAnimationFragment = (CollectAnimationFragment) this.target;
                String tag = CollectAnimationFragment.TAG;
                // Hides the long-press hint with `GONE`, so it no longer takes layout space, and
                // reveals the container in its place.
                View longPressHint = collectAnimationFragment.clLongPressHint;
                longPressHint.setVisibility(View.GONE);
                View container = collectAnimationFragment.clContainer;
                container.setVisibility(View.VISIBLE);
                return;
            }
            // Reached by ids 8 and 10 and by any id below 3 or above 28, so each of those must be
            // paired with a `LoginConflictDialog` target; its listener, if set, is told the user
            // will log in later.
            default: {
                LoginConflictDialog dialog = (LoginConflictDialog) this.target;
                boolean showing = LoginConflictDialog.isShowing;
                LoginConflictDialog.LoginDialogListener callback = dialog.listener;
                if (callback != null) {
                    callback.onLogInLater();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
