/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor fixes an
 * integer type, a receiver and an argument. onClick switches on the type, casts receiver and
 * argument to the classes that case expects, and acts on them: it calls a listener, dismisses a
 * dialog, switches a tab or starts an activity, then mostly logs an analytics event. A type with
 * no case, such as 1, 5 or 7, makes the click do nothing. Any throwable raised inside a case,
 * including a ClassCastException from a mismatched type and object pair, leaves onClick unchanged
 * through sneakyThrow.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.CheckInViewHolder;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.activity.fragment.EventHistoryAdapter;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.PuzzleEventGuideDialog;
import com.norsalix.art.activity.fragment.SkinPreviewPage;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.ModuleContentAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the case that onClick runs. It must agree with the classes of receiver and argument,
     * or the casts in that case fail only when the view is clicked.
     */
    public final int type;

    /**
     * The object the case acts on, such as an adapter, activity, fragment, dialog, view holder or
     * view. In cases 13 and 18 the roles swap, and this holds the item data instead.
     */
    public final Object receiver;

    /**
     * Extra data the case needs, such as an event info, an id string, a tab or a clicked item. In
     * cases 13 and 18 it holds the dialog or adapter instead.
     */
    public final Object argument;

    public ClickHandler2(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Wraps the whole switch so that any throwable, checked or not, escapes through
        // sneakyThrow as itself rather than wrapped.
        try {
            int type = this.type;
            // The value 1 used by the rarity test in case 13.
            int one = 1;
            switch (type) {
                case 0:
                    {
                        // Forwards a list item click to the adapter's item listener with the
                        // holder's current binding position. A position of -1 means the holder is
                        // no longer bound to an adapter position, and the click is dropped.
                        RecyclerView.ViewHolder viewHolder = (BaseViewHolder) this.receiver;
                        BaseAdapter adapter = (BaseAdapter) this.argument;
                        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                        if (bindingAdapterPosition != -1) {
                            int position = bindingAdapterPosition + 0;
                            Intrinsics.checkNotNullExpressionValue(view, "v");
                            OnItemClickListener listener = adapter.onItemClickListener;
                            // With no item listener set, the click is silently ignored.
                            if (listener != null) {
                                listener.onItemClick(adapter, view, position);
                            }
                        }
                        return;
                    }
                case 2:
                    {
                        // Starts fetching hearts for the card event unless a fetch is already
                        // marked as running, then logs the click with the id of the eventInfo this
                        // handler was built with.
                        CardEventActivity activity = (CardEventActivity) this.receiver;
                        CardEventInfo eventInfo = (CardEventInfo) this.argument;
                        String tag = CardEventActivity.TAG;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                        // While isGettingHearts stays true, further clicks neither start another
                        // load nor log anything.
                        if (!activity.isGettingHearts) {
                            CardEventInfo info = activity.cardEventInfo;
                            // Without the activity's own cardEventInfo, no load starts and the
                            // flag stays false, but the click is still logged.
                            if (info != null) {
                                View loadingView = activity.loadingView;
                                // loadingView is a late-initialised property, so reading it before
                                // it is set throws here instead of returning null.
                                if (loadingView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    throw null;
                                }
                                loadingView.setVisibility(0);
                                // The flag is raised before load is called, so a repeated click
                                // cannot start a second load.
                                activity.isGettingHearts = true;
                                activity.getTimeoutTracker().load(activity, new GetHeartsCallback(activity, info));
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("eventKey", eventInfo.getId());
                            EventLogger.logEvent(bundle, "CardEvent_GetHearts_onClick");
                        }
                        return;
                    }
                case 3:
                    {
                        // Checks in for today's day of month, read through the item view's
                        // context, then logs the press of the check button.
                        View itemView = (View) this.receiver;
                        CheckInViewHolder holder = (CheckInViewHolder) this.argument;
                        kotlin.Triple<Integer, Integer, Integer> rewardConfig = CheckInViewHolder.serverDateOverride;
                        Intrinsics.checkNotNullParameter(itemView, "$itemView");
                        Intrinsics.checkNotNullParameter(holder, "this$0");
                        Context context = itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                        holder.checkInDay(CheckInViewHolder.Companion.currentDayOfMonth(context));
                        Bundle bundle = BundleFactory.bundleOf("button", "check");
                        EventLogger.logEvent(bundle, "CheckinEvent_onClick");
                        return;
                    }
                case 4:
                    {
                        PaintingTaskListActivity activity = (PaintingTaskListActivity) this.receiver;
                        TabInfo tabInfo = (TabInfo) this.argument;
                        int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        Intrinsics.checkNotNullParameter(tabInfo, "$tabInfo");
                        // Clicking the tab already shown only scrolls its list to the top and logs
                        // nothing. Clicking any other tab switches to it and logs the switch.
                        if (activity.currentTab == tabInfo) {
                            TabController tabController = activity.tabController;
                            if (tabController != null) {
                                tabController.scrollToTop();
                            }
                        } else {
                            activity.switchTab(tabInfo, null, true);
                            // The extra tab events test currentTab as switchTab left it, not the
                            // tabInfo that was clicked.
                            TabInfo currentTab = activity.currentTab;
                            if (currentTab == TabInfo.TAB_INFO_COLORIZE_DAILY) {
                                // The daily colorize event is logged only while that feature flag
                                // is on.
                                if (FeatureFlags.isColorizeDailyEnabled()) {
                                    EventLogger.logEvent("Tab_ColorizeDaily_onClick");
                                }
                            } else if (currentTab == TabInfo.TAB_INFO_DISCOVER) {
                                EventLogger.logEvent("Tab_Discover_onClick");
                            }
                            // Every switch also logs Tab plus the constant's name plus _onClick.
                            // For example, TAB_INFO_DISCOVER gives TabTAB_INFO_DISCOVER_onClick,
                            // in addition to Tab_Discover_onClick.
                            EventLogger.logEvent(
                                    StringBuilderUtils.create("Tab").append(tabInfo.name()).append("_onClick").toString());
                        }
                        return;
                    }
                case 6:
                    {
                        // Closes the badge event guide dialog, then logs the click under
                        // BadgeEvent_GuideDialog_onClick using the event id.
                        BaseDialogFragment dialog = (BadgeEventDialog) this.receiver;
                        String id = (String) this.argument;
                        Intrinsics.checkNotNullParameter(dialog, "this$0");
                        Intrinsics.checkNotNullParameter(id, "$id");
                        // dismissAllowingStateLoss lets the dialog close even after its host has
                        // saved state, where a plain dismiss would throw.
                        dialog.dismissAllowingStateLoss();
                        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                                "close", "eventKey", id);
                        EventLogger.logEvent(bundle, "BadgeEvent_GuideDialog_onClick");
                        return;
                    }
                case 8:
                    {
                        // Closes the card event guide, then logs the close button together with
                        // the event id under CardEvent_GuideDialog_onClick.
                        BaseDialogFragment dialog = (CardEventGuideDialog) this.receiver;
                        CardEventInfo eventInfo = (CardEventInfo) this.argument;
                        Intrinsics.checkNotNullParameter(dialog, "this$0");
                        Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                        dialog.dismissAllowingStateLoss();
                        Bundle bundle = BundleFactory.bundleOf("button", "close");
                        bundle.putString("eventKey", eventInfo.getId());
                        EventLogger.logEvent(bundle, "CardEvent_GuideDialog_onClick");
                        return;
                    }
                case 9:
                    {
                        // Hands the clicked history item to the adapter's click listener, if one
                        // is set.
                        EventHistoryAdapter adapter = (EventHistoryAdapter) this.receiver;
                        EventItem item = (EventItem) this.argument;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        Intrinsics.checkNotNullParameter(item, "$item");
                        EventHistoryAdapter.EventClickListener listener = adapter.clickListener;
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                        return;
                    }
                case 11:
                    {
                        // Reports the category key bound to this row together with the title text
                        // the holder currently shows. The listener is called without a null check,
                        // so the holder must have one.
                        CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) this.receiver;
                        String key = (String) this.argument;
                        Intrinsics.checkNotNullParameter(holder, "this$0");
                        Intrinsics.checkNotNullParameter(key, "$key");
                        holder.listener.onCategoryClick(key, holder.title.getText().toString());
                        return;
                    }
                case 12:
                    {
                        MyWorksFragment fragment = (MyWorksFragment) this.receiver;
                        FragmentActivity activity = (FragmentActivity) this.argument;
                        String tag = MyWorksFragment.TAG;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Intrinsics.checkNotNullParameter(activity, "$parentActivity");
                        if (FeatureFlags.isSimpleMode()) {
                            throw new RuntimeException("Should not be here");
                        }
                        return;
                    }
                case 13:
                    {
                        // Closes the flop result dialog after logging. The task brief may be null,
                        // and a null brief counts as not rare.
                        PaintingTaskBrief taskBrief = (PaintingTaskBrief) this.receiver;
                        BaseDialogFragment dialog = (LuckyFlopDialogFragment) this.argument;
                        Intrinsics.checkNotNullParameter(dialog, "this$0");
                        // Clears every pending callback and message on the view's handler, so
                        // nothing queued through it runs after the close. A view with no handler
                        // is skipped.
                        if (view != null) {
                            Handler handler = view.getHandler();
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                        // The expression is 0 for a null or ordinary brief and 1 for a rare one. A
                        // value of 0 takes the ordinary branch, which logs two events; 1 takes the
                        // rare branch, which logs one.
                        if ((taskBrief == null || !taskBrief.isRare() ? 0 : one) == 0) {
                            Bundle bundle = BundleFactory.bundleOf("button", "close");
                            EventLogger.logEvent(bundle, "Discover_Flop_OrdinaryCard_onCreate");
                            Bundle rewardBundle = new Bundle();
                            rewardBundle.putString("button", "close");
                            EventLogger.logEvent(rewardBundle, "Discover_Flop_RewardCard_onClick");
                        } else {
                            Bundle bundle = BundleFactory.bundleOf("button", "close");
                            EventLogger.logEvent(bundle, "Discover_Flop_Result_RareCard_onCreate");
                        }
                        // Dismissal runs after the logging in both branches.
                        dialog.dismissAllowingStateLoss();
                        return;
                    }
                case 14:
                    {
                        // Opens the badge quest screen through startActivityFromFragment, then
                        // logs the entry with from set to gallery_icon.
                        PaintingTaskListContainerFragment fragment = (PaintingTaskListContainerFragment) this.receiver;
                        FragmentActivity activity = (FragmentActivity) this.argument;
                        String tag = PaintingTaskListContainerFragment.TAG;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Intrinsics.checkNotNullParameter(activity, "$parentActivity");
                        startActivityFromFragment(fragment,
                                BadgeQuestActivity.createIntent(activity, false));
                        Bundle bundle = BundleFactory.bundleOf("from", "gallery_icon");
                        EventLogger.logEvent(bundle, "BadgeTask_Entry_onClick");
                        return;
                    }
                case 16:
                    {
                        // Notifies the guide's action listener, if any, before dismissing, then
                        // logs the go button with the event id.
                        PuzzleEventGuideDialog dialog = (PuzzleEventGuideDialog) this.receiver;
                        String id = (String) this.argument;
                        Intrinsics.checkNotNullParameter(dialog, "this$0");
                        Intrinsics.checkNotNullParameter(id, "$id");
                        PuzzleEventGuideDialog.GuideActionListener listener = dialog.listener;
                        if (listener != null) {
                            listener.onAction();
                        }
                        dialog.dismissAllowingStateLoss();
                        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                                "go", "eventKey", id);
                        EventLogger.logEvent(bundle, "PuzzleEvent_GuideDialog_onClick");
                        return;
                    }
                case 17:
                    {
                        // Passes the clicked event item to the page's listener, if one is set.
                        SkinPreviewPage page = (SkinPreviewPage) this.receiver;
                        EventItem item = (EventItem) this.argument;
                        Intrinsics.checkNotNullParameter(page, "this$0");
                        Intrinsics.checkNotNullParameter(item, "$item");
                        SkinPreviewPage.OnEventItemClickListener listener = page.listener;
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                        return;
                    }
                case 18:
                    {
                        // Here the achievement is the receiver and the adapter is the argument,
                        // the reverse of most other cases.
                        Achievement achievement = (Achievement) this.receiver;
                        AchievementAdapter adapter = (AchievementAdapter) this.argument;
                        Intrinsics.checkNotNullParameter(achievement, "$achievement");
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        // A fully collected achievement and one with a level to collect both go to
                        // onItemClick, which shows the unfinished dialog or the finish screen.
                        if (achievement.getCollectedLevel() == achievement.getAchieveLevel()) {
                            AchievementAdapter.AchievementListener listener = adapter.getListener();
                            if (listener != null) {
                                listener.onItemClick(achievement);
                            }
                        } else {
                            AchievementAdapter.AchievementListener listener = adapter.getListener();
                            if (listener != null) {
                                listener.onItemClick(achievement);
                            }
                        }
                        return;
                    }
                case 21:
                    {
                        // Passes the cover's task brief to the holder's module listener; nothing
                        // happens if no listener is set.
                        ModuleContentAdapter.CoverViewHolder holder = (ModuleContentAdapter.CoverViewHolder) this.receiver;
                        PaintingTaskBrief taskBrief = (PaintingTaskBrief) this.argument;
                        Intrinsics.checkNotNullParameter(holder, "this$0");
                        Intrinsics.checkNotNullParameter(taskBrief, "$taskBrief");
                        ModuleContentAdapter.ModuleListener listener = holder.getListener();
                        if (listener != null) {
                            listener.onItemClick(taskBrief);
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so this throw only ends the path. The caller
            // receives the original throwable, not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Starts the activity from the fragment after logging the call and passing the intent to
     * BrandSafetyUtils.detectAdClick. The fragment must be attached to a host, as
     * Fragment.startActivity requires.
     */
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before detection and start, so nothing is launched or checked.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no conversion happens and the same object is
        // thrown even when it is a checked exception.
        throw (T) thrown;
    }
}
