/*
 * Turns one click listener class into many actions: each instance holds a branch id and the object
 * that branch works on, and onClick casts that object to the branch's type before acting on it.
 * Many branches follow one pattern: call an optional listener or callback held by the target,
 * close the dialog with dismissAllowingStateLoss, and record an analytics event through
 * EventLogger, often with a Bundle from BundleFactory. Branches that read lateinit fields such as
 * loadingView or pager throw when those were never set, so the target's views must be bound before
 * its click can arrive. safedkStartActivity launches the feedback screen for the rating branch.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.BikiniVideoDialog;
import com.norsalix.art.activity.fragment.HintDialogBase;
import com.norsalix.art.activity.fragment.JigsawInstallDialogFragment;
import com.norsalix.art.activity.fragment.LogoutDialog;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PrivacyPolicyDialog;
import com.norsalix.art.activity.fragment.RemoveWatermarkDialogFragment;
import com.norsalix.art.activity.fragment.RewardDialogCallback;
import com.norsalix.art.activity.fragment.SettingsDialogFragment;
import com.norsalix.art.activity.fragment.SwimRewardDialogFragment;
import com.norsalix.art.activity.fragment.UnlimitedHintsDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.AchievementReturnDayView;
import com.norsalix.art.view.SubscribeDesignerButton;
import com.norsalix.art.view.SearchResultsAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Routes clicks for many unrelated views through one listener. clickId picks the branch and target
 * must be the type that branch casts to, or the cast throws ClassCastException. An id without a
 * branch does nothing.
 */
