/*
 * Handles clicks for many unrelated buttons across event screens, dialogs and list adapters
 * through one listener type. The kind value fixed at construction picks one switch branch. That
 * branch casts target and payload to the types it expects, so pairing a kind with the wrong
 * objects fails with a ClassCastException only when the button is clicked. Most branches update
 * screen state or call a listener, log an analytics event through EventLogger, and often dismiss a
 * dialog. Branches that open a screen go through startActivityFromFragment.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager.widget.ViewPager;

import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment.CoverRevealAction;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.PushPreviewDialog;
import com.norsalix.art.activity.fragment.ReceiveNotificationDialogFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.ModuleAdapter;
import com.norsalix.art.view.ModuleContentAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Click listener shared by many screens; {@link #kind} selects which click handling runs.
 */
public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Values without a case, such as 1, 14, 15, 16 or 18,
     * make the click do nothing.
     */
    public final int kind;

    /**
     * Usually the screen, dialog or adapter that owns the button. Kinds 7, 8, 11, 20 and 21 swap
     * roles, so here it is the data item or the parent activity.
     */
    public final Object target;

    /**
     * The second captured value, whose type depends on kind: an event record, an id string, a
     * view, an activity or a listener.
     */
    public final Object payload;

    /**
     * Stores the values without checking them. Each branch of onClick checks the values it needs
     * for null when the click happens.
     */
    public ClickHandler4(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Only branch 0 reads this flag. Starting at false means that branch can only turn it
        // true.
        boolean hasEnoughProps = false;
        switch(this.kind) {
            case 0: {
                CardEventActivity activity = (CardEventActivity) this.target;
                CardEventInfo eventInfo = (CardEventInfo) this.payload;
                String tag = CardEventActivity.TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                // While a multi-card unlock countdown is running, further clicks are ignored so a
                // second item cannot be consumed mid-animation.
                if(!activity.unlocking) {
                    Boolean princess = BooleanConstants.enableNewEventTab;
                    // With the new event tab off, the prop count comes from this event's saved
                    // item count. With it on, a count shared across events is read from
                    // preferences.
                    if(!princess.booleanValue()) {
                        hasEnoughProps = eventInfo.getCardEventSaveInfo().getItemCount() >= eventInfo.getLotteryPropsNum();
                    }
                    else {
                        int count = PreferenceUtils.getDefaultPrefs().getInt("prefEventsPropsCount", 0);
                        // Unlimited props skip the count check. Otherwise, for example, 3 stored
                        // props against a lottery cost of 3 is enough, and 2 is not.
                        if(activity.isUnlimitedProps() || count >= eventInfo.getLotteryPropsNum()) {
                            hasEnoughProps = true;
                        }
                    }
                    // When every card is already unlocked, the click does nothing at all and shows
                    // no toast.
                    if(!eventInfo.isAllUnlocked()) {
                        if(hasEnoughProps) {
                            // The enough-props check used the payload, but the unlock works on the
                            // activity's current event info and stops if that is null.
                            CardEventInfo currentInfo = activity.cardEventInfo;
                            if(currentInfo != null) {
                                Iterable taskIds = currentInfo.getCardEventSaveInfo().getTaskIdList();
                                ArrayList lockedTaskIds = new ArrayList<>();
                                // Collects the task ids not yet in the unlocked list. For example,
                                // tasks [a, b, c] with [a] unlocked leave [b, c].
                                for(Object taskId: taskIds) {
                                    if(!currentInfo.getCardEventSaveInfo().getUnlockedTaskIdList().contains(((String)taskId))) {
                                        lockedTaskIds.add(taskId);
                                    }
                                }
                                // An item is consumed and the start is logged only when something
                                // is still locked. The floating button is refreshed right after so
                                // it shows the new count.
                                if(!lockedTaskIds.isEmpty()) {
                                    currentInfo.consumeItem();
                                    activity.updateFloatingButton();
                                    // With two or more locked cards, a countdown picks among them
                                    // and the unlocking flag blocks clicks until it ends. With
                                    // exactly one, that card is recorded and unlocked at once.
                                    if(lockedTaskIds.size() > 1) {
                                        (activity.countDownTimer = new UnlockTask(activity, lockedTaskIds, currentInfo)).start();
                                        activity.unlocking = true;
                                    }
                                    else {
                                        String onlyTaskId = (String)CollectionsKt.firstOrNull(lockedTaskIds);
                                        if(onlyTaskId != null) {
                                            currentInfo.recordTaskUnlocked(onlyTaskId);
                                            activity.unlockOne(onlyTaskId);
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eventKey", currentInfo.getId());
                                    EventLogger.logEvent(bundle, "CardEvent_Start");
                                }
                            }
                        }
                        else {
                            // The princess wording has no argument. The card-event wording inserts
                            // the event's props description.
                            String message = princess.booleanValue() ? activity.getString(R.string.princess_event_unlock_not_enough) : activity.getString(R.string.card_event_unlock_not_enough, eventInfo.getPropsDesc());
                            // Throws if the resource lookup gave null, so the toast never receives
                            // a null message.
                            Intrinsics.checkNotNullExpressionValue(message, "if (BuildConfig.enableNe\u2026psDesc)\n                }");
                            ToastHelper.Companion.makeText(activity, message, 1).show();
                        }
                    }
                }
                return;
            }
            case 2: {
                BadgeEventDialog dialog = (BadgeEventDialog) this.target;
                String id = (String)this.payload;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(id, "$id");
                // Notifies the dismiss listener before the dialog closes. Dismissing while
                // allowing state loss avoids an exception if the click arrives after the host's
                // state was saved.
                BadgeEventDialog.DismissListener dismissListener = dialog.dismissListener;
                if(dismissListener != null) {
                    dismissListener.onDismissed();
                }
                dialog.dismissAllowingStateLoss();
                // Builds the analytics bundle tagged with the go button and this badge event's id.
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button", "go", "eventKey", id);
                EventLogger.logEvent(bundle, "BadgeEvent_GuideDialog_onClick");
                return;
            }
            case 3: {
                CalendarFragment fragment = (CalendarFragment)this.target;
                ViewPager viewPager = (CalendarView)this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = BundleFactory.bundleOf("button", "Page");
                EventLogger.logEvent(bundle, "Daily_Calendar_GuideDialog_onClick");
                // Advances the pager one page with animation, unless currentMonth + 1 is above
                // calendar.get(2) while currentYear is at least calendar.get(1). For example, with
                // currentMonth 5, calendar.get(2) 5 and a matching year, 6 > 5 holds and the page
                // stays put.
                if(fragment.currentMonth + 1 > fragment.calendar.get(2) && fragment.currentYear >= fragment.calendar.get(1)) {
                }
                else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
                return;
            }
            case 4: {
                CardEventGuideDialog dialog = (CardEventGuideDialog)this.target;
                CardEventInfo eventInfo = (CardEventInfo)this.payload;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                // Confirms before dismissing, then logs the click under this event's id.
                CardEventGuideDialog.Listener listener = dialog.listener;
                if(listener != null) {
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                Bundle bundle = BundleFactory.bundleOf("button", "go");
                bundle.putString("eventKey", eventInfo.getId());
                EventLogger.logEvent(bundle, "CardEvent_GuideDialog_onClick");
                return;
            }
            case 5: {
                EasterEventFragment fragment = (EasterEventFragment)this.target;
                FragmentActivity parentActivity = (FragmentActivity)this.payload;
                String tag = EasterEventFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.instance;
                // Opens the task list keyed by the active user's default list from remote config,
                // resolved through the parent activity's context, and starts it from the fragment.
                startActivityFromFragment(fragment, PaintingTaskListActivity.createIntent(parentActivity, FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(parentActivity).getActiveUserDefaultTaskListKey()));
                EventLogger.logEvent("EasterEvent_GO_onClick");
                return;
            }
            case 6: {
                EventListFragment fragment = (EventListFragment)this.target;
                EventItem event = (EventItem)this.payload;
                String tag = EventListFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                // The fragment does the actual navigation. The log marks this as a card-type event
                // clicked from the latest list.
                fragment.handleEventClick(event, "event");
                Bundle bundle = new Bundle();
                bundle.putString("eventKey", event.getId());
                bundle.putString("type", "card");
                bundle.putString("from", "latest");
                EventLogger.logEvent(bundle, "EventPage_Event_onClick");
                return;
            }
            case 7: {
                PaintingTaskBrief taskBrief = (PaintingTaskBrief)this.target;
                LuckyFlopDialogFragment dialog = (LuckyFlopDialogFragment)this.payload;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A null task brief makes the click do nothing, including logging.
                if(taskBrief != null) {
                    // Rare cards log one event. Ordinary cards log both an ordinary-card event and
                    // a reward-card click.
                    if(taskBrief.isRare()) {
                        Bundle bundle = BundleFactory.bundleOf("button", "picture");
                        EventLogger.logEvent(bundle, "Discover_Flop_Result_RareCard_onCreate");
                    }
                    else {
                        Bundle bundle = BundleFactory.bundleOf("button", "picture");
                        EventLogger.logEvent(bundle, "Discover_Flop_OrdinaryCard_onCreate");
                        Bundle rewardBundle = new Bundle();
                        rewardBundle.putString("button", "picture");
                        EventLogger.logEvent(rewardBundle, "Discover_Flop_RewardCard_onClick");
                    }
                    Fragment parentFragment = dialog.getParentFragment();
                    // Opening the task needs the dialog to be hosted by a DiscoverFragment. Under
                    // any other parent only the logging happens.
                    DiscoverFragment discoverFragment = parentFragment instanceof DiscoverFragment ? ((DiscoverFragment)parentFragment) : null;
                    if(discoverFragment != null) {
                        FragmentBinding binding = dialog.binding;
                        // The binding is initialized late. Clicking before it is set throws
                        // instead of passing a null card view.
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Hands the clicked card view and a reveal action bound to this dialog to
                        // the discover screen, which opens the task from the lucky flop.
                        discoverFragment.onTaskClicked(taskBrief, "luckyFlop", binding.cardView, new CoverRevealAction(dialog));
                    }
                }
                return;
            }
            case 8: {
                FragmentActivity parentActivity = (FragmentActivity)this.target;
                PaintingTaskListContainerFragment fragment = (PaintingTaskListContainerFragment)this.payload;
                String tag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String storeTag = StoreDialogFragment.TAG;
                // The diamond store dialog is shown only when that purchase is available. Hiding
                // the playing-time guide and logging happen either way.
                if(StoreDialogFragment.Factory.isIabDiamondAvailable(parentActivity)) {
                    FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
                    DialogShowHelper.showStoreDialog(fragmentManager, "parentActivity.supportFragmentManager", "library", fragmentManager, "promotion_store_dialog");
                }
                fragment.hidePlayingTimeGuide();
                EventLogger.logEvent("Library_DiamondStore_onClick");
                return;
            }
            case 9: {
                PrincessEventFragment fragment = (PrincessEventFragment)this.target;
                FragmentActivity parentActivity = (FragmentActivity)this.payload;
                String tag = PrincessEventFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // A running timer blocks the purchase and its log entry.
                if(!fragment.mTimerRunning) {
                    BillingViewModel billingViewModel = fragment.mBillingViewModel;
                    // The billing view model is initialized late. Clicking before it is set throws
                    // an exception.
                    if(billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    // Starts an in-app purchase of the event-pictures product from the parent
                    // activity.
                    billingViewModel.purchase(parentActivity, "1.99_unlock_event_pics", "inapp", null);
                    EventLogger.logEvent("PrincessEvent_BuyButton_onClick");
                }
                return;
            }
            case 10: {
                PushPreviewDialog dialog = (PushPreviewDialog)this.target;
                String pushId = (String)this.payload;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Logs the push id first, then lets the listener start coloring, then closes the
                // preview.
                Bundle bundle = BundleFactory.bundleOf("push_id", pushId);
                EventLogger.logEvent(bundle, "Push_Window_ColorButton_onClick");
                PushPreviewDialog.PushPreviewListener listener = dialog.listener;
                if(listener != null) {
                    listener.onColorNowClick();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 11: {
                Context parentActivity = (FragmentActivity)this.target;
                ReceiveNotificationDialogFragment dialog = (ReceiveNotificationDialogFragment)this.payload;
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Opens the system notification settings for this app. The package and uid go
                // under the older keys, and the package also goes under the platform's APP_PACKAGE
                // extra, so the app is preselected across Android versions.
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.addFlags(0x10000000);
                intent.putExtra("app_package", parentActivity.getPackageName());
                intent.putExtra("app_uid", parentActivity.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", parentActivity.getPackageName());
                startActivityFromFragment(dialog, intent);
                // The prompt closes right after the settings screen is launched.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 12: {
                BikiniEventFragment fragment = (BikiniEventFragment)this.target;
                FragmentActivity parentActivity = (FragmentActivity)this.payload;
                String tag = BikiniEventFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // When billing is not ready, only a toast appears and nothing is logged.
                if(!fragment.isBillingReady()) {
                    ToastHelper.Companion.makeText(parentActivity, R.string.toast_message_not_enable_buy, 0).show();
                }
                else {
                    Merchandise merchandise = MerchandiseRepo.findMerchandise("29.99usd_year_discount");
                    // The purchase request is made only if the yearly discount product is known.
                    // The click is logged even when the lookup returns null.
                    if(merchandise != null) {
                        fragment.onSkuPurchased(new PurchaseRequest("29.99usd_year_discount", "subs", merchandise));
                    }
                    Bundle bundle = BundleFactory.bundleOf("Button", "year");
                    EventLogger.logEvent(bundle, "BikiniEvent_BuyButton_onClick");
                }
                return;
            }
            case 13: {
                AchievementAdapter adapter = (AchievementAdapter)this.target;
                Achievement achievement = (Achievement)this.payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(achievement, "$achievement");
                // Forwards the achievement to the adapter's listener. With no listener set, the
                // click is dropped.
                AchievementAdapter.AchievementListener listener = adapter.getListener();
                if(listener != null) {
                    listener.onItemClick(achievement);
                }
                return;
            }
            case 17: {
                ModuleContentAdapter.BannerViewHolder holder = (ModuleContentAdapter.BannerViewHolder)this.target;
                PaintingTaskBrief taskBrief = (PaintingTaskBrief)this.payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(taskBrief, "$taskBrief");
                // The banner forwards its task to the holder's listener if one is set.
                ModuleContentAdapter.ModuleListener listener = holder.getListener2();
                if(listener != null) {
                    listener.onItemClick(taskBrief);
                }
                return;
            }
            case 19: {
                ModuleAdapter.ModuleViewHolder holder = (ModuleAdapter.ModuleViewHolder)this.target;
                ModuleAdapter.ModuleListener listener = (ModuleAdapter.ModuleListener)this.payload;
                int defaultValue = ModuleAdapter.ModuleViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Module module = holder.getModule();
                // Both the bound module and the listener must be present, so a holder not yet
                // bound ignores the title click.
                if(module != null && listener != null) {
                    listener.onTitleClick(module);
                }
                return;
            }
            case 20: {
                NewsInfo item = (NewsInfo)this.target;
                NewsAdapter adapter = (NewsAdapter)this.payload;
                DiffUtil.ItemCallback diffCallback = NewsAdapter.DIFF_CALLBACK;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Items with the placeholder id "invalid_id" ignore clicks. Real posts notify the
                // listener and log their id.
                if(!Intrinsics.areEqual(item.getId(), "invalid_id")) {
                    adapter.listener.onPostClick();
                    Bundle bundle = new Bundle();
                    bundle.putString("PostKey", item.getId());
                    EventLogger.logEvent(bundle, "Newspage_post_onClick");
                }
                return;
            }
            case 21: {
                String item = (String)this.target;
                PaintingTaskListAdapter.TransferViewHolder holder = (PaintingTaskListAdapter.TransferViewHolder)this.payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Adds this item to the stored set of cancelled transfers and writes the set back.
                // An item already in the set leaves it unchanged.
                HashSet cancelList = PreferenceUtils.getStringSet(AppContext.get(), "prefTransferCancelList");
                cancelList.add(item);
                PreferenceUtils.putStringSet(AppContext.get(), "prefTransferCancelList", cancelList);
                // Asks the list to load more after the cancel so the transfer entry can be
                // refreshed.
                PaintingTaskListAdapter.TaskActionListener taskListener = holder.getListener();
                if(taskListener != null) {
                    taskListener.onLoadMore();
                }
                return;
            }
        }
    }

    // Instrumented start: logs the call and reports the intent to SafeDK before launching it.
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly, without logging the ad check or starting anything.
        if(intent == null) {
            return;
        }
        // The intent is passed to ad-click detection under the "bolts" tag before the fragment
        // launches it.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
