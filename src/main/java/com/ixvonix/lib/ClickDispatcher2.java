/*
 * Implements one View.OnClickListener class that serves many unrelated screens: the int type picks
 * a switch branch, and target and argument carry the two objects that branch needs, cast to fixed
 * classes per type. Most branches forward the click to a listener, dialog, fragment or activity
 * and then record an analytics event through EventLogger with a Bundle of parameters. Activity
 * launches go through the three static start helpers at the end, which report each intent to
 * BrandSafetyUtils before starting it and skip a null intent silently. The dispatcher holds no
 * mutable state; its three fields are fixed at construction.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BadgeQuestAdapter;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.EventListAdapter;
import com.norsalix.art.activity.fragment.FillAnimationSettingsDialogFragment;
import com.norsalix.art.activity.fragment.LogoutDialog;
import com.norsalix.art.activity.fragment.LogoutConfirmListener;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment.CoverRevealDelayAction;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog.PuzzleEventListener;
import com.norsalix.art.activity.fragment.SettingsDialogFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.activity.fragment.UnlockSwimCardDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ModuleContentAdapter;
import com.norsalix.art.view.SettingsAnimEffectItem;
import com.norsalix.art.view.SettingsHighlightAreaItem;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * The creator must pair each type with the target and argument classes its branch casts to; a
 * mismatch throws ClassCastException only when the view is clicked.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the switch branch; a value with no case, such as 0, 4 or 21, makes onClick do
     * nothing.
     */
    public final int type;
    /**
     * Usually the owning component, but in cases 11, 12, 13, 14, 23 and 24 the roles are swapped
     * and target holds the activity, brief or listener instead.
     */
    public final Object target;
    /**
     * Not null-checked in cases 3, 12 and 19, so there a null value reaches the branch unchanged.
     */
    public final Object argument;

    /**
     * Stores the values without validation, so a wrong type or class pairing surfaces only on
     * click.
     */
    public ClickDispatcher2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Runs the click handler chosen by type, using target and argument as its captured values.
    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Stays 0 and serves only as the false value of the rarity test in case 12.
        int i = 0;
        SettingsHighlightAreaItem highlightItem = null;
        SettingsAnimEffectItem effectItem = null;
        // Cases 9 and 16 set these after an instanceof check on the clicked view; case 12 sets
        // selectedItem to Unit.INSTANCE to mark that the parent fragment took over.
        Object selectedItem = null;
        switch (type) {
            case 2:
                {
                    CardEventActivity activity = (CardEventActivity) this.target;
                    String eventId = (String) this.argument;
                    String tag = CardEventActivity.TAG;
                    // Each checkNotNullParameter call throws if its captured value is null, so the
                    // branch fails before any side effect.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(eventId, "$eventId");
                    // Taps are ignored while the loading view is visible, so the purchase flow
                    // starts only when no loading is shown.
                    if (activity.loadingView.getVisibility() != View.VISIBLE) {
                        CardEventActivity.startPurchase(activity, eventId);
                    }
                    return;
                }
            case 3:
                {
                    ModuleDetailActivity activity = (ModuleDetailActivity) this.target;
                    String url = (String) this.argument;
                    List<RewardTask> unlockAdLocations = ModuleDetailActivity.unlockAdLocations;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    try {
                        // Opens url in whatever app handles ACTION_VIEW; with none installed
                        // startActivity throws ActivityNotFoundException, which is caught to show
                        // the no-browser toast instead of crashing.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startContextActivity(activity, intent);
                    } catch (ActivityNotFoundException e) {
                        ToastHelper.Companion.makeText(activity, R.string.toast_message_no_browser, 0).show();
                    }
                    return;
                }
            case 5:
                {
                    BadgeQuestAdapter.BadgeViewHolder viewHolder = (BadgeQuestAdapter.BadgeViewHolder) this.target;
                    BadgeInfo badge = (BadgeInfo) this.argument;
                    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(badge, "$badge");
                    BadgeQuestAdapter.OnBadgeClickListener listener = viewHolder.listener;
                    // The listener is optional; the badge event below is logged even when none is
                    // set.
                    if (listener != null) {
                        listener.onBadgeClick(badge);
                    }
                    Bundle bundle = new Bundle();
                    // badgeKey carries the tapped badge's id into the event.
                    bundle.putString("badgeKey", badge.id);
                    EventLogger.logEvent(bundle, "BadgeListPage_Badge_onClick");
                    return;
                }
            case 6:
                {
                    BadgeEventDialog dialog = (BadgeEventDialog) this.target;
                    String eventKey = (String) this.argument;
                    int defaultValue = BadgeEventDialog.defaultValue;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(eventKey, "$id");
                    // Dismisses before logging; dismissAllowingStateLoss avoids the exception a
                    // plain dismiss throws after the host has saved its state.
                    dialog.dismissAllowingStateLoss();
                    // Same bundle helper as case 15, which passes "color" where this branch passes
                    // "close".
                    Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                            "close", "eventKey", eventKey);
                    EventLogger.logEvent(bundle, "BadgeEvent_GiftDialog_onClick");
                    return;
                }
            case 7:
                {
                    EventListAdapter adapter = (EventListAdapter) this.target;
                    EventItem item = (EventItem) this.argument;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    EventListAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                    // Only forwards the item; this branch logs no event.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    return;
                }
            case 8:
                {
                    ConstellationsFragment fragment = (ConstellationsFragment) this.target;
                    FragmentActivity parentActivity = (FragmentActivity) this.argument;
                    String tag = ConstellationsFragment.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                    FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
                    // Opens the task list for the key the remote config reports as the active
                    // user's default, then closes this fragment; the launch goes through the
                    // fragment, so it must be attached when clicked.
                    startFragmentActivity(fragment,
                            PaintingTaskListActivity.createIntent(parentActivity, FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(parentActivity).getActiveUserDefaultTaskListKey()));
                    fragment.dismissAllowingStateLoss();
                    EventLogger.logEvent("GachaEvent_GetStars_onClick");
                    return;
                }
            case 9:
                {
                    FillAnimationSettingsDialogFragment fragment = (FillAnimationSettingsDialogFragment) this.target;
                    Context context = (Context) this.argument;
                    int defaultValue = FillAnimationSettingsDialogFragment.defaultValue;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    // effectItem and selectedItem are set together, so any other view type skips
                    // the whole update below.
                    if (view instanceof SettingsAnimEffectItem) {
                        effectItem = (SettingsAnimEffectItem) view;
                        selectedItem = effectItem;
                    }
                    if (selectedItem != null) {
                        fragment.effectItems.select((SettingsAnimEffectItem) view);
                        // Stores the item's animation flag, and the event's type parameter mirrors
                        // it: true logs "on", false logs "off".
                        PreferenceUtils.putBoolean(context, "prefAnimEffectThumbnail", effectItem.getAnimEffect());
                        // Set only when a valid item was selected, unlike the changed flag in case
                        // 16.
                        fragment.settingsChanged = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("type", effectItem.getAnimEffect() ? "on" : "off");
                        EventLogger.logEvent(bundle, "SettingsPaintAnimEffect_onClick");
                    }
                    return;
                }
            case 10:
                {
                    MyWorksFragment fragment = (MyWorksFragment) this.target;
                    FragmentActivity parentActivity = (FragmentActivity) this.argument;
                    String tag = MyWorksFragment.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    Intent intent = new Intent(parentActivity, AchievementActivity.class);
                    // The achievement type extra is explicitly null; the cast to Serializable
                    // selects that putExtra overload.
                    intent.putExtra("key_achievement_type", (Serializable) null);
                    startFragmentActivity(fragment, intent);
                    EventLogger.logEvent("MyWorks_Honor_onClick");
                    return;
                }
            case 11:
                {
                    FragmentActivity parentActivity = (FragmentActivity) this.target;
                    LogoutDialog logoutDialog = (LogoutDialog) this.argument;
                    int defaultCode = LogoutDialog.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    Intrinsics.checkNotNullParameter(logoutDialog, "this$0");
                    CloudSyncManager.INSTANCE.getClass();
                    // The sync state is recorded as LOGGING_OUT before checkLogInState starts, and
                    // the check reports to a LogoutConfirmListener built around this dialog.
                    CloudSyncManager.setLastSyncState(parentActivity, "LOGGING_OUT");
                    CloudSyncManager.checkLogInState(parentActivity, new LogoutConfirmListener(logoutDialog)::onComplete);
                    // The dialog is dismissed right after the check is started.
                    logoutDialog.dismissAllowingStateLoss();
                    Bundle bundle = BundleFactory.bundleOf("btn", "confirm");
                    // The dialog's from value is added next to btn=confirm.
                    bundle.putString("from", logoutDialog.getFrom());
                    EventLogger.logEvent(bundle, "Logout_Window_onClick");
                    return;
                }
            case 12:
                {
                    PaintingTaskBrief brief = (PaintingTaskBrief) this.target;
                    LuckyFlopDialogFragment dialog = (LuckyFlopDialogFragment) this.argument;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Worked cases: a null or non-rare brief gives 0 and logs the two
                    // ordinary-card events; a rare brief gives 1 and logs the rare-card event.
                    if ((brief != null && brief.isRare() ? 1 : i) == 0) {
                        Bundle bundle = BundleFactory.bundleOf("button", "go");
                        EventLogger.logEvent(bundle, "Discover_Flop_OrdinaryCard_onCreate");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("button", "go");
                        EventLogger.logEvent(bundle1, "Discover_Flop_RewardCard_onClick");
                    } else {
                        Bundle bundle = BundleFactory.bundleOf("button", "go");
                        EventLogger.logEvent(bundle, "Discover_Flop_Result_RareCard_onCreate");
                    }
                    if (brief != null) {
                        // The card goes to the parent only when this dialog sits inside a
                        // DiscoverFragment; any other parent leaves discoverFragment null.
                        Fragment parentFragment = dialog.getParentFragment();
                        DiscoverFragment discoverFragment;
                        if (parentFragment instanceof DiscoverFragment) {
                            discoverFragment = (DiscoverFragment) parentFragment;
                        } else {
                            discoverFragment = null;
                        }
                        if (discoverFragment != null) {
                            FragmentBinding binding = dialog.binding;
                            // binding is a late-initialized property; reading it before setup
                            // throws instead of passing null on.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Passes the card view and a CoverRevealDelayAction for this dialog to
                            // the parent; Unit then marks the click as handled so the dialog is
                            // not dismissed here.
                            discoverFragment.onTaskClicked(brief, "luckyFlop", binding.cardView, new CoverRevealDelayAction(dialog));
                            selectedItem = Unit.INSTANCE;
                        }
                    }
                    // Dismiss here only when no parent fragment took over the selected card.
                    if (selectedItem == null) {
                        dialog.dismissAllowingStateLoss();
                    }
                    return;
                }
            case 13:
                {
                    FragmentActivity parentActivity = (FragmentActivity) this.target;
                    PaintingTaskListContainerFragment fragment = (PaintingTaskListContainerFragment) this.argument;
                    String tag = PaintingTaskListContainerFragment.TAG;
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Starts the promotion screen for a result with request code 101, which comes
                    // back to this fragment's onActivityResult.
                    startFragmentActivityForResult(fragment,
                            ChristmasPromotionActivity.IntentFactory.buildIntent(parentActivity, false, null, null, "main", 56), 101);
                    EventLogger.logEvent("library_store_onClick");
                    return;
                }
            case 14:
                {
                    FragmentActivity activity = (FragmentActivity) this.target;
                    StoreDialogFragment dialog = (StoreDialogFragment) this.argument;
                    String tag = StoreDialogFragment.TAG;
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    boolean christmasPromotion = BaseBillingActivity.CHRISTMAS_PROMOTION;
                    // The store screen is opened through the activity, not the dialog.
                    startContextActivity(activity,
                            BaseBillingActivity.PriceHelper.createStoreIntent(activity, false));
                    // The event name is derived from the dialog's storeName: a storeName of "Shop"
                    // gives "Shop_onClick", logged with btn=premium.
                    String eventName = new StringBuilder().append(dialog.storeName).append("_onClick").toString();
                    Bundle bundle = BundleFactory.bundleOf("btn", "premium");
                    EventLogger.logEvent(bundle, eventName);
                    return;
                }
            case 15:
                {
                    PuzzleEventRewardDialog dialog = (PuzzleEventRewardDialog) this.target;
                    String eventKey = (String) this.argument;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(eventKey, "$id");
                    // Order: the listener acts first, then the click is logged, then the dialog is
                    // dismissed.
                    PuzzleEventListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onAction();
                    }
                    Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                            "color", "eventKey", eventKey);
                    EventLogger.logEvent(bundle, "PuzzleEvent_GiftDialog_onClick");
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            case 16:
                {
                    SettingsDialogFragment fragment = (SettingsDialogFragment) this.target;
                    FragmentActivity parentActivity = (FragmentActivity) this.argument;
                    int defaultValue = SettingsDialogFragment.defaultValue;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    if (view instanceof SettingsHighlightAreaItem) {
                        highlightItem = (SettingsHighlightAreaItem) view;
                        selectedItem = highlightItem;
                    }
                    if (selectedItem != null) {
                        // Only a SettingsHighlightAreaItem updates the selection group and stores
                        // its pattern as an int under prefHighlightAreaPattern.
                        fragment.highlightGroup.updateSelection((SettingsHighlightAreaItem) view);
                        PreferenceUtils.putInt(parentActivity, highlightItem.getHighlightPattern(), "prefHighlightAreaPattern");
                    }
                    // The changed flag and the event are set for any clicked view, even one that
                    // updated nothing.
                    fragment.changed = true;
                    Bundle bundle = BundleFactory.bundleOf("btn_text", "highlight");
                    EventLogger.logEvent(bundle, "PaintingTaskActivity_SetWindow_onClick");
                    return;
                }
            case 17:
                {
                    UnlockSwimCardDialog fragment = (UnlockSwimCardDialog) this.target;
                    String taskId = (String) this.argument;
                    int defaultValue = UnlockSwimCardDialog.defaultValue;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(taskId, "$taskId");
                    // The callback is optional; when set it receives the loading bar and the
                    // dialog, and a loading view that was never initialized throws before the
                    // callback runs.
                    Function2 clickCallback = fragment.clickCallback;
                    if (clickCallback != null) {
                        ProgressBar loading = fragment.loading;
                        if (loading == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                            throw null;
                        }
                        clickCallback.invoke(loading, fragment);
                    }
                    // Logged whether or not a callback ran, with the task id as cardName.
                    Bundle bundle = BundleFactory.bundleOf("cardName", taskId);
                    EventLogger.logEvent(bundle, "BikiniEvent_GetImageDialog_onClick");
                    return;
                }
            case 18:
                {
                    BikiniEventFragment fragment = (BikiniEventFragment) this.target;
                    FragmentActivity parentActivity = (FragmentActivity) this.argument;
                    String tag = BikiniEventFragment.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    // Without billing ready only a toast is shown and nothing is logged.
                    if (!fragment.isBillingReady()) {
                        ToastHelper.Companion.makeText(parentActivity, R.string.toast_message_not_enable_buy, 0).show();
                    } else {
                        // Looks up the merchandise for this product id and, when found, requests
                        // it as a subs purchase; with no entry the purchase is skipped but the
                        // button event is still logged.
                        Merchandise merchandise = MerchandiseRepo.findMerchandise("4.99usd_month_discount");
                        if (merchandise != null) {
                            fragment.onSkuPurchased(new PurchaseRequest("4.99usd_month_discount", "subs", merchandise));
                        }
                        Bundle bundle = BundleFactory.bundleOf("Button", "month");
                        EventLogger.logEvent(bundle, "BikiniEvent_BuyButton_onClick");
                    }
                    return;
                }
            case 19:
                {
                    TaskDetailDialog fragment = (TaskDetailDialog) this.target;
                    String source = (String) this.argument;
                    String tag = TaskDetailDialog.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // With greeting cards on, sharing offers the card dialog; otherwise the picture
                    // is shared directly.
                    if (FeatureFlags.isGreetingCardEnabled()) {
                        fragment.showShareGreetDialog(fragment.getTaskType(), source);
                    } else {
                        fragment.onShareClick();
                    }
                    return;
                }
            case 20:
                {
                    BadgeQuestHeaderViewHolder holder = (BadgeQuestHeaderViewHolder) this.target;
                    BadgeInfo badgeInfo = (BadgeInfo) this.argument;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(badgeInfo, "$badgeInfo");
                    // The header's callback receives the badge's hintRewardCount; the event with
                    // badgeKey is logged even without a callback.
                    BadgeQuestDetailAdapter.BadgeQuestListener listener = holder.getCallback();
                    if (listener != null) {
                        listener.onFirstRewardClick(badgeInfo.hintRewardCount);
                    }
                    Bundle bundle = BundleFactory.bundleOf("button", "hint_reward");
                    bundle.putString("badgeKey", badgeInfo.id);
                    EventLogger.logEvent(bundle, "BadgeDetailPage_Button_onClick");
                    return;
                }
            case 23:
                {
                    PaintingTaskBrief brief = (PaintingTaskBrief) this.target;
                    ModuleContentAdapter.DailyTodayViewHolder holder = (ModuleContentAdapter.DailyTodayViewHolder) this.argument;
                    Intrinsics.checkNotNullParameter(brief, "$taskBrief");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // A task already Done routes the tap to the diamond action; any other status
                    // opens the task through onItemClick, and both skip silently with no listener.
                    if (brief.getExecuteStatus() == ExecuteStatus.Done) {
                        ModuleContentAdapter.ModuleListener listener = holder.getListener();
                        if (listener != null) {
                            listener.onDiamondClick();
                        }
                    } else {
                        ModuleContentAdapter.ModuleListener listener = holder.getListener();
                        if (listener != null) {
                            listener.onItemClick(brief);
                        }
                    }
                    return;
                }
            case 24:
                {
                    // Here target itself is the listener and may be null; the refresh is then
                    // skipped but the module check below still runs.
                    PaintingTaskListAdapter.TaskActionListener listener = (PaintingTaskListAdapter.TaskActionListener) this.target;
                    Context context = (Context) this.argument;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    Boolean enableModule = BooleanConstants.enableModule;
                    // enableModule is a boxed Boolean; this check throws if it is null before it
                    // is unboxed in the if.
                    Intrinsics.checkNotNullExpressionValue(enableModule, "enableModule");
                    if (enableModule) {
                        int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                        // With modules enabled, the task list opens with the explore_more key from
                        // the given context.
                        startContextActivity(context,
                                PaintingTaskListActivity.createIntent(context, "explore_more"));
                    }
                    return;
                }
        }
    }

    // Wrappers that let SafeDK inspect the intent before the activity is started.
    public static void startContextActivity(Context context, Intent intent) {
        // Logs the call before the null check, so a log line appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns silently rather than throwing.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    public static void startFragmentActivityForResult(Fragment fragment, Intent intent,
            int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        // Used by cases 8 and 10 so the launch goes through the fragment rather than a Context.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
