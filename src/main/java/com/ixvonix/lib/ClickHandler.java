/*
 * Serves as one click listener for two different buttons, choosing its behavior by kind and
 * reading its four captured values as the objects each branch needs. Kind 0 handles a store item.
 * Unless a purchase is running or being prepared, it maps the product id to a type label for
 * analytics. It then starts the purchase held in the view's tag, or for a rewarded-ad tag shows or
 * loads an ad, or grants hints directly. Any other kind handles the card event unlock button. It
 * unlocks at once when ads are off or not due, otherwise shows progress and loads a reward, and
 * then logs the click.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.HintRequestCallback;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.fragment.CardEventRewardCallback;
import com.norsalix.art.activity.fragment.CardEventUnlockDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are set once and cast per branch in onClick, so a wrong mix of kind and field types
 * fails with ClassCastException at click time, not at construction.
 */
public final class ClickHandler implements View.OnClickListener
{
    /**
     * 0 selects the store item branch; every other value selects the card event unlock branch.
     */
    public final int          kind;
    /**
     * The object that owns the click: a BaseBillingActivity for kind 0, a CardEventUnlockDialog
     * otherwise.
     */
    public final Object       target;
    /**
     * The product id for kind 0, where null marks the rewarded-video item; the card task id
     * otherwise.
     */
    public final String       title;
    /**
     * The Function1 purchase callback for kind 0; the parent FragmentActivity otherwise.
     */
    public final Object       dto;
    /**
     * The Merchandise for kind 0, which is put in the result intent; the CardEventInfo otherwise,
     * whose id is logged.
     */
    public final Object       config;

