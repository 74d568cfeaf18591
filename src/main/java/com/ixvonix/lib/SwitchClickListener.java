/*
 * Routes clicks from many unrelated views through one listener class: the int kind picks a branch,
 * and the stored target is cast to the type that branch expects, so kind and target must be paired
 * correctly when the listener is built. Most branches dismiss a dialog, call an optional listener
 * held by the target, log an analytics event built with BundleFactory and EventLogger, or do some
 * of these together. Several others hand the click to a static handler in an SDK class.
 * safedkStartActivity is the route used here to launch an activity; it logs and reports the intent
 * before starting it.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.BikiniVideoDialog;
import com.norsalix.art.activity.fragment.ConfirmDialogFragment;
import com.norsalix.art.activity.fragment.LogoutDialog;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.NetworkErrorDialog;
import com.norsalix.art.activity.fragment.NewsModuleGuideDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PushPreviewDialog;
import com.norsalix.art.activity.fragment.ReceiveNotificationDialogFragment;
import com.norsalix.art.activity.fragment.RemoveWatermarkDialogFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment;
import com.norsalix.art.activity.fragment.SwimRewardDialogFragment;
import com.norsalix.art.activity.fragment.WidgetGuideDialog;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.ConstellationsStarView;
import com.norsalix.art.view.LibraryDoubleHintsView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.vungle.ads.NativeAd;

import net.pubnative.lite.sdk.views.cta.HyBidCTAView;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 18 and 20 have no branch of their own, so they, like
     * any value outside 0 to 28, fall to the default, which casts target to HyBidCTAView.
     */
    public final int kind;
    /**
     * The object a branch acts on. Its required type depends on kind, and a mismatch shows up only
     * at click time, as a ClassCastException from the cast.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MyWorksFragment fragment = (MyWorksFragment) this.target;
                ViewPager pager = fragment.pager;
                // A null pager is treated as an unset property: the Kotlin runtime call throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (pager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                }
                // Index 3 is the last page: finish there, otherwise jump to it.
                if (pager.getCurrentItem() == 3) {
                    fragment.onGuideFinished();
                } else {
                    // The pager is read again rather than reused, and gets the same null check.
                    ViewPager currentPager = fragment.pager;
                    if (currentPager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                        throw null;
                    }
                    currentPager.setCurrentItem(3, true);
                }
                return;
            }
            case 1: {
                LogoutDialog dialog = (LogoutDialog) this.target;
                // Dismisses first and then logs; getFrom() is still read from the dismissed
                // dialog, so the event carries its from value beside btn=close.
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("btn", "close");
                bundle.putString("from", dialog.getFrom());
                EventLogger.logEvent(bundle, "Logout_Window_onClick");
                return;
            }
            case 2: {
                NetworkErrorDialog dialog = (NetworkErrorDialog) this.target;
                // The retry listener is optional. The dialog is not dismissed here, and the retry
                // event is logged whether or not a listener is set.
                NetworkErrorDialog.NetworkErrorListener listener = dialog.listener;
                if (listener != null) {
                    listener.onRetry();
                }
                Bundle bundle = BundleFactory.bundleOf("btn_text", "try again");
                EventLogger.logEvent(bundle, "PaintingTaskActivity_LoadWindow_onClick");
                return;
            }
            case 3: {
                NewsModuleGuideDialog dialog = (NewsModuleGuideDialog) this.target;
                // Logs before notifying the listener and dismisses last, so the event is already
                // recorded when openNewsTab runs.
                Bundle bundle = BundleFactory.bundleOf("button", "go");
                EventLogger.logEvent(bundle, "Newspage_guide_onClick");
                GuideActions listener = dialog.listener;
                if (listener != null) {
                    listener.openNewsTab();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                PaintingTaskListContainerFragment fragment = (PaintingTaskListContainerFragment) this.target;
                // The static flag is cleared before the null check below, so it reads false even
                // when the player is missing and the check throws.
                PaintingTaskListContainerFragment.imagePlayerShowing = false;
                GifImagePlayer imagePlayer = fragment.imagePlayer;
                if (imagePlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imagePlayer");
                    throw null;
                }
                // 8 is View.GONE, so the player's container stops taking layout space before its
                // timer is cancelled and purged.
                imagePlayer.container.setVisibility(8);
                imagePlayer.timer.cancel();
                imagePlayer.timer.purge();
                return;
            }
            case 5: {
                PaintingTaskListFragment fragment = (PaintingTaskListFragment) this.target;
                // The refresh starts even without a network; only the analytics event depends on
                // connectivity.
                SmartRefreshLayout refreshLayout = fragment.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                // getAttachedContext is checked first, so requireAttachedContext is reached only
                // when a context is present. The event carries the remote config's active default
                // task list key as cardName.
                if (fragment.getAttachedContext() != null
                        && NetworkUtils.isNetworkAvailable(fragment.requireAttachedContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cardName", FirebaseRemoteConfigManager.getInstance().getActiveUserDefaultTaskListKey());
                    EventLogger.logEvent(bundle, "Pagerefresh_UserTriggered_DropDown");
                }
                return;
            }
            case 6: {
                BaseDialogFragment dialog = (PrincessEventDialog) this.target;
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("button", "close");
                EventLogger.logEvent(bundle, "PrincessEvent_GuideDialog_onClick");
                return;
            }
            case 7:
                // The click is consumed without any action.
                return;
            case 8: {
                PushPreviewDialog dialog = (PushPreviewDialog) this.target;
                // onCloseClick runs before the dismissal is requested, and only when a listener is
                // set.
                PushPreviewDialog.PushPreviewListener listener = dialog.listener;
                if (listener != null) {
                    listener.onCloseClick();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 9: {
                // Cases 9, 10 and 14 only dismiss, with no event and no listener call.
                BaseDialogFragment dialog = (ReceiveNotificationDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 10: {
                BaseDialogFragment dialog = (RemoveWatermarkDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 11: {
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
                // On cancel, the listener's onCancel is called before dismissing; a dialog without
                // a listener just closes.
                ConfirmDialogFragment.ConfirmListener listener = dialog.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 12: {
                RewardLoadingDialog dialog = (RewardLoadingDialog) this.target;
                // The video click is logged before the ad readiness checks, so it is recorded even
                // when no ad can be shown.
                dialog.logClick("video");
                RewardLoadingDialog.Callback callback = dialog.callback;
                if (callback != null) {
                    // If the primary ad is ready, onWatchAdClicked gets false. Otherwise it gets
                    // true only when the additional ad is ready, and neither holds means no call.
                    // The dialog closes in every case.
                    if (callback.isAdReady(false)) {
                        callback.onWatchAdClicked(false);
                    } else if (RewardLoadingDialog.Factory.isRewardReady(dialog, true)) {
                        callback.onWatchAdClicked(true);
                    }
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 13: {
                ShareGreetTaskDialogFragment dialog = (ShareGreetTaskDialogFragment) this.target;
                Bundle bundle = BundleFactory.bundleOf("button", "share pictures only");
                EventLogger.logEvent(bundle, "ShareCard_Page_onClick");
                // The share listener is optional; the event is logged and the dialog dismissed
                // either way.
                ShareCardListener shareListener = dialog.shareListener;
                if (shareListener != null) {
                    shareListener.onSharePicturesOnly();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 14: {
                BaseDialogFragment dialog = (BikiniVideoDialog) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 15: {
                BaseDialogFragment dialog = (SwimRewardDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("Button", "close");
                EventLogger.logEvent(bundle, "BikiniEvent_GetGiftDialog_show");
                return;
            }
            case 16: {
                WidgetGuideDialog dialog = (WidgetGuideDialog) this.target;
                // getActivity returns null when the fragment is not attached. In that case no
                // activity starts, but the event is still logged and dismiss still runs.
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    safedkStartActivity(activity, new Intent(activity, AddWidgetActivity.class));
                }
                Bundle bundle = BundleFactory.bundleOf("Button", "add widget");
                EventLogger.logEvent(bundle, "Widget_GuideDialog_onClick");
                // Uses dismiss rather than dismissAllowingStateLoss, unlike the other dialog
                // branches, so the fragment transaction is committed normally and throws
                // IllegalStateException if it runs after the state has been saved.
                dialog.dismiss();
                return;
            }
            case 17: {
                AchievementAdapter.HeaderViewHolder holder = (AchievementAdapter.HeaderViewHolder) this.target;
                // The header's back action goes to its optional listener; nothing is logged.
                AchievementAdapter.HeaderViewHolder.HeaderActionListener listener = holder.getListener();
                if (listener != null) {
                    listener.onBackClick();
                }
                return;
            }
            case 19: {
                ConstellationsStarView starView = (ConstellationsStarView) this.target;
                ConstellationInfo.Companion companion = ConstellationInfo.Companion;
                // Nothing happens once everything is redeemed. Otherwise a click costs 400 stars:
                // with 400 or more, 400 are consumed and onStarClick fires; with 399 or fewer,
                // onVideoClick fires and no stars are taken.
                if (!companion.getConstellationInfo().isAllRedeemed()) {
                    if (companion.getConstellationInfo().hasEnoughStar(400)) {
                        companion.getConstellationInfo().consumeStar(400);
                        ConstellationsStarView.Listener listener = starView.listener;
                        if (listener != null) {
                            listener.onStarClick();
                        }
                        // State is refreshed after onStarClick, so the listener runs before the
                        // view updates.
                        starView.refresh();
                    } else {
                        ConstellationsStarView.Listener listener = starView.listener;
                        if (listener != null) {
                            listener.onVideoClick();
                        }
                    }
                }
                return;
            }
            case 21: {
                LibraryDoubleHintsView hintsView = (LibraryDoubleHintsView) this.target;
                hintsView.startHide();
                return;
            }
            case 22: {
                // Here target is the listener itself, so it may be null; the event is logged even
                // when it is.
                PaintingTaskListAdapter.TaskActionListener listener = (PaintingTaskListAdapter.TaskActionListener) this.target;
                if (listener != null) {
                    listener.onDismissed();
                }
                EventLogger.logEvent("HalloweenList_IAPButton_onClick");
                return;
            }
            case 23: {
                // Target is a Kotlin no-argument function and is invoked directly; a null target
                // throws NullPointerException.
                Function0 callback = (Function0) this.target;
                callback.invoke();
                return;
            }
            case 24:
                // Cases 24 to 28 and the default pass the target and the clicked view to a static
                // method of the target's own class and do nothing more here.
                WatermarkImageButton.a((WatermarkImageButton) this.target, view);
                return;
            case 25:
                InterstitialAdActivity.a((InterstitialAdActivity) this.target, view);
                return;
            case 26:
                NativeAd.e((NativeAd) this.target, view);
                return;
            case 27:
                io.bidmachine.media3.ui.b.k((io.bidmachine.media3.ui.b) this.target, view);
                return;
            case 28:
                io.bidmachine.rendering.internal.view.d.a((io.bidmachine.rendering.internal.view.d) this.target, view);
                return;
            default:
                HyBidCTAView.b((HyBidCTAView) this.target, view);
                return;
        }
    }

    /**
     * Writes a debug log line, then returns at once if intent is null; otherwise calls
     * BrandSafetyUtils.detectAdClick with the tag bolts and then starts the activity through
     * context. context must be non-null whenever intent is, and case 16 passes an activity it has
     * already null-checked.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