public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so one instance performs the same action on
     * every click.
     */
    public final int clickId;
    /**
     * The object the chosen branch acts on; it is only cast inside onClick, so a target of the
     * wrong type fails when the view is clicked, not when the listener is built.
     */
    public final Object target;

    /**
     * Callers pass the target first and the branch id second.
     */
    public ClickDispatcher4(Object obj, int i) {
        this.clickId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // i starts at 1 and is read only by branch 7, where it works as an "id missing" flag that
        // drops to 0 once a non-empty id is found.
        int i = 1;
        switch (this.clickId) {
            case 1: {
                HintDialogBase dialog = (HintDialogBase) this.target;
                // Throws when the target is null; every branch except 18 begins with the same
                // check on its own target.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FragmentActivity activity = dialog.getActivity();
                // Without an attached activity the ad is not shown and only the tracking call
                // below runs.
                if (activity != null) {
                    View loadingView = dialog.loadingView;
                    if (loadingView == null) {
                        // The loading view must be bound before this click; otherwise this throws
                        // instead of showing the ad.
                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                    // The loading view is made visible before the ad controller's show call, which
                    // receives a RewardDialogCallback built from both this dialog and the
                    // activity.
                    loadingView.setVisibility(0);
                    dialog.adController.show(activity, new RewardDialogCallback(dialog, activity));
                }
                // Tracked whether or not an activity was attached.
                dialog.trackButtonClick("double");
                return;
            }
            case 3: {
                BaseDialogFragment dialog = (JigsawInstallDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The cancel event is logged first, then the dialog closes;
                // dismissAllowingStateLoss does not throw if the host has already saved its state.
                Bundle bundle = BundleFactory.bundleOf("btn_text", "cancel");
                EventLogger.logEvent(bundle, "JigsawInstall_GuideDialog_onClick");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                MyWorksFragment fragment = (MyWorksFragment) this.target;
                String tag = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewPager viewPager = fragment.pager;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                }
                // Acts as a back step: from any page but the first it animates back to page 0, and
                // only on page 0 does it leave the screen. E.g. on page 2, a first click returns
                // to page 0 and a second click calls exit().
                if (viewPager.getCurrentItem() == 0) {
                    fragment.exit();
                } else {
                    ViewPager viewPager2 = fragment.pager;
                    if (viewPager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                        throw null;
                    }
                    viewPager2.setCurrentItem(0, true);
                }
                return;
            }
            case 5: {
                LogoutDialog dialog = (LogoutDialog) this.target;
                int defaultCode = LogoutDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismisses before logging; the dialog's "from" value is added to the cancel
                // event.
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("btn", "cancel");
                bundle.putString("from", dialog.getFrom());
                EventLogger.logEvent(bundle, "Logout_Window_onClick");
                return;
            }
            case 7: {
                PaintingTaskFragment fragment = (PaintingTaskFragment) this.target;
                String tag = PaintingTaskFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // dailyBrief is static, so it is shared by every instance; when it is null the
                // click does nothing.
                PaintingTaskBrief paintingTaskBrief = PaintingTaskFragment.dailyBrief;
                if (paintingTaskBrief != null) {
                    String id = paintingTaskBrief.getId();
                    // A null or empty id leaves i at 1 and the brief is ignored; e.g. id "" skips
                    // the branch, while id "abc" sets i to 0.
                    if (id != null && id.length() != 0) {
                        i = 0;
                    }
                    if (i == 0) {
                        PaintingTaskBrief paintingTaskBrief2 = PaintingTaskFragment.dailyBrief;
                        if (paintingTaskBrief2 != null) {
                            // Opens the daily brief as the item at position 0, then logs the
                            // module click.
                            fragment.itemClickListener.onTaskClick(0, paintingTaskBrief2);
                            EventLogger.logEvent("Daily_ModulePic_onClick");
                        }
                        // enterFrom is only tagged when FeatureFlags.isEnabled() is true, after
                        // the task has already been opened.
                        if (FeatureFlags.isEnabled()) {
                            PaintingTaskFragment.enterFrom = "daily update";
                        }
                    }
                }
                return;
            }
            case 8: {
                PaintingTaskListContainerFragment fragment = (PaintingTaskListContainerFragment) this.target;
                String tag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View guideView = fragment.playingTimeGuide;
                if (guideView != null) {
                    // Works as a toggle: a visible guide is hidden; otherwise it is placed under
                    // the clock icon and shown.
                    if (guideView.getVisibility() == 0) {
                        fragment.hidePlayingTimeGuide();
                    } else {
                        View clockIcon = fragment.clockIcon;
                        if (clockIcon != null) {
                            // Places the guide so the icon's horizontal centre falls 63% of the
                            // way across it; getWidth() / 2 is integer division. E.g. icon x 100,
                            // width 40, guide width 200: 100 + 20 - 126 = -6.
                            guideView.setTranslationX(clockIcon.getX() + clockIcon.getWidth() / 2 - guideView.getWidth() * 0.63F);
                            float iconBottom = clockIcon.getY() + clockIcon.getHeight();
                            // Puts the guide's top 2dp below the icon's bottom edge, converted to
                            // pixels for the screen density.
                            guideView.setTranslationY(DensityUtils.dpToPx(2.0F) + iconBottom);
                        }
                        View guideView2 = fragment.playingTimeGuide;
                        if (guideView2 != null) {
                            guideView2.setVisibility(0);
                        }
                        // Once the guide is shown, any running title animation is cancelled.
                        ValueAnimator valueAnimator = fragment.titleAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                    }
                }
                // Logged on every click, including when the guide view is absent.
                EventLogger.logEvent("TimeSpend_GuideIcon_onClick");
                return;
            }
            case 9: {
                PrincessEventDialog dialog = (PrincessEventDialog) this.target;
                int defaultValue = PrincessEventDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PrincessEventDialog.Callback2 callback2 = dialog.callback;
                // The callback is optional; the dialog is dismissed and the click logged even
                // without it.
                if (callback2 != null) {
                    callback2.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("button", "go");
                EventLogger.logEvent(bundle, "PrincessEvent_GuideDialog_onClick");
                return;
            }
            case 10: {
                BaseDialogFragment dialog = (PrivacyPolicyDialog) this.target;
                int defaultState = PrivacyPolicyDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The agree listener runs before the dialog closes, and the OK click is logged
                // last.
                PrivacyPolicyDialog.StateChangeListener stateChangeListener = ((PrivacyPolicyDialog) dialog).privacyPolicyStateChangeListener;
                if (stateChangeListener != null) {
                    stateChangeListener.onAgree();
                }
                dialog.dismissAllowingStateLoss();
                EventLogger.logEvent("PrivacyPolicy_Window_OK_onClick");
                return;
            }
            case 11: {
                RemoveWatermarkDialogFragment dialog = (RemoveWatermarkDialogFragment) this.target;
                int noValue = RemoveWatermarkDialogFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Unlike its neighbours, this branch logs no event.
                RemoveWatermarkDialogFragment.ConfirmListener confirmListener = dialog.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 12: {
                BaseDialogFragment dialog = (SettingsDialogFragment) this.target;
                int defaultValue = SettingsDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Closes the dialog with no callback and no event; branches 15 and 17 do the same
                // for their own dialogs.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 14: {
                BikiniVideoDialog dialog = (BikiniVideoDialog) this.target;
                int defaultValue = BikiniVideoDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // This branch does not dismiss the dialog; it only invokes dismissCallback when
                // set and logs with an empty Bundle.
                Function0<Unit> function0 = dialog.dismissCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                Bundle bundle = new Bundle();
                EventLogger.logEvent(bundle, "BikiniEvent_VideoDialog_onClick");
                return;
            }
            case 15: {
                BaseDialogFragment dialog = (BikiniEventFragment) this.target;
                String tag = BikiniEventFragment.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 16: {
                SwimRewardDialogFragment dialog = (SwimRewardDialogFragment) this.target;
                int defaultTheme = SwimRewardDialogFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Here the dialog closes before the callback runs, the reverse of branches 9 to
                // 11, where the listener runs first.
                dialog.dismissAllowingStateLoss();
                Function0<Unit> function0 = dialog.dismissCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                Bundle bundle = BundleFactory.bundleOf("Button", "get");
                EventLogger.logEvent(bundle, "BikiniEvent_GetGiftDialog_show");
                return;
            }
            case 17: {
                BaseDialogFragment dialog = (UnlimitedHintsDialog) this.target;
                String tag = UnlimitedHintsDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 18: {
                RatingPrompt controller = (RatingPrompt) this.target;
                RatingPrompt.Listener ratedListener = controller.listener;
                // The listener set by the task list screen is that screen itself.
                if (ratedListener != null) {
                    // Throws ClassCastException if a listener of any other class is set.
                    PaintingTaskListActivity activity = (PaintingTaskListActivity) (Object) ratedListener;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The screen is marked as rated before routing, whatever score was chosen.
                    activity.hasRated = true;
                }
                // Only a score of exactly 5 opens the store listing for this app's own package;
                // any other score, such as 4 or 0, opens FeedbackActivity.
                if (controller.selectedRating == 5) {
                    Context context = view.getContext();
                    if (context != null) {
                        IntentUtils.openPlayStore(context, context.getPackageName(), null);
                    }
                } else {
                    Context context = view.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, FeedbackActivity.class);
                        // Only a non-Activity context gets the extra launch flag; an Activity
                        // context launches without it.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        safedkStartActivity(context, intent);
                    }
                }
                Dialog dialog = controller.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the reference after dismissing means a repeated click does not
                    // dismiss the same dialog again.
                    controller.dialog = null;
                }
                String reason = UtilsKt.getShowReasonExtra(controller.showReason);
                String from;
                // Maps the stored show reason to a short source label for the event; any
                // unrecognised reason becomes an empty string.
                switch (reason) {
                    case "extra_show_reason_click_settings":
                        from = "settings";
                        break;
                    case "extra_show_reason_finish_painting_and_continue":
                        from = "continue";
                        break;
                    case "extra_show_reason_open_app_second_time":
                        from = "open app";
                        break;
                    default:
                        from = "";
                        break;
                }
                Bundle bundle = BundleFactory.bundleOf("from", from);
                // The rating is logged as text, e.g. 4 becomes "4".
                bundle.putString("type", String.valueOf(controller.selectedRating));
                EventLogger.logEvent(bundle, "RatingDialog_Submit_onClick");
                return;
            }
            case 19: {
                AchievementReturnDayView returnDayView = (AchievementReturnDayView) this.target;
                int defaultState = AchievementReturnDayView.DEFAULT_STATE;
                // This branch only checks its target; the click has no further effect.
                Intrinsics.checkNotNullParameter(returnDayView, "this$0");
                return;
            }
            case 20: {
                BadgeQuestHeaderViewHolder holder = (BadgeQuestHeaderViewHolder) this.target;
                int initialState = BadgeQuestHeaderViewHolder.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Forwards the help click to the holder's callback; nothing happens when none is
                // set.
                BadgeQuestDetailAdapter.BadgeQuestListener badgeQuestListener = holder.getCallback();
                if (badgeQuestListener != null) {
                    badgeQuestListener.onHelpClick();
                }
                return;
            }
            case 21: {
                SearchResultsAdapter.DeleteTitleHolder holder = (SearchResultsAdapter.DeleteTitleHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Forwards to the holder's listener only when one is set.
                SearchResultsAdapter.TaskActionListener taskActionListener = holder.getListener();
                if (taskActionListener != null) {
                    taskActionListener.onMoreClicked();
                }
                return;
            }
            case 22: {
                SubscribeDesignerButton button = (SubscribeDesignerButton) this.target;
                int defaultState = SubscribeDesignerButton.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(button, "this$0");
                String designerId = button.designerId;
                // Without a designer id nothing is stored or requested, but the button is still
                // refreshed and the notification check below still runs.
                if (designerId != null) {
                    Context context = button.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    HashSet stringSet = PreferenceUtils.getStringSet(context, "prefSubscribeDesignerIdSet");
                    // The stored set is written back only when the id is new, so repeat clicks for
                    // the same designer leave preferences untouched.
                    if (!CollectionsKt.contains(stringSet, button.designerId)) {
                        stringSet.add(designerId);
                        Context context2 = button.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "context");
                        PreferenceUtils.putStringSet(context2, "prefSubscribeDesignerIdSet", stringSet);
                    }
                    // designerId is read again, and SubscribeTokenCallback is built with the
                    // button and that id.
                    String subscribedId = button.designerId;
                    if (subscribedId != null) {
                        SubscribeTokenCallback tokenCallback = new SubscribeTokenCallback(button, subscribedId);
                        FirebaseMessaging instance;
                        synchronized (FirebaseMessaging.class) {
                            instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                        }
                        // The callback is attached as a completion listener, so it runs after this
                        // click has already returned.
                        instance.c().addOnCompleteListener(tokenCallback);
                    }
                }
                // Refreshes the button whether or not a designer id was present.
                button.refreshState();
                Context context = button.getContext();
                // When the app's notifications are off, onSubscribe is called on the listener if
                // one is set; with notifications on it is not called.
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    SubscribeDesignerButton.SubscribeListener subscribeListener = button.listener;
                    if (subscribeListener != null) {
                        subscribeListener.onSubscribe();
                    }
                }
                return;
            }
        }
    }

    /**
     * Logs the call, then passes the intent to BrandSafetyUtils.detectAdClick before starting it;
     * a null intent is logged but neither checked nor launched.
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