    /**
     * The parameter order puts title second, before target, which differs from the field order.
     */
    public ClickHandler(int kind, String title, Object target, Object dto, Object config)
    {
        this.kind = kind;
        this.target = target;
        this.title = title;
        this.dto = dto;
        this.config = config;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
            {
                final BaseBillingActivity activity =  (BaseBillingActivity)target;
                String sku = title;
                final Function1 callback = (Function1)dto;
                final Merchandise merchandise = (Merchandise)config;
                String typeStr;

                // A null activity or merchandise throws here before anything runs; the product id,
                // callback and tag may be null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(merchandise, "$it");
                // The tag holds what the item sells: a PurchaseRequest for a paid product or an
                // AdRewardItem for a rewarded-ad hint. Any other tag is only logged.
                final Object tag = view.getTag();

                AppLog.debug("v", "onClick merchandise, isPurchasingInProgress: " + activity.purchaseInProgress + ", isPreparingPurchaseInfo: " + activity.isLoading() + ", type: " + tag);
                // Loading only blocks the click when the tag is a purchase, so a rewarded-ad item
                // stays clickable while purchase info is still being prepared.
                final boolean preparing;
                if (tag instanceof PurchaseRequest) {
                    preparing = activity.isLoading();
                } else {
                    preparing = false;
                }

                // Clicks during a running or preparing purchase are dropped after the debug line,
                // so a second tap cannot start a second purchase while one is in flight.
                if (!preparing && !activity.purchaseInProgress)
                {
                    // Maps the product id to a coarse type for the click event; several ids share
                    // a type, e.g. "4.99usd_week" and "1.99usd_week_discount" both give "week".
                    if (sku != null)
                    {
                        switch (sku) {
                            case "1.99usd_week_discount":
                                typeStr = "week";
                                break;
                            case "5.99usd_50hints":
                                // The 50-hint and remove-ads ids also log their own
                                // store_props_onClick event with a button label, in addition to
                                // the generic event below.
                                EventLogger.logEvent(BundleFactory.bundleOf("button", "Hint x 50"), "store_props_onClick");
                                typeStr = "50hints";
                                break;
                            case "4.99usd_unlimitedhint":
                                typeStr = "unlimitedHints";
                                break;
                            case "9.99usd_unlimitedhints":
                                typeStr = "unlimitedHints";
                                break;
                            case "4.99usd_week":
                                typeStr = "week";
                                break;
                            case "4.99usd_week_discount":
                                typeStr = "week";
                                break;
                            case "5.99usd_month_discount":
                                typeStr = "month";
                                break;
                            case "6.99usd_unlimitedhints_xmas":
                                typeStr = "unlimitedHints";
                                break;
                            case "6.99_remove_ads":
                                EventLogger.logEvent(BundleFactory.bundleOf("button", "Remove all ads"), "store_props_onClick");
                                typeStr = "remove_ad";
                                break;
                            case "89.99usd_year":
                                typeStr = "year";
                                break;
                            // An empty product id counts as a month item.
                            case "":
                                typeStr = "month";
                                break;
                            case "59.99usd_year_discount":
                                typeStr = "year";
                                break;
                            case "5.99usd_removeads":
                                typeStr = "remove_ad";
                                break;
                            case "39.99usd_year_xmas":
                                typeStr = "year";
                                break;
                            case "9.99usd_year_discount":
                                typeStr = "year";
                                break;
                            case "1.99usd_12hints":
                                typeStr = "12hints";
                                break;
                            case "3.99usd_unlimitedhints":
                                typeStr = "unlimitedHints";
                                break;
                            case "12.99usd_month":
                                typeStr = "month";
                                break;
                            // Unlisted ids are still dispatched below; only their logged type is
                            // "unknown".
                            default:
                                typeStr = "unknown";
                                break;
                        }
                    }
                    else
                    {
                        typeStr = "video";
                    }

                    // All four unlimited-hint ids share this one extra store event, logged here
                    // instead of in each case.
                    if (Intrinsics.areEqual(typeStr, "unlimitedHints")) {
                        EventLogger.logEvent(BundleFactory.bundleOf("button", "Unlimited Hints"), "store_props_onClick");
                    }
                    // The event name depends on the activity: a prefix P gives "P_onClick" with
                    // btn_text set to the type, e.g. "week".
                    String eventName = activity.getEventPrefix() + "_onClick";
                    EventLogger.logEvent(BundleFactory.bundleOf("btn_text", typeStr), eventName);
                    // The click is logged before dispatch, so it is recorded even when the
                    // purchase or ad later fails.
                    if (tag instanceof PurchaseRequest) {
                        Intrinsics.checkNotNullExpressionValue(tag, "tag");
                        activity.handlePurchase((PurchaseRequest)tag, callback);
                    } else if (tag instanceof AdRewardItem) {
                        // When an ad is due for the "ad_hint" placement, the user has to watch
                        // one; otherwise the refill amount of hints is granted at once.
                        if (AdConfig2.needToShowAd(activity, "ad_hint", true)) {
                            BillingViewModel billing = activity.mBillingViewModel;
                            // mBillingViewModel is set after creation, so reaching this point
                            // earlier throws UninitializedPropertyAccessException instead of a
                            // plain NullPointerException.
                            if (billing == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                throw null;
                            }

                            // A user who already has unlimited hints gets a toast instead of an
                            // ad.
                            if (billing.isUnlimitedHints()) {
                                ToastHelper.Companion.makeText(activity, R.string.toast_message_already_unlimited_hints, 0).show();
                            } else if (activity.interstitialAd.isLoaded()) {
                                Intrinsics.checkNotNullExpressionValue(tag, "tag");
                                activity.showHintRewardAd((AdRewardItem)tag, false);
                            } else {
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                                RewardLoadingDialog dialog = RewardLoadingDialog.Factory.newInstance("hint_store");
                                dialog.callback = new HintRequestCallback(activity, tag);
                                dialog.show(fragmentManager, "hint");
                            }
                        } else {
                            HintRewardViewModel hintViewModel = activity.hintRewardViewModel;
                            if (hintViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
                                throw null;
                            }

                            // getClass throws NullPointerException if HintManager.instance is
                            // null, before the static refill amount is read.
                            HintManager.instance.getClass();
                            int hints = HintManager.hintRefillAmount;

                            // The same amount is added to the view model and reported to the
                            // activity.
                            hintViewModel.grantHints(hints);
                            activity.onHintsGranted(hints);
                            // When the activity was started with immediate_result set, it returns
                            // result code -1 (RESULT_OK) with make_reward and the merchandise, and
                            // then closes.
                            if (activity.getIntent().getBooleanExtra("immediate_result", false)) {
                                Intent it = new Intent();
                                it.putExtra("make_reward", true);
                                it.putExtra("merchandise_info", merchandise);
                                activity.setResult(-1, it);
                                activity.finish();
                            }
                        }
                    }
                }
                break;
            }
            default:
            {
                CardEventUnlockDialog it = (CardEventUnlockDialog)target;

                String id = title;
                FragmentActivity activity = (FragmentActivity)dto;
                CardEventInfo eventInfo = (CardEventInfo)config;

                // All four captured values must be non-null; a null one throws before any unlock
                // or logging.
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(id, "$taskId");
                Intrinsics.checkNotNullParameter(activity, "$parentActivity");
                Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");

                // With ads off, or no unlock ad due, the card id goes to the listener at once and
                // the dialog closes. A missing listener means the dialog just closes.
                if (!AdsFlags.adsEnabled) {
                    CardEventUnlockDialog.CardEventListener listener = it.listener;
                    if (listener != null) {
                        listener.onCardAction(id);
                    }

                    it.dismissAllowingStateLoss();
                } else if (!AdConfig2.needToShowAd(activity, "unlock", true)) {
                    CardEventUnlockDialog.CardEventListener listener = it.listener;
                    if (listener != null) {
                        listener.onCardAction(id);
                    }

                    it.dismissAllowingStateLoss();
                } else {
                    // A dialog no longer attached to an activity skips loading, but the click is
                    // still logged below.
                    FragmentActivity hostActivity = it.getActivity();
                    if (hostActivity != null) {
                        View loadingView = it.loadingProgress;
                        if (loadingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                            throw null;
                        }

                        // 0 is View.VISIBLE, so the progress shows while the reward loads;
                        // CardEventRewardCallback is given the dialog and the activity.
                        loadingView.setVisibility(0);
                        it.resumeTracker.load(hostActivity, new CardEventRewardCallback(it, hostActivity));
                    }
                }

                // Logged on every path of this branch, e.g. card "t1" in an event with id "e1"
                // logs cardName t1 and eventKey e1.
                Bundle bundle = BundleFactory.bundleOf("cardName", id);
                bundle.putString("eventKey", eventInfo.getId());
                EventLogger.logEvent(bundle, "CardEvent_GetImageDialog_onClick");
                break;
            }
        }

    }
}
