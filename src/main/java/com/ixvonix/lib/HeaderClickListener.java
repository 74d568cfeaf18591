/*
 * One click listener class serves many screens. The constructor stores a target object and an
 * integer code, and onClick switches on that code, casts the target to the type that code expects
 * and calls into it: scrolling lists to the top, dismissing dialogs, firing listener callbacks,
 * starting purchases or unsubscribing from a designer. Most branches also log an analytics event
 * through EventLogger with a small Bundle of parameters. Callers must pair each code with the
 * right target type, because a mismatch throws ClassCastException only when the view is clicked.
 * Codes 1 and 21, and any value outside 0 to 28, match no case, so the click does nothing.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.GreetCardGuideDialog;
import com.norsalix.art.activity.fragment.HighlightAreasSettingsDialog;
import com.norsalix.art.activity.fragment.JigsawInstallDialogFragment;
import com.norsalix.art.activity.fragment.LoginConflictDialog;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.RedeemConfirmDialogFragment;
import com.norsalix.art.activity.fragment.RemoveMarkDialog;
import com.norsalix.art.activity.fragment.RewardBreakDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.TaskListDialog;
import com.norsalix.art.activity.fragment.UnlimitedHintsDialog;
import com.norsalix.art.activity.fragment.UnlockGuideDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingItem;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.SubscribeApi;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.norsalix.art.view.SubscribeDesignerButton;

import java.util.HashSet;

/**
 * Shared click listener; {@code eventType} selects which screen's click handling runs on {@code target}.
 */
