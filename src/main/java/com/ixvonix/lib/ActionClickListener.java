/*
 * Routes one View click to one of several small handlers chosen by the integer type fixed at
 * construction, so one listener class serves many dialogs, activities, adapters and view holders.
 * Each case casts target and payload to the types it expects, checks them for null, and then
 * starts an activity, calls back a listener, updates a selection and a preference, dismisses a
 * dialog, or logs a named event with a Bundle, often several of these in a fixed order. Activity
 * launches go through the two static helpers at the bottom, which drop null intents and report the
 * intent before starting it. A type paired with objects of the wrong class fails only at click
 * time, with a ClassCastException from the cast.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.activity.fragment.HighlightAreasSettingsDialog;
import com.norsalix.art.activity.fragment.LibraryToModuleThemeDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog;
import com.norsalix.art.activity.fragment.QuestBadgeAdapter;
import com.norsalix.art.activity.fragment.SettingsDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ModuleThemeAdapter;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.norsalix.art.view.SettingsHighlightAreaItem;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code type} selects which handler runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values without a case of their own, such as 0 or 4, go to the
     * default branch.
     */
    public final int type;
    /**
     * The object the handler acts on, usually the dialog, activity, adapter or view holder that
     * built the listener; each case casts it to its own type.
     */
    public final Object target;
    /**
     * Extra value the handler needs, such as a key string, a model object, a Context or an
     * activity; its runtime type must match what the case for type casts it to.
     */
    public final Object payload;

    /**
     * Stores the three values as given; onClick only reads these final fields, so one instance can
     * serve repeated clicks.
     */
    public ActionClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its work, so exactly one handler runs per click.
        switch (this.type) {
            case 1: {
                TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this.target;
                // The task list key is not null-checked and goes to createIntent as it is.
                String taskListKey = (String) this.payload;
                // Casting null succeeds, so checkNotNullParameter is the first place a null target
                // is caught; it throws instead of letting the launch run on null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null intent from createIntent is skipped by safedkStartActivity, while the
                // event on the next line is still logged.
                safedkStartActivity(activity,
                        PaintingTaskListActivity.createIntent(activity, taskListKey));
                EventLogger.logEvent("TaskFinish_DailyNotify_onClick");
                return;
            }
            case 2: {
                QuestBadgeAdapter.BadgeViewHolder badgeViewHolder = (QuestBadgeAdapter.BadgeViewHolder) this.target;
                BadgeInfo badgeInfo = (BadgeInfo) this.payload;
                Intrinsics.checkNotNullParameter(badgeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(badgeInfo, "$badgeInfo");
                // If the holder has no listener set, the click does nothing beyond the null
                // checks.
                QuestBadgeAdapter.BadgeActionListener listener = badgeViewHolder.listener;
                if (listener != null) {
                    listener.onBadgeClick(badgeInfo);
                }
                return;
            }
            case 3: {
                CardEventGuideDialog cardEventGuideDialog = (CardEventGuideDialog) this.target;
                CardEventInfo cardEventInfo = (CardEventInfo) this.payload;
                Intrinsics.checkNotNullParameter(cardEventGuideDialog, "this$0");
                Intrinsics.checkNotNullParameter(cardEventInfo, "$eventInfo");
                // Dismisses first and logs after; dismissAllowingStateLoss lets this run even
                // after the host has saved its state, where a plain dismiss would throw.
                cardEventGuideDialog.dismissAllowingStateLoss();
                // The Bundle ends up with button=close and the event id under eventKey.
                Bundle bundle = BundleFactory.bundleOf("button", "close");
                bundle.putString("eventKey", cardEventInfo.getId());
                EventLogger.logEvent(bundle, "CardEvent_VideoDialog_onClick");
                return;
            }
            case 5: {
                HighlightAreasSettingsDialog highlightAreasSettingsDialog = (HighlightAreasSettingsDialog) this.target;
                Context context = (Context) this.payload;
                Intrinsics.checkNotNullParameter(highlightAreasSettingsDialog, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                SettingsHighlightAreaItem highlightAreaItem = null;
                // Only a SettingsHighlightAreaItem view moves the selection and stores its pattern
                // under prefHighlightAreaPattern; any other view skips both.
                if (view instanceof SettingsHighlightAreaItem) {
                    highlightAreaItem = (SettingsHighlightAreaItem) view;
                }
                if (highlightAreaItem != null) {
                    highlightAreasSettingsDialog.selectionGroup.updateSelection((SettingsHighlightAreaItem) view);
                    PreferenceUtils.putInt(context, highlightAreaItem.getHighlightPattern(), "prefHighlightAreaPattern");
                }
                // changed is set on every click, whether or not the clicked view was a highlight
                // item.
                highlightAreasSettingsDialog.changed = true;
                return;
            }
            case 6: {
                LibraryToModuleThemeDialog libraryToModuleThemeDialog = (LibraryToModuleThemeDialog) this.target;
                String themeKey = (String) this.payload;
                Intrinsics.checkNotNullParameter(libraryToModuleThemeDialog, "this$0");
                Intrinsics.checkNotNullParameter(themeKey, "$themeKey");
                // The theme key and button=cancel share one Bundle, and the event is logged before
                // the dialog is dismissed.
                Bundle bundle = new Bundle();
                bundle.putString("themeName", themeKey);
                bundle.putString("button", "cancel");
                EventLogger.logEvent(bundle, "Theme_GuideDialog_onCreate");
                libraryToModuleThemeDialog.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                // Here target is the hosting activity and payload the fragment, the reverse of
                // most other cases; passing them the other way round throws ClassCastException.
                FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                PaintingTaskListContainerFragment paintingTaskListContainerFragment = (PaintingTaskListContainerFragment) this.payload;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
                Intrinsics.checkNotNullParameter(paintingTaskListContainerFragment, "this$0");
                // Started from the fragment with request code 101, so the result comes back to
                // that fragment's onActivityResult under 101; the other builder arguments are
                // passed through as written.
                safedkStartActivityForResult(paintingTaskListContainerFragment,
                        ChristmasPromotionActivity.IntentFactory.buildIntent(fragmentActivity, false, null, null, "main", 56), 101);
                EventLogger.logEvent("library_store_onClick");
                return;
            }
            case 9: {
                PuzzleEventRewardDialog puzzleEventRewardDialog = (PuzzleEventRewardDialog) this.target;
                String eventId = (String) this.payload;
                Intrinsics.checkNotNullParameter(puzzleEventRewardDialog, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$id");
                // The event id is logged under eventKey before the dialog is dismissed.
                Bundle bundle = BundleFactory.bundleOf("eventKey", eventId);
                EventLogger.logEvent(bundle, "PuzzleEvent_UnlockDialog_onClick");
                puzzleEventRewardDialog.dismissAllowingStateLoss();
                return;
            }
            case 10: {
                SettingsDialogFragment settingsDialogFragment = (SettingsDialogFragment) this.target;
                FragmentActivity fragmentActivity = (FragmentActivity) this.payload;
                Intrinsics.checkNotNullParameter(settingsDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
                SettingsAnimEffectItem animEffectItem = null;
                // The animation choice is selected, saved and logged only when the clicked view is
                // a SettingsAnimEffectItem; for any other view the case just returns.
                if (view instanceof SettingsAnimEffectItem) {
                    animEffectItem = (SettingsAnimEffectItem) view;
                }
                if (animEffectItem != null) {
                    settingsDialogFragment.effectGroup.select((SettingsAnimEffectItem) view);
                    // The boolean from getAnimEffect is stored under prefAnimEffectThumbnail, with
                    // the parent activity as the context.
                    PreferenceUtils.putBoolean(fragmentActivity, "prefAnimEffectThumbnail", animEffectItem.getAnimEffect());
                    settingsDialogFragment.changed = true;
                    Bundle bundle = BundleFactory.bundleOf("btn_text", "animation");
                    EventLogger.logEvent(bundle, "PaintingTaskActivity_SetWindow_onClick");
                }
                return;
            }
            case 11: {
                TaskDetailDialog taskDetailDialog = (TaskDetailDialog) this.target;
                // Only the dialog is null-checked; the task id is used as it is.
                String taskId = (String) this.payload;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                // A feature flag picks the share path: the greeting-card dialog, given the task
                // type and the payload id, or onShareClick, which does not receive the id.
                if (FeatureFlags.isGreetingCardEnabled()) {
                    taskDetailDialog.showShareGreetDialog(taskDetailDialog.getTaskType(), taskId);
                } else {
                    taskDetailDialog.onShareClick();
                }
                return;
            }
            case 13: {
                BadgeQuestHeaderViewHolder badgeQuestHeaderViewHolder = (BadgeQuestHeaderViewHolder) this.target;
                BadgeInfo badgeInfo = (BadgeInfo) this.payload;
                Intrinsics.checkNotNullParameter(badgeQuestHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(badgeInfo, "$badgeInfo");
                BadgeQuestDetailAdapter.BadgeQuestListener listener = badgeQuestHeaderViewHolder.getCallback();
                if (listener != null) {
                    // The listener gets the ad reward count of the badge.
                    listener.onSecondRewardClick(badgeInfo.adRewardCount);
                }
                // The event is logged whether or not a callback is set, with button=ad_reward and
                // the badge id under badgeKey.
                Bundle bundle = BundleFactory.bundleOf("button", "ad_reward");
                bundle.putString("badgeKey", badgeInfo.id);
                EventLogger.logEvent(bundle, "BadgeDetailPage_Button_onClick");
                return;
            }
            case 14: {
                PaintingTaskListAdapter paintingTaskListAdapter = (PaintingTaskListAdapter) this.target;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.payload;
                Intrinsics.checkNotNullParameter(paintingTaskListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
                // With no listener on the adapter the click is ignored; otherwise onItemClick gets
                // the task with false as its second argument.
                PaintingTaskListAdapter.TaskActionListener listener = paintingTaskListAdapter.taskListener;
                if (listener != null) {
                    listener.onItemClick(paintingTaskBrief, false);
                }
                return;
            }
            case 20: {
                ModuleThemeAdapter moduleThemeAdapter = (ModuleThemeAdapter) this.target;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.payload;
                Intrinsics.checkNotNullParameter(moduleThemeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "$item");
                // Without a listener on the adapter the click is ignored.
                ModuleThemeAdapter.Listener listener = moduleThemeAdapter.listener;
                if (listener != null) {
                    listener.onBriefClicked(paintingTaskBrief);
                }
                return;
            }
            case 21: {
                // Unlike the other cases, target may be null here: only the context is checked,
                // and a missing listener just skips onRefresh.
                PaintingTaskListAdapter.TaskActionListener taskListener = (PaintingTaskListAdapter.TaskActionListener) this.target;
                Context context = (Context) this.payload;
                Intrinsics.checkNotNullParameter(context, "$context");
                if (taskListener != null) {
                    taskListener.onRefresh();
                }
                Boolean enableModule = BooleanConstants.enableModule;
                // checkNotNullExpressionValue throws if the flag is null, before the unboxing in
                // the if below could.
                Intrinsics.checkNotNullExpressionValue(enableModule, "enableModule");
                if (enableModule) {
                    // When the flag is on, the explore_more task list opens after the refresh.
                    safedkStartActivity(context,
                            PaintingTaskListActivity.createIntent(context, "explore_more"));
                }
                return;
            }
            default:
                // Every type without its own case ends here; target and payload are cast to the
                // content-info view and action and passed with the clicked view to Ad.d.
                Ad.d((PNAPIContentInfoView) this.target, (ContentInfoIconAction) this.payload, view);
                return;
        }
    }

    /** Skips null intents and reports the launch to SafeDK before starting the activity. */
    public static void safedkStartActivity(Context context, Intent intent) {
        // The call is logged before the null check, so a skipped launch is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to detectAdClick with the tag bolts just before the launch.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /** Skips null intents and reports the launch to SafeDK before starting the activity for a result. */
    public static void safedkStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        // Same order as safedkStartActivity: log, drop a null intent, report, then start.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        // requestCode is forwarded unchanged, so the fragment's onActivityResult sees the same
        // value.
        fragment.startActivityForResult(intent, requestCode);
    }
}
