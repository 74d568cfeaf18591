/*
 * Routes button clicks for many screens through one View.OnClickListener. The constructor fixes a
 * target object and an integer kind, and onClick switches on that kind. Each branch casts the
 * target to the type it expects, then closes the screen, dismisses a dialog, starts a purchase,
 * sign-in or painting task, or shows another dialog, and many branches also log an analytics
 * event. No other state is kept, so the only call-order rule is that the target must already be
 * the matching screen when the button is tapped. Three static helpers at the end start activities:
 * each drops a null intent and passes the rest through an ad-click detection step first.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.LogInActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.ModuleEventColorNextActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.ThemeRewardActivity;
import com.norsalix.art.activity.fragment.ApplySkinDialog;
import com.norsalix.art.activity.fragment.BadgeDetailFragment;
import com.norsalix.art.activity.fragment.BadgeQuestRewardFragment;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.CalendarGuideDialog;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.ConstellationFinishDialogFragment;
import com.norsalix.art.activity.fragment.DailyFragment;
import com.norsalix.art.activity.fragment.DeleteConfirmDialog;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.ExitConfirmDialogFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.HintDialogBase;
import com.norsalix.art.activity.fragment.OpenGiftDialog;
import com.norsalix.art.activity.fragment.RacingEventDialogFragment;
import com.norsalix.art.activity.fragment.RewardDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.CardEventTaskView;
import com.norsalix.art.view.EasterTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves one button: the target and kind pair is fixed at construction, so one
 * listener object can't be moved to a different screen.
 */