public final class HeaderClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and so fixes which concrete type target must be.
     */
    public final int eventType;
    /**
     * Cast in onClick to the type its code expects; cases 0 to 20 expect a fragment or dialog, the
     * others views, view holders or a listener.
     */
    public final Object target;

    /**
     * The target comes first and the code second, so a call like new HeaderClickListener(fragment,
     * 3) wires the event-list scroll-to-top button.
     */
    public HeaderClickListener(Object target, int i) {
        this.eventType = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so exactly one branch runs per click.
        switch (this.eventType) {
            case 0: {
                EasterEventFragment fragment = (EasterEventFragment) this.target;
                // Redeems under the fixed key "redeem_pic"; unlike most branches, this one logs
                // nothing.
                fragment.redeemReward("redeem_pic");
                return;
            }
            case 2: {
                UnlockGuideDialogFragment dialog = (UnlockGuideDialogFragment) this.target;
                // The controller is reset before the dialog is dismissed; when none is set, the
                // dialog still closes and the click is still logged.
                Resettable controller = dialog.controller;
                if (controller != null) {
                    controller.reset();
                }
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("Button", "go");
                EventLogger.logEvent(bundle, "Event_Unlockedguide_onClick");
                return;
            }
            case 3: {
                EventListFragment fragment = (EventListFragment) this.target;
                // Codes 3, 9 and 14 share the event name ScrollToTop_Button_onClick, and only the
                // "page" parameter ("event", "module" or "ranking") tells them apart in analytics.
                fragment.scrollToTop();
                Bundle bundle = BundleFactory.bundleOf("page", "event");
                EventLogger.logEvent(bundle, "ScrollToTop_Button_onClick");
                return;
            }
            case 4: {
                FuriousRacingEventFragment fragment = (FuriousRacingEventFragment) this.target;
                // Here the task comes from the clicked view, not from target. If the view is not a
                // FuriousRacingTaskView or carries no task brief, nothing is handled and nothing
                // is logged.
                FuriousRacingTaskView taskView = null;
                if (view instanceof FuriousRacingTaskView) {
                    taskView = (FuriousRacingTaskView) view;
                }
                if (taskView != null) {
                    PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                    if (taskBrief != null) {
                        fragment.handleTaskClick(taskBrief);
                        Bundle bundle = new Bundle();
                        // The task id is logged as cardName so the event names the image that was
                        // tapped.
                        bundle.putString("cardName", taskBrief.getId());
                        EventLogger.logEvent(bundle, "RacingEvent_Image_onClick");
                    }
                }
                return;
            }
            case 5: {
                GreetCardGuideDialog dialog = (GreetCardGuideDialog) this.target;
                // Logs before dismissing, so the event is recorded even though the dialog goes
                // away in the same click.
                Bundle bundle = BundleFactory.bundleOf("button", "check");
                EventLogger.logEvent(bundle, "TaskFinishedActivity_ShareDialog_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 6: {
                HighlightAreasSettingsDialog dialog = (HighlightAreasSettingsDialog) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 7: {
                JigsawInstallDialogFragment dialog = (JigsawInstallDialogFragment) this.target;
                Bundle bundle = BundleFactory.bundleOf("btn_text", "install");
                EventLogger.logEvent(bundle, "JigsawInstall_GuideDialog_onClick");
                // The confirm callback is optional; the install click is logged and the dialog
                // dismissed whether or not a listener is set.
                JigsawInstallDialogFragment.JigsawInstallListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                LoginConflictDialog dialog = (LoginConflictDialog) this.target;
                LoginConflictDialog.LoginDialogListener listener = dialog.listener;
                if (listener != null) {
                    // Signals the "log in later" choice to the listener before closing, so the
                    // listener runs while the dialog is still showing.
                    listener.onLogInLater();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 9: {
                ModuleListFragment fragment = (ModuleListFragment) this.target;
                fragment.scrollToTop();
                Bundle bundle = BundleFactory.bundleOf("page", "module");
                EventLogger.logEvent(bundle, "ScrollToTop_Button_onClick");
                return;
            }
            case 10: {
                PaintingTaskFragment fragment = (PaintingTaskFragment) this.target;
                View previewImage = fragment.previewImage;
                if (previewImage != null) {
                    // Simulates a click on the preview image so its own click handling runs;
                    // nothing happens when the image is absent.
                    previewImage.performClick();
                }
                return;
            }
            case 11: {
                PrincessEventFragment fragment = (PrincessEventFragment) this.target;
                // While the timer runs, the close click is ignored and the fragment stays open.
                if (!fragment.mTimerRunning) {
                    fragment.dismissAllowingStateLoss();
                }
                return;
            }
            case 12: {
                PrincessEventDialog dialog = (PrincessEventDialog) this.target;
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("button", "close");
                EventLogger.logEvent(bundle, "PrincessEvent_VideoDialog_onClick");
                return;
            }
            case 13: {
                StoreDialogFragment dialog = (StoreDialogFragment) this.target;
                Merchandise merchandise = MerchandiseRepo.findMerchandise("5.99usd_2000coins");
                // When observing is true, the whole branch is skipped, including logging.
                // Otherwise the click is logged even if the merchandise lookup fails or its
                // makePurchase flag is false.
                if (!dialog.observing) {
                    if (merchandise != null && merchandise.makePurchase) {
                        dialog.notifySkuPurchased(new PurchaseRequest("5.99usd_2000coins", "inapp", merchandise));
                    }
                    // The event name is built from the store's name, so a storeName of "Shop" logs
                    // "Shop_onClick".
                    String eventName = dialog.storeName + "_onClick";
                    Bundle bundle = BundleFactory.bundleOf("btn", "5.99");
                    EventLogger.logEvent(bundle, eventName);
                }
                return;
            }
            case 14: {
                RankingFragment fragment = (RankingFragment) this.target;
                fragment.scrollToTop();
                Bundle bundle = BundleFactory.bundleOf("page", "ranking");
                EventLogger.logEvent(bundle, "ScrollToTop_Button_onClick");
                return;
            }
            case 15: {
                RedeemConfirmDialogFragment dialog = (RedeemConfirmDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 16: {
                RemoveMarkDialog dialog = (RemoveMarkDialog) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 17: {
                RewardBreakDialog dialog = (RewardBreakDialog) this.target;
                View loadingView = dialog.loadingView;
                // A visibility of 0 is View.VISIBLE, so the claim callback and the log run only
                // while the loading view is hidden or gone; clicks during loading are ignored.
                if (loadingView.getVisibility() != 0) {
                    DailyAdListener claimCallback = dialog.adListener;
                    if (claimCallback != null) {
                        claimCallback.onConfirm();
                    }
                    Bundle bundle = BundleFactory.bundleOf("button", "Claim");
                    EventLogger.logEvent(bundle, "AdsBreak_onClick");
                }
                return;
            }
            case 18: {
                // Here target is a layout root; the app bar is looked up under it and collapsed,
                // and nothing happens if that root has no R.id.app_bar.
                View root = (View) this.target;
                AppBarLayout appbar = (AppBarLayout) root.findViewById(R.id.app_bar);
                if (appbar != null) {
                    appbar.setExpanded(false);
                }
                return;
            }
            case 19: {
                TaskListDialog dialog = (TaskListDialog) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 20: {
                UnlimitedHintsDialog dialog = (UnlimitedHintsDialog) this.target;
                // The purchase click is logged first, before any check that can stop the purchase.
                EventLogger.logEvent("UnlimitedHint_Window_Purchase_onClick");
                Merchandise merchandise = MerchandiseRepo.findMerchandise("9.99usd_unlimitedhints");
                // The purchase path needs activityAttached to be false, the SKU to be found with
                // makePurchase set, and a non-null activity.
                if (!dialog.activityAttached && merchandise != null && merchandise.makePurchase) {
                    PurchaseRequest mPurchase = new PurchaseRequest("9.99usd_unlimitedhints", "inapp", merchandise);
                    AppLog.debug(UnlimitedHintsDialog.TAG, "notifySkuPurchased, purchase: " + mPurchase);
                    FragmentActivity activity = dialog.getActivity();
                    if (activity != null && !TextUtils.isEmpty("9.99usd_unlimitedhints")
                            && !TextUtils.isEmpty("inapp")) {
                        // A SKU in the subscription list is refused when the user is already
                        // subscribed. Otherwise an unlimited-hints SKU is refused when hints are
                        // already unlimited. Either refusal shows a toast, closes the dialog and
                        // returns before purchase.
                        if (ProductCatalog.Companion.getSubscriptionSkus().contains("9.99usd_unlimitedhints")) {
                            BillingViewModel billingViewModel = dialog.mBillingViewModel;
                            if (billingViewModel.isSubscribed()) {
                                ToastHelper.Companion.makeText(activity, R.string.toast_message_already_subscribe, 0).show();
                                dialog.dismissAllowingStateLoss();
                                return;
                            }
                        } else if (ProductCatalog.Companion.isUnlimitedHintsSku("9.99usd_unlimitedhints")) {
                            BillingViewModel billingViewModel = dialog.mBillingViewModel;
                            if (billingViewModel.hasUnlimitedHints()) {
                                ToastHelper.Companion.makeText(activity, R.string.toast_message_already_unlimited_hints, 0).show();
                                dialog.dismissAllowingStateLoss();
                                return;
                            }
                        }
                        BillingViewModel billingViewModel = dialog.mBillingViewModel;
                        // Reached only when neither ownership check refused, so the billing flow
                        // starts with the dialog left open.
                        billingViewModel.purchase(activity, "9.99usd_unlimitedhints", "inapp");
                    }
                }
                return;
            }
            case 22: {
                AppTransferDialog holder = (AppTransferDialog) this.target;
                // Calls the listener without a null check, so this target must have its listener
                // set before clicks arrive.
                holder.listener.onCancel();
                return;
            }
            case 23: {
                ConstellationsRewardTaskAnimationView animationView = (ConstellationsRewardTaskAnimationView) this.target;
                // A visibility of 8 is View.GONE, so the animation view is removed from layout
                // before the close is logged.
                animationView.setVisibility(8);
                Bundle bundle = BundleFactory.bundleOf("button", "close");
                PaintingTaskBrief brief = animationView.getTaskBrief();
                String id;
                // cardName falls back to "" when the view has no task brief or the brief has no
                // id, so the key is always present in the event.
                if (brief == null || (id = brief.getId()) == null) {
                    id = "";
                }
                bundle.putString("cardName", id);
                EventLogger.logEvent(bundle, "GachaEvent_GetImageDialog_onClick");
                return;
            }
            case 24: {
                com.norsalix.art.view.AchievementAdapter.AchievementViewHolder holder = (com.norsalix.art.view.AchievementAdapter.AchievementViewHolder) this.target;
                // Forwards the hint click to the holder's listener, if one is set.
                com.norsalix.art.view.AchievementAdapter.AchievementViewHolder.HintClickListener listener = holder.getListener();
                if (listener != null) {
                    listener.onGetHintClick();
                }
                return;
            }
            case 25: {
                NoDataViewHolder holder = (NoDataViewHolder) this.target;
                NoDataViewHolder.Listener eventListener = holder.listener;
                if (eventListener != null) {
                    eventListener.onNoDataClick();
                }
                return;
            }
            case 26: {
                // Here target is itself the listener and may be null, in which case the banner
                // click is dropped.
                EventDetailAdapter.TaskEventListener listener = (EventDetailAdapter.TaskEventListener) this.target;
                if (listener != null) {
                    listener.onBannerClick();
                }
                return;
            }
            case 27: {
                RankingAdapter.RankingViewHolder holder = (RankingAdapter.RankingViewHolder) this.target;
                RankingItem rankingItem = holder.item;
                // The click reaches the listener only when the holder has a bound item, and it is
                // passed with the flag true.
                if (rankingItem != null) {
                    RankingAdapter.OnRankingItemClickListener clickListener = holder.clickListener;
                    if (clickListener != null) {
                        clickListener.onItemClick(rankingItem, true);
                    }
                }
                return;
            }
            case 28: {
                SubscribeDesignerButton button = (SubscribeDesignerButton) this.target;
                String designerId = button.designerId;
                // Unsubscribing works in two steps: first the designer id is removed from the
                // locally stored set, then a server request is sent. A null designerId skips both,
                // and only the refresh below runs.
                if (designerId != null) {
                    Context context = button.getContext();
                    HashSet set = PreferenceUtils.getStringSet(context, "prefSubscribeDesignerIdSet");
                    // The preference set is written back only when the id was present, so a
                    // repeated unsubscribe leaves storage untouched.
                    if (set.contains(button.designerId)) {
                        set.remove(designerId);
                        Context prefsContext = button.getContext();
                        PreferenceUtils.putStringSet(prefsContext, "prefSubscribeDesignerIdSet", set);
                    }
                    String currentDesignerId = button.designerId;
                    if (currentDesignerId != null) {
                        Context requestContext = button.getContext();
                        // The server request identifies the user by device id.
                        String userId = DeviceUtils.getDuid(requestContext);
                        AppLog.debug("SubscribeDesignerButton", "requestUnsubscribe " + userId + " " + currentDesignerId);
                        SubscribeApi subscribeApi;
                        // The API instance is read while holding the RequestManager lock.
                        synchronized (RequestManager.INSTANCE) {
                            subscribeApi = (SubscribeApi) RequestManager.subscribeApi.getValue();
                        }
                        // The request is queued asynchronously and its response is ignored, so a
                        // server failure does not restore the local preference.
                        subscribeApi.unsubscribe(userId, currentDesignerId).enqueue(new IgnoreResponseCallback());
                    }
                }
                // Runs in every case, even with no designer id, so the button redraws from the
                // updated preference set.
                button.refreshState();
                return;
            }
        }
    }
}