public final class CloseClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick. Values 1 to 28 each have their own branch, and any other
     * value, including 0 or a negative number, falls to the default branch, which treats target as
     * a HintDialogBase.
     */
    public final int kind;

    /**
     * The screen or dialog that owns the button. Its runtime type must match kind, because each
     * branch casts it without checking. For example, kind 2 paired with a DailyFragment throws
     * ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Arguments arrive as (target, kind), the reverse of the field order. Nothing is validated
     * here, so a wrong pairing only shows up when onClick runs.
     */
    public CloseClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AddWidgetActivity activity = (AddWidgetActivity) this.target;
                int noValue = AddWidgetActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
                // The reward pair comes from the remote config singleton. Only its second
                // component, read as a Number and converted to int, is used as the hint amount
                // handed to the reward dialog.
                Pair eventWidgetReward = FirebaseRemoteConfigManager.InstanceProvider.getInstance().getEventWidgetReward();
                View hintView = activity.viewHint;
                // A null hint view counts as not selected, so in that case no reward dialog
                // appears.
                boolean hintSelected = false;
                if (hintView != null && hintView.isSelected()) {
                    hintSelected = true;
                }
                if (hintSelected) {
                    BaseDialogFragment newInstance = RewardDialogFragment.Factory.newInstance("hint", ((Number) eventWidgetReward.getSecond()).intValue(), new AddWidgetRewardCallback(activity));
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    newInstance.show(supportFragmentManager, "widget_hint_reward");
                }
                // This is logged whether or not the dialog was shown, so the event counts taps
                // rather than rewards offered.
                Bundle bundle = BundleFactory.bundleOf("Button", "hint");
                EventLogger.logEvent(bundle, "AddWidget_Reward_onClick");
                return;
            }
            case 2: {
                BadgeQuestActivity activity = (BadgeQuestActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The back button of the badge quest screen only finishes the activity and logs
                // nothing.
                activity.finish();
                return;
            }
            case 3: {
                CardEventActivity activity = (CardEventActivity) this.target;
                String currentEventId = CardEventActivity.currentEventId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CardEventTaskView cardEventTaskView = null;
                // Only a CardEventTaskView carries a task brief. Any other view, a tile without a
                // brief, a missing event or an open unlock dialog makes the tap a no-op with
                // nothing logged.
                if (view instanceof CardEventTaskView) {
                    cardEventTaskView = (CardEventTaskView) view;
                }
                if (cardEventTaskView != null) {
                    PaintingTaskBrief taskBrief = cardEventTaskView.getTaskBrief();
                    if (taskBrief != null) {
                        CardEventInfo cardEventInfo = activity.cardEventInfo;
                        // Requiring isUnlockDialogShowing to be false keeps a second unlock flow
                        // from starting while one is already on screen.
                        if (cardEventInfo != null && !activity.isUnlockDialogShowing) {
                            Bundle imageBundle = BundleFactory.bundleOf("from", "card_event");
                            // These two events are logged for locked and unlocked tiles alike.
                            // CardEvent_Image_onClick further down is logged only on the unlocked
                            // path.
                            EventLogger.logEvent(imageBundle, "Image_onClick");
                            EventLogger.logImageClick(taskBrief.getId());
                            // A locked tile only shows a long toast with the locked message and
                            // then returns without starting anything.
                            if (cardEventTaskView.getLocked()) {
                                Toast toast = ToastHelper.Companion.makeText(activity, R.string.constellation_locked, 1);
                                View messageView = activity.findViewById(android.R.id.message);
                                TextView textView;
                                if (messageView instanceof TextView) {
                                    textView = (TextView) messageView;
                                } else {
                                    textView = null;
                                }
                                if (textView != null) {
                                    textView.setGravity(17);
                                }
                                toast.show();
                            } else {
                                CardEventInfo currentInfo = activity.cardEventInfo;
                                if (currentInfo != null) {
                                    // Finished tasks open the detail dialog instead of the
                                    // painter. If the same id is still in getProcessingTaskIds,
                                    // the tap is only written to the log.
                                    if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        String id = taskBrief.getId();
                                        if (activity.getProcessingTaskIds().contains(id)) {
                                            LogUtil.publishConcatenated("Task ", id, " is in processing.", "CardEventActivity");
                                        } else {
                                            String tag = TaskDetailDialog.TAG;
                                            TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance(id, taskBrief);
                                            // With cancelable set to false, back presses and
                                            // outside taps don't dismiss the detail dialog, so it
                                            // closes only through its own controls.
                                            dialog.setCancelable(false);
                                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                            dialog.show(supportFragmentManager, "task_detail_dialog");
                                        }
                                    } else {
                                        // With ads turned off globally, no unlock check is made
                                        // and the task starts at once.
                                        if (!AdsFlags.adsEnabled) {
                                            activity.startTask(taskBrief);
                                        } else {
                                            List<UnlockTaskInfo> list = activity.getUnlockTaskInfos();
                                            boolean hasUnlockInfo = false;
                                            // An empty list skips the scan and leaves
                                            // hasUnlockInfo false. Otherwise the scan stops at the
                                            // first record whose taskId equals the brief's id.
                                            if (!(list instanceof Collection) || !list.isEmpty()) {
                                                Iterator<UnlockTaskInfo> it = list.iterator();
                                                while (true) {
                                                    if (!it.hasNext()) {
                                                        hasUnlockInfo = false;
                                                        break;
                                                    } else if (Intrinsics.areEqual(it.next().taskId, taskBrief.getId())) {
                                                        hasUnlockInfo = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            // Any one of three conditions skips the ad path: a
                                            // stored unlock record for this task, the task id in
                                            // the event's saved unlocked list, or the event being
                                            // the debugging card event. For example, a task id
                                            // already in getUnlockedTaskIdList starts straight
                                            // away even with ads on.
                                            if (!hasUnlockInfo && !currentInfo.getCardEventSaveInfo().getUnlockedTaskIdList().contains(taskBrief.getId()) && !Intrinsics.areEqual(EventItem.Companion.getDebuggingCardEventKey(), currentInfo.getId())) {
                                                // Even for a task that isn't unlocked, the ad is
                                                // offered only when needToShowAd for
                                                // "ad_special_card" returns true. Otherwise
                                                // startTask runs directly.
                                                if (AdConfig2.needToShowAd(activity, "ad_special_card", true)) {
                                                    // billingViewModel and loadingView behave as
                                                    // late-initialized properties. Reading either before
                                                    // it is set throws an uninitialized-property
                                                    // exception instead of skipping the step.
                                                    if (activity.billingViewModel != null) {
                                                        // Subscribers bypass the ad and start the task
                                                        // immediately.
                                                        if (!BillingViewModel.isSubscribed(activity)) {
                                                            View loadingView = activity.loadingView;
                                                            if (loadingView != null) {
                                                                // The loading view is made visible before the load
                                                                // begins. The timeout tracker then loads with a
                                                                // CardEventRewardCallback built from the activity
                                                                // and the tapped brief, and this path does not call
                                                                // startTask itself.
                                                                loadingView.setVisibility(0);
                                                                activity.getTimeoutTracker().load(activity, new CardEventRewardCallback(activity, taskBrief));
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                                                throw null;
                                                            }
                                                        } else {
                                                            activity.startTask(taskBrief);
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                                        throw null;
                                                    }
                                                } else {
                                                    activity.startTask(taskBrief);
                                                }
                                            } else {
                                                activity.startTask(taskBrief);
                                            }
                                        }
                                    }
                                }
                                // Uses the cardEventInfo read at the top of the branch, which was
                                // already checked non-null, to tag the event with the card id and
                                // the event id.
                                Bundle bundle = new Bundle();
                                bundle.putString("cardName", taskBrief.getId());
                                bundle.putString("eventKey", cardEventInfo.getId());
                                EventLogger.logEvent(bundle, "CardEvent_Image_onClick");
                                return;
                            }
                        }
                    }
                }
                // Reached on the locked path and on every early exit above, and none of these log
                // CardEvent_Image_onClick.
                return;
            }
            case 4: {
                DialogStylePromotionStoreActivity activity = (DialogStylePromotionStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The close is tracked before finish is requested. Case 8 uses the same two-step
                // close for the hints store.
                activity.trackClose();
                activity.finish();
                return;
            }
            case 5: {
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If the reward was already granted, the screen just closes. Otherwise
                // finishWithResult receives baseReward.
                if (activity.rewardGiven) {
                    activity.finish();
                } else {
                    activity.finishWithResult(activity.baseReward);
                }
                // The event name takes sourceTag as its prefix: with a sourceTag of "daily" it
                // becomes "daily_RewardsWindow_onClick". It is logged with btn=cancel on both
                // paths above.
                String eventName = new StringBuilder().append(activity.sourceTag).append("_RewardsWindow_onClick").toString();
                Bundle bundle = BundleFactory.bundleOf("btn", "cancel");
                EventLogger.logEvent(bundle, eventName);
                return;
            }
            case 6: {
                BaseBillingActivity activity = (HalloweenPromotionActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Taps are ignored while the screen is loading or a purchase is in progress, so a
                // double tap can't start a second purchase.
                if (!activity.isLoading() && !activity.purchaseInProgress) {
                    ProductCatalog catalog = ProductCatalog.instance;
                    String removeAdsSku = ProductCatalog.CatalogEntries.INSTANCE.getRemoveAdsSku();
                    // If the remove-ads SKU has no merchandise entry, the tap does nothing. The
                    // request is typed "inapp" here rather than taking a type from the product.
                    Merchandise merchandise = MerchandiseRepo.findMerchandise(removeAdsSku);
                    if (merchandise != null) {
                        activity.handlePurchase(new PurchaseRequest(removeAdsSku, "inapp", merchandise), null);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                HalloweenPromotionStoreActivity activity = (HalloweenPromotionStoreActivity) this.target;
                int defaultFlag = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same guard as case 6: no action while loading or while a purchase is in
                // progress.
                if (!activity.isLoading() && !activity.purchaseInProgress) {
                    // A null mSelectedPlan throws an uninitialized-property exception rather than
                    // being skipped. The field is read again and checked again before each later
                    // use.
                    SubscriptionPlan subscriptionType = activity.mSelectedPlan;
                    if (subscriptionType != null) {
                        String productId = subscriptionType.productId;
                        String buttonText;
                        // Maps the selected product id to a short label for analytics. Several ids
                        // share a label: "59.99usd_year_discount" and "89.99usd_year" both log
                        // "year", and any id not listed logs "unknown". The label feeds only the
                        // event, not the purchase.
                        switch (productId) {
                            case "5.99usd_50hints":
                                buttonText = "50hints";
                                break;
                            case "4.99usd_unlimitedhint":
                                buttonText = "unlimitedHints";
                                break;
                            case "9.99usd_unlimitedhints":
                                buttonText = "unlimitedHints";
                                break;
                            case "4.99usd_week":
                                buttonText = "week";
                                break;
                            case "4.99usd_week_discount":
                                buttonText = "week";
                                break;
                            case "5.99usd_month_discount":
                                buttonText = "month";
                                break;
                            case "9.99usd_month_discount":
                                buttonText = "month";
                                break;
                            case "6.99usd_unlimitedhints_xmas":
                                buttonText = "unlimitedHints";
                                break;
                            case "19.99usd_quarter_subscription":
                                buttonText = "quarter";
                                break;
                            case "89.99usd_year":
                                buttonText = "year";
                                break;
                            case "59.99usd_year_discount":
                                buttonText = "year";
                                break;
                            case "39.99usd_year_xmas":
                                buttonText = "year";
                                break;
                            case "9.99usd_year_discount":
                                buttonText = "year";
                                break;
                            case "1.99usd_12hints":
                                buttonText = "12hints";
                                break;
                            case "3.99usd_unlimitedhints":
                                buttonText = "unlimitedHints";
                                break;
                            case "12.99usd_month":
                                buttonText = "month";
                                break;
                            default:
                                buttonText = "unknown";
                                break;
                        }
                        // Logged before the merchandise lookup, so the tap is counted even when
                        // the product has no merchandise entry and nothing is bought.
                        Bundle bundle = BundleFactory.bundleOf("btn_text", buttonText);
                        EventLogger.logEvent(bundle, "HintStore_onClick");
                        SubscriptionPlan subscriptionType2 = activity.mSelectedPlan;
                        if (subscriptionType2 != null) {
                            Merchandise merchandise = MerchandiseRepo.findMerchandise(subscriptionType2.productId);
                            if (merchandise != null) {
                                SubscriptionPlan subscriptionType3 = activity.mSelectedPlan;
                                if (subscriptionType3 != null) {
                                    String selectedProductId = subscriptionType3.productId;
                                    // Unlike case 6, the product type comes from the selected
                                    // plan, so subscription and one-time products go through the
                                    // same handlePurchase call.
                                    String productType = subscriptionType3.productType;
                                    activity.handlePurchase(new PurchaseRequest(selectedProductId, productType, merchandise), null);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                    throw null;
                }
                return;
            }
            case 8: {
                BaseBillingActivity activity = (HintsStoreActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Tracks the close before finishing, the same order as case 4.
                activity.trackClose();
                activity.finish();
                return;
            }
            case 9: {
                LogInActivity activity = (LogInActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The request code under which the sign-in result returns to the activity. It is a
                // non-null constant, so the for-result start below is the path taken.
                Integer code = 9002;
                // Builds sign-in options on top of the default sign-in, asking for an ID token for
                // the web client id from resources and for the user's email.
                GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.default_web_client_id)).requestEmail().build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder(GoogleSignInOpti\u2026il()\n            .build()");
                GoogleSignInClient client = GoogleSignIn.getClient((Activity) activity, build);
                Intent signInIntent;
                if (client != null) {
                    signInIntent = client.getSignInIntent();
                } else {
                    signInIntent = null;
                }
                // Without a client there is no intent, and the tap does nothing.
                if (signInIntent != null) {
                    if (code != null) {
                        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity, signInIntent, code.intValue());
                        return;
                    } else {
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, signInIntent);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 10: {
                ModuleEventColorNextActivity activity = (ModuleEventColorNextActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 11: {
                PlayingTimeTaskFinishActivity activity = (PlayingTimeTaskFinishActivity) this.target;
                List<RewardTask> adLocations = PlayingTimeTaskFinishActivity.AD_LOCATIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Diamonds are added before the screen finishes, so this close button itself
                // grants the reward.
                activity.addDiamonds();
                activity.finish();
                return;
            }
            case 12: {
                PuzzleEventActivity activity = (PuzzleEventActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 13: {
                ThemeRewardActivity activity = (ThemeRewardActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish only requests closing, so the activity's intent is still readable for the
                // event below.
                activity.finish();
                Bundle bundle = new Bundle();
                String stringExtra = activity.getIntent().getStringExtra("extra_theme_id");
                // A missing extra_theme_id is logged as an empty string rather than as null.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                bundle.putString("themeKey", stringExtra);
                EventLogger.logEvent(bundle, "Theme_GiftDialog_Button_onClick");
                return;
            }
            case 14: {
                ApplySkinDialog dialog = (ApplySkinDialog) this.target;
                int initialValue = ApplySkinDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The event name depends on canApply. The second argument is fixed to true for
                // this cancel button, and the source screen goes into the bundle.
                String eventName = ApplySkinDialog.buildEventName(dialog.canApply, true);
                Bundle bundle = new Bundle();
                bundle.putString("from", dialog.fromSource);
                bundle.putString("btn_text", "cancel");
                EventLogger.logEvent(bundle, eventName);
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 15: {
                BadgeDetailFragment fragment = (BadgeDetailFragment) this.target;
                String tag = BadgeDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hides the unlock-all view. If that view was never bound, the tap does nothing.
                View unlockAllView = fragment.viewUnlockAllView;
                if (unlockAllView != null) {
                    unlockAllView.setVisibility(8);
                    return;
                }
                return;
            }
            case 16: {
                BadgeQuestRewardFragment dialog = (BadgeQuestRewardFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 17: {
                CalendarGuideDialog dialog = (CalendarGuideDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Logs the close button before dismissing the guide dialog.
                Bundle bundle = BundleFactory.bundleOf("Button", "close");
                EventLogger.logEvent(bundle, "daily_GuideDialog_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 18: {
                CategoryFragment fragment = (CategoryFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // swipeLayout is late-initialized, so tapping before it is set throws instead of
                // ignoring the tap. When it is set, autoRefresh asks the layout to begin a refresh
                // from code.
                SmartRefreshLayout smartRefreshLayout = fragment.swipeLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                    throw null;
                }
            }
            case 19: {
                CheckInRewardDialog dialog = (CheckInRewardDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The listener is optional. The dialog is dismissed and the event is logged even
                // when no listener is set.
                CheckInRewardDialog.RewardListener rewardListener = dialog.rewardListener;
                if (rewardListener != null) {
                    // The claim button (ClickRouter case 20) passes false; this main button passes true.
                    rewardListener.onRewardClaimed(true);
                }
                dialog.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                // The event is tagged with the dialog's reward type and the fixed button name
                // "color".
                bundle.putString("type", dialog.getRewardType());
                bundle.putString("button", "color");
                EventLogger.logEvent(bundle, "CheckinEvent_DailyReward_onClick");
                return;
            }
            case 20: {
                ConstellationFinishDialogFragment dialog = (ConstellationFinishDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("button", "close");
                EventLogger.logEvent(bundle, "GachaEvent_GetGiftDialog_onClick");
                return;
            }
            case 21: {
                DailyFragment fragment = (DailyFragment) this.target;
                String tag = DailyFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Scrolls the daily list back to its top and records which page the shortcut was
                // used on.
                fragment.scrollToTop();
                Bundle bundle = BundleFactory.bundleOf("page", "daily");
                EventLogger.logEvent(bundle, "ScrollToTop_Button_onClick");
                return;
            }
            case 22: {
                DeleteConfirmDialog dialog = (DeleteConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // onConfirm runs before the dialog is dismissed, so the listener acts while the
                // dialog is still attached. With no listener, the button only closes the dialog.
                DeleteConfirmDialog.DeleteConfirmListener deleteConfirmListener = dialog.listener;
                if (deleteConfirmListener != null) {
                    deleteConfirmListener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 23: {
                EasterEventFragment fragment = (EasterEventFragment) this.target;
                String tag = EasterEventFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EasterTaskView easterTaskView;
                if (view instanceof EasterTaskView) {
                    easterTaskView = (EasterTaskView) view;
                } else {
                    easterTaskView = null;
                }
                if (easterTaskView != null) {
                    PaintingTaskBrief taskBrief = easterTaskView.getTaskBrief();
                    // Locked tiles and tiles without a brief ignore the tap.
                    if (taskBrief != null && !easterTaskView.getLocked()) {
                        switch (taskBrief.getExecuteStatus()) {
                            // A task not yet started opens the painting screen with source
                            // "easter". That is skipped if the fragment has no activity or if the
                            // id is still in processingTaskIds.
                            case None: {
                                FragmentActivity activity = fragment.getActivity();
                                if (activity == null) {
                                    break;
                                }
                                String id = taskBrief.getId();
                                if (fragment.processingTaskIds.contains(id)) {
                                    LogUtil.publishConcatenated("Task ", id, " is in processing.", EasterEventFragment.TAG);
                                    break;
                                }
                                String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                                // Started through the Context wrapper below, which returns without
                                // effect if the intent factory yields null.
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, PaintingTaskActivity.IntentFactory.createSimpleIntent(activity, taskBrief, "easter"));
                                break;
                            }
                            // Tasks that are in progress and tasks that are done both open the
                            // detail view instead of starting a new painting session.
                            case Processing:
                                fragment.showTaskDetail(taskBrief);
                                break;
                            case Done:
                                fragment.showTaskDetail(taskBrief);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            case 24: {
                EventListFragment fragment = (EventListFragment) this.target;
                String tag = EventListFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String historyTag = EventHistoryDialog.TAG;
                // The history dialog is shown on the child fragment manager, so it belongs to this
                // fragment rather than to the activity. The true flag is passed to the factory
                // unchanged.
                BaseDialogFragment historyDialog = EventHistoryDialog.EventHistoryDialogFactory.newInstance(true);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                historyDialog.show(childFragmentManager, "theme_event_history");
                return;
            }
            case 25: {
                ExitConfirmDialogFragment dialog = (ExitConfirmDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = BundleFactory.bundleOf("btn_text", "cancel");
                // Logs the cancel choice of the exit window, then dismisses it.
                EventLogger.logEvent(bundle, "PaintingTaskActivity_ExitWindow_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 26: {
                RacingEventDialogFragment dialog = (RacingEventDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // When every task is finished, the callback fires and the gift dialog event is
                // logged. Otherwise only the unlock dialog event is logged. The dialog is
                // dismissed in both cases.
                if (dialog.isAllTasksFinished) {
                    RacingEventDialogFragment.RacingEventCallback racingEventCallback = dialog.callback;
                    if (racingEventCallback != null) {
                        racingEventCallback.onFinished();
                    }
                    Bundle bundle = BundleFactory.bundleOf("button", "color");
                    EventLogger.logEvent(bundle, "RacingEvent_GiftDialog_onClick");
                } else {
                    Bundle bundle = BundleFactory.bundleOf("button", "continue");
                    EventLogger.logEvent(bundle, "RacingEvent_UnlockDialog_onClick");
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 27: {
                FuriousRacingEventFragment fragment = (FuriousRacingEventFragment) this.target;
                String tag = FuriousRacingEventFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // All gift-poster handling lives in the fragment, and this branch only forwards
                // the tap.
                fragment.onGiftPosterClick();
                return;
            }
            case 28: {
                OpenGiftDialog dialog = (OpenGiftDialog) this.target;
                int defaultState = OpenGiftDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Same confirm-then-dismiss order as the delete dialog in case 22.
                OpenGiftDialog.OpenGiftListener openGiftListener = dialog.listener;
                if (openGiftListener != null) {
                    openGiftListener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                // Any kind not matched above lands here, so target must be a HintDialogBase.
                // Unlike cases 22 and 28, this branch dismisses first, then calls the listener,
                // and then records "claim".
                HintDialogBase dialog = (HintDialogBase) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                HintDialogBase.DialogActionListener dialogActionListener = dialog.listener;
                if (dialogActionListener != null) {
                    dialogActionListener.onConfirm();
                }
                dialog.trackButtonClick("claim");
                return;
            }
        }
    }

    /**
     * Logs the call, returns without effect on a null intent, and passes the intent to
     * BrandSafetyUtils.detectAdClick with the tag "bolts" before starting it. In this class it is
     * only reached on the sign-in path when no request code is set.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivity(intent);
    }

    /**
     * Same steps as the plain start, but for a start that expects a result. The request code is
     * passed through unchanged, and a null intent means no result will come back.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        componentActivity.startActivityForResult(intent, i);
    }

    /**
     * Context form of the same wrapper, used for the Easter painting screen. It has the same null
     * check and detection step before startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
