/*
 * Feeds many screens through one androidx Observer. The constructor pairs a target object with a
 * case id. Each onChanged call casts both the target and the emitted value to the types that id
 * expects, then updates that screen's fields, adapters and views. Ids 0 to 11 each have a branch,
 * and any other id goes to the BikiniEventFragment branch. Resource emissions are logged and
 * handled by status, Boolean and Integer emissions set flags or counts, Set emissions replace
 * processing ids, and HashMap emissions fill store price labels.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.BaseBillingActivity.PriceHelper;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.EventHistoryAdapter;
import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.ModuleAdapter;
import com.norsalix.art.view.ModuleThemeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class StateObserver2 implements Observer {
    /**
     * Picks the branch in onChanged. Any value outside 0 to 11 uses the default branch, so the id
     * and the target's runtime type must match or the cast throws ClassCastException.
     */
    public final int caseId;
    /**
     * The screen object the chosen branch reads and writes. It is cast anew on every emission, so
     * it must keep the type its case id expects.
     */
    public final Object target;

    public StateObserver2(Object object, int caseId) {
        this.caseId = caseId;
        this.target = object;
    }

    /**
     * Runs once per emission. Each branch returns after its own work or throws, so branches never
     * fall through into one another.
     */
    @Override
    public final void onChanged(Object obj) {
        // SUCCESS is the status constant that cases 1, 8 and 10 compare against. Only those
        // comparisons use this local.
        ResourceStatus2 resourceStatus2 = ResourceStatus2.SUCCESS;
        switch (this.caseId) {
            case 0:
                AchievementActivity achievementActivity = (AchievementActivity) this.target;
                Boolean removedAd = (Boolean) obj;
                int achievementIndex = AchievementActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(achievementActivity, "this$0");
                // A null emission fails this check before any field changes, so the activity flag
                // and the adapter stay as they were.
                Intrinsics.checkNotNullExpressionValue(removedAd, "isRemovedAd");
                achievementActivity.isHintRewardMode = removedAd.booleanValue();
                AchievementAdapter achievementAdapter = achievementActivity.achievementAdapter;
                // A missing adapter raises UninitializedPropertyAccessException naming
                // achievementAdapter. The flag on the activity has already been set at that point,
                // so only the adapter update is lost.
                if (achievementAdapter != null) {
                    achievementAdapter.isHintMode = removedAd.booleanValue();
                    // The field is read again before refreshing, and both reads must be non-null
                    // for notifyDataSetChanged to run.
                    AchievementAdapter refreshedAchievementAdapter = achievementActivity.achievementAdapter;
                    if (refreshedAchievementAdapter != null) {
                        refreshedAchievementAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("achievementAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("achievementAdapter");
                    throw null;
                }
            case 1:
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(dailyDetailActivity, "this$0");
                // A null Resource or null data gives a null list here. The log then prints null
                // instead of failing.
                PaintingTaskBriefList fullTaskList = resource != null ? (PaintingTaskBriefList) resource.data : null;
                List<PaintingTaskBrief> fullList = fullTaskList != null ? fullTaskList.getFullList() : null;
                // Logs the full list, while the success path below works on the display list.
                AppLog.log("DailyDetailActivity", "onChange, status: " + (resource != null ? resource.status : null) + ", message: " + (resource != null ? resource.message : null) + ", data: " + fullList);
                ResourceStatus2 status = resource != null ? resource.status : null;
                // With a null Resource or a null status, nothing changes beyond the log line.
                if (status != null) {
                    // While loading, the list stays visible (0 is View.VISIBLE) and the empty view
                    // is removed (8 is View.GONE) before the loading view is considered.
                    if (status == ResourceStatus2.LOADING) {
                        View view = dailyDetailActivity.rvTaskList;
                        if (view != null) {
                            view.setVisibility(0);
                            View emptyView = dailyDetailActivity.emptyView;
                            if (emptyView != null) {
                                emptyView.setVisibility(8);
                                // The loading view is shown only when no pull-to-refresh runs.
                                if (!dailyDetailActivity.isRefreshing) {
                                    View loadingView = dailyDetailActivity.loadingView;
                                    if (loadingView != null) {
                                        loadingView.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                            throw null;
                        }
                    } else {
                        // Covers every status other than LOADING. Only SUCCESS with a non-null
                        // display list takes the async path. Other outcomes, for example SUCCESS
                        // with null data, fall to updateEmptyState.
                        boolean handled = false;
                        if (status == resourceStatus2) {
                            PaintingTaskBriefList paintingTaskBriefList = (PaintingTaskBriefList) resource.data;
                            if (paintingTaskBriefList != null) {
                                List<PaintingTaskBrief> displayList = paintingTaskBriefList.getDisplayList();
                                if (displayList != null) {
                                    PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.INSTANCE;
                                    // The display list goes to retrieveTagsAsync inside a
                                    // CollectStatusCallback bound to this activity. Setting
                                    // handled keeps updateEmptyState from also running here.
                                    PaintingTaskHelper.retrieveTagsAsync(new DailyDetailActivity.CollectStatusCallback(displayList, dailyDetailActivity));
                                    handled = true;
                                }
                            }
                        }
                        // Runs for every non-loading status, so a later non-error emission clears
                        // a flag set by an earlier error.
                        dailyDetailActivity.needsRefresh = resource.isError();
                        if (!handled) {
                            dailyDetailActivity.updateEmptyState();
                        }
                    }
                }
                return;
            case 2:
                DiamondRewardFinishActivity diamondRewardFinishActivity = (DiamondRewardFinishActivity) this.target;
                Integer rewardCount = (Integer) obj;
                Intrinsics.checkNotNullParameter(diamondRewardFinishActivity, "this$0");
                TextView rewardCountText = diamondRewardFinishActivity.tvRewardCount;
                if (rewardCountText != null) {
                    // A null Integer becomes the text "null" through String.valueOf(Object). A
                    // null TextView is skipped quietly, unlike the lateinit-style checks in other
                    // branches.
                    rewardCountText.setText(String.valueOf(rewardCount));
                }
                return;
            case 3:
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                Set detailTaskIds = (Set) obj;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                // Clears and refills the existing set instead of replacing the field, so the
                // processingTaskIds object stays the same. The clear runs before the null check,
                // so a null emission leaves the set empty and then throws.
                moduleDetailActivity.processingTaskIds.clear();
                Set detailProcessingIds = moduleDetailActivity.processingTaskIds;
                Intrinsics.checkNotNullExpressionValue(detailTaskIds, "set");
                detailProcessingIds.addAll(detailTaskIds);
                return;
            case 4:
                ModuleEventDetailActivity moduleEventDetailActivity = (ModuleEventDetailActivity) this.target;
                Set eventTaskIds = (Set) obj;
                int eventState = ModuleEventDetailActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(moduleEventDetailActivity, "this$0");
                // Same in-place replacement as case 3, with the same order: the set is emptied
                // before a null emission is rejected.
                moduleEventDetailActivity.processingTaskIds.clear();
                Set eventProcessingIds = moduleEventDetailActivity.processingTaskIds;
                Intrinsics.checkNotNullExpressionValue(eventTaskIds, "set");
                eventProcessingIds.addAll(eventTaskIds);
                return;
            case 5:
                ModuleThemeActivity moduleThemeActivity = (ModuleThemeActivity) this.target;
                Boolean themeSubscribed = (Boolean) obj;
                int requestCode = ModuleThemeActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(moduleThemeActivity, "this$0");
                ModuleThemeAdapter themeListAdapter = moduleThemeActivity.moduleThemeListAdapter;
                // The adapter is checked before the emitted Boolean. A missing adapter throws even
                // when the value is valid.
                if (themeListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleThemeListAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(themeSubscribed, "isSubscribed");
                // The subscription value is copied into the adapter's isHalfPrice flag. The
                // adapter is then re-read and redrawn.
                themeListAdapter.isHalfPrice = themeSubscribed.booleanValue();
                ModuleThemeAdapter refreshedThemeListAdapter = moduleThemeActivity.moduleThemeListAdapter;
                if (refreshedThemeListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleThemeListAdapter");
                    throw null;
                }
                refreshedThemeListAdapter.notifyDataSetChanged();
                return;
            case 6:
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                // Unboxing a null emission throws NullPointerException before hintRewardCount
                // changes.
                int intValue = ((Integer) obj).intValue();
                String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                // The count is always stored. The hint reward view is refreshed only outside card
                // event mode, so in that mode the stored value waits for other code to show it.
                paintingTaskActivity.hintRewardCount = intValue;
                if (!paintingTaskActivity.isCardEventMode) {
                    paintingTaskActivity.updateHintReward();
                    return;
                }
                return;
            case 7:
                EventHistoryDialog eventHistoryDialog = (EventHistoryDialog) this.target;
                Resource eventResource = (Resource) obj;
                String eventTag = EventHistoryDialog.TAG;
                Intrinsics.checkNotNullParameter(eventHistoryDialog, "this$0");
                String eventLogTag = EventHistoryDialog.TAG;
                // The log line reports the number of event items rather than the items themselves.
                // For example, three items log "data: 3", and a missing list logs "data: null".
                StringBuilder eventLogBuilder = new StringBuilder("onChange, status: ").append(eventResource != null ? eventResource.status : null)
                        .append(", message: ").append(eventResource != null ? eventResource.message : null).append(", data: ");
                EventAllItemList loggedEvents = eventResource != null ? (EventAllItemList) eventResource.data : null;
                List<EventItem> loggedEventItems = loggedEvents != null ? loggedEvents.getEventItemList() : null;
                Integer eventCount = loggedEventItems != null ? Integer.valueOf(loggedEventItems.size()) : null;
                AppLog.log(eventLogTag, eventLogBuilder.append(eventCount).toString());
                ResourceStatus2 eventStatus = eventResource != null ? eventResource.status : null;
                if (eventStatus == null) {
                    return;
                }
                // Branches on the status's declaration position rather than on named constants, so
                // reordering the ResourceStatus2 constants changes which branch runs. Positions
                // other than 0, 1 and 2 do nothing.
                int ordinal = eventStatus.ordinal();
                if (ordinal == 0) {
                    EventAllItemList eventAllItemList = (EventAllItemList) eventResource.data;
                    // Null data or an empty item list only hides loading. The adapter keeps
                    // whatever events it already shows.
                    if (eventAllItemList == null || eventAllItemList.getEventItemList().isEmpty()) {
                        eventHistoryDialog.hideLoading();
                        return;
                    }
                    EventHistoryAdapter eventHistoryAdapter = eventHistoryDialog.adapter;
                    if (eventHistoryAdapter != null) {
                        List<EventItem> eventItemList = eventAllItemList.getEventItemList();
                        Intrinsics.checkNotNullParameter(eventItemList, "eventItemList");
                        // The adapter's event list is replaced by the same list object the
                        // resource holds, then redrawn.
                        eventHistoryAdapter.events = eventItemList;
                        eventHistoryAdapter.notifyDataSetChanged();
                        View eventLoadingView = eventHistoryDialog.loadingView;
                        if (eventLoadingView != null) {
                            eventLoadingView.setVisibility(8);
                            // After the loading view is hidden, one "EventPage_Event_onCreate"
                            // event is logged per item. Each carries the item id as eventKey, with
                            // from set to "more" and type set to "card".
                            for (EventItem eventItem : eventAllItemList.getEventItemList()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("eventKey", eventItem.getId());
                                bundle.putString("from", "more");
                                bundle.putString("type", "card");
                                EventLogger.logEvent(bundle, "EventPage_Event_onCreate");
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                    // Reached when the dialog's adapter field is null. Nothing in the dialog has
                    // changed yet.
                    Intrinsics.throwUninitializedPropertyAccessException("cardEventListAdapter");
                    throw null;
                } else if (ordinal == 1) {
                    eventHistoryDialog.hideLoading();
                } else if (ordinal == 2) {
                    View eventLoadingView = eventHistoryDialog.loadingView;
                    if (eventLoadingView != null) {
                        eventLoadingView.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                        throw null;
                    }
                }
                return;
            case 8:
                MyWorksFragment myWorksFragment = (MyWorksFragment) this.target;
                Resource achievementResource = (Resource) obj;
                String worksTag = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(myWorksFragment, "this$0");
                String worksLogTag = MyWorksFragment.TAG;
                StringBuilder worksLogBuilder = new StringBuilder("onChange, status: ").append(achievementResource != null ? achievementResource.status : null)
                        .append(", message: ").append(achievementResource != null ? achievementResource.message : null).append(", data: ");
                // Holds the list size for the log line. It stays null when the Resource or its
                // data is null.
                Object achievementCount = null;
                if (achievementResource != null) {
                    List loggedAchievements = (List) achievementResource.data;
                    if (loggedAchievements != null) {
                        achievementCount = loggedAchievements.size();
                    }
                }
                AppLog.log(worksLogTag, worksLogBuilder.append(achievementCount).toString());
                ResourceStatus2 achievementStatus = achievementResource != null ? achievementResource.status : null;
                // Only SUCCESS updates the badge views. Other statuses stop after logging.
                if (achievementStatus != null && achievementStatus == resourceStatus2) {
                    int badgeCount = 0;
                    List<Achievement> achievements = (List) achievementResource.data;
                    if (achievements != null) {
                        // Sums getAchieveLevel over all achievements. For example, levels 2, 3 and
                        // 0 give a badge count of 5. Null data gives 0.
                        for (Achievement achievement : achievements) {
                            achievement.getCollectedLevel();
                            badgeCount += achievement.getAchieveLevel();
                        }
                    }
                    List<Achievement> achievementList = (List) achievementResource.data;
                    // Adapter updates need both non-null data and a non-null adapter, but the
                    // badge count text below is still set when either is missing.
                    if (achievementList != null) {
                        AchievementBadgeAdapter achievementBadgeAdapter = myWorksFragment.achievementAdapter;
                        if (achievementBadgeAdapter != null) {
                            achievementBadgeAdapter.setAchievements(achievementList);
                        }
                        if (achievementBadgeAdapter != null) {
                            achievementBadgeAdapter.notifyDataSetChanged();
                        }
                    }
                    TextView badgeCountText = myWorksFragment.tvSyncedBadgeCountValue;
                    if (badgeCountText != null) {
                        badgeCountText.setText(String.valueOf(badgeCount));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ModuleListFragment moduleListFragment = (ModuleListFragment) this.target;
                Boolean listSubscribed = (Boolean) obj;
                String moduleListTag = ModuleListFragment.TAG;
                Intrinsics.checkNotNullParameter(moduleListFragment, "this$0");
                ModuleAdapter moduleAdapter = moduleListFragment.moduleListAdapter;
                if (moduleAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(listSubscribed, "isSubscribed");
                    moduleAdapter.isVipUser = listSubscribed.booleanValue();
                    ModuleAdapter refreshedModuleAdapter = moduleListFragment.moduleListAdapter;
                    if (refreshedModuleAdapter != null) {
                        refreshedModuleAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("moduleListAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleListAdapter");
                    throw null;
                }
            case 10:
                PaintingTaskListContainerFragment containerFragment = (PaintingTaskListContainerFragment) this.target;
                Resource moduleResource = (Resource) obj;
                String containerTag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(containerFragment, "this$0");
                // On SUCCESS the fragment's modules are replaced by the module list. Null data
                // stores null. Other statuses and a null Resource leave modules unchanged.
                if (moduleResource != null) {
                    ResourceStatus2 moduleStatus = moduleResource.status;
                    if (moduleStatus != null && moduleStatus == resourceStatus2) {
                        ModuleList moduleList = (ModuleList) moduleResource.data;
                        List<com.norsalix.art.model.Module> modules = moduleList != null ? moduleList.getModulesList() : null;
                        containerFragment.modules = modules;
                        return;
                    }
                    return;
                }
                return;
            case 11:
                StoreDialogFragment storeDialogFragment = (StoreDialogFragment) this.target;
                // The cast is to HashMap, so any other Map type throws ClassCastException before
                // the null check.
                Map priceMap = (HashMap) obj;
                String storeTag = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(storeDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(priceMap, "map");
                // A fragment without an activity ignores the price map entirely, and observing
                // stays as it was.
                if (storeDialogFragment.getActivity() != null) {
                    // Cleared once per attached emission, before any price label is touched.
                    storeDialogFragment.observing = false;
                    // Inside this switch, continue moves to the next map entry and skips the
                    // shared block below. Break leaves only the switch and reaches that block.
                    // Keys not listed here are skipped.
                    for (Map.Entry entry : (Set<Map.Entry>) priceMap.entrySet()) {
                        String sku = (String) entry.getKey();
                        ProductPriceInfo priceInfo = (ProductPriceInfo) entry.getValue();
                        switch (sku) {
                            // Coin and diamond SKUs each fill their own price label directly. A
                            // null label is skipped.
                            case "5.99usd_2000coins": {
                                TextView coins2000PriceText = storeDialogFragment.coins2000PriceText;
                                if (coins2000PriceText != null) {
                                    coins2000PriceText.setText(priceInfo.getPrice());
                                }
                                continue;
                            }
                            // The unlimited-hint SKUs break to the shared block below. There only
                            // the SKU equal to getUnlimitedHintsSku() updates the UI, and the
                            // others pass through with no effect.
                            case "4.99usd_unlimitedhint":
                                break;
                            case "9.99usd_unlimitedhints":
                                break;
                            case "1.99usd_300diamonds": {
                                TextView price300DiamondsText = storeDialogFragment.price300DiamondsText;
                                if (price300DiamondsText != null) {
                                    price300DiamondsText.setText(priceInfo.getPrice());
                                }
                                continue;
                            }
                            case "0.99usd_100diamonds": {
                                TextView price100DiamondsText = storeDialogFragment.price100DiamondsText;
                                if (price100DiamondsText != null) {
                                    price100DiamondsText.setText(priceInfo.getPrice());
                                }
                                continue;
                            }
                            case "6.99usd_unlimitedhints_xmas":
                                break;
                            case "1.99usd_400coins": {
                                TextView coins400PriceText = storeDialogFragment.coins400PriceText;
                                if (coins400PriceText != null) {
                                    coins400PriceText.setText(priceInfo.getPrice());
                                }
                                continue;
                            }
                            case "3.99usd_800diamonds": {
                                TextView price800DiamondsText = storeDialogFragment.price800DiamondsText;
                                if (price800DiamondsText != null) {
                                    price800DiamondsText.setText(priceInfo.getPrice());
                                }
                                continue;
                            }
                            case "3.99usd_1000coins": {
                                TextView coins1000PriceText = storeDialogFragment.coins1000PriceText;
                                if (coins1000PriceText != null) {
                                    coins1000PriceText.setText(priceInfo.getPrice());
                                }
                                continue;
                            }
                            case "3.99usd_unlimitedhints":
                                break;
                            default:
                                continue;
                        }
                        ProductCatalog productCatalog = ProductCatalog.instance;
                        if (Intrinsics.areEqual(sku, ProductCatalog.CatalogEntries.INSTANCE.getUnlimitedHintsSku())) {
                            TextView unlimitedHintsPriceText = storeDialogFragment.unlimitedHintsPriceText;
                            if (unlimitedHintsPriceText != null) {
                                unlimitedHintsPriceText.setText(priceInfo.getPrice());
                            }
                            String originalPrice;
                            // For USD prices the original-price text comes from a fixed string
                            // resource. Other currencies compute it from the product's micros.
                            if (Intrinsics.areEqual(priceInfo.getCurrency(), "USD")) {
                                originalPrice = storeDialogFragment.getString(R.string.promotion_store_unlimited_hints_original_price_USD);
                            } else {
                                Long priceMicros = priceInfo.getPriceMicros();
                                // Whole currency units are taken first by integer division and
                                // then tripled. For example, 4990000 micros gives 4, which gives
                                // 12.0. Null micros gives 0.0.
                                Float tripledPrice = (float) (3 * (priceMicros != null ? priceMicros.longValue() / 1000000L : 0L));
                                originalPrice = PriceHelper.formatPrice(priceInfo.getCurrency(), tripledPrice);
                            }
                            Intrinsics.checkNotNullExpressionValue(originalPrice, "if (productDetails.price\u2026                        }");
                            TextView originPriceText = storeDialogFragment.unlimitedHintsOriginPriceText;
                            if (originPriceText != null) {
                                originPriceText.setText(originalPrice);
                            }
                            // An empty formatted price falls back to the USD string resource,
                            // overwriting the text set just above.
                            if (TextUtils.isEmpty(originalPrice)) {
                                TextView fallbackOriginPriceText = storeDialogFragment.unlimitedHintsOriginPriceText;
                                if (fallbackOriginPriceText != null) {
                                    fallbackOriginPriceText.setText(storeDialogFragment.getString(R.string.promotion_store_unlimited_hints_original_price_USD));
                                }
                            }
                            // A missing billing view model throws only after both price labels
                            // have been set.
                            BillingViewModel billingViewModel = storeDialogFragment.mBillingViewModel;
                            if (billingViewModel != null) {
                                // The unlimited-hints container is hidden (8) when isPremium()
                                // returns true and shown (0) otherwise.
                                if (billingViewModel.isPremium()) {
                                    View hiddenContainer = storeDialogFragment.unlimitedHintsContainer;
                                    if (hiddenContainer != null) {
                                        hiddenContainer.setVisibility(8);
                                    }
                                } else {
                                    View shownContainer = storeDialogFragment.unlimitedHintsContainer;
                                    if (shownContainer != null) {
                                        shownContainer.setVisibility(0);
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                throw null;
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                BikiniEventFragment bikiniEventFragment = (BikiniEventFragment) this.target;
                Map unlimitedPriceMap = (HashMap) obj;
                String bikiniTag = BikiniEventFragment.TAG;
                Intrinsics.checkNotNullParameter(bikiniEventFragment, "this$0");
                Intrinsics.checkNotNullParameter(unlimitedPriceMap, "map");
                // Emissions that arrive while the fragment has no activity are ignored.
                if (bikiniEventFragment.getActivity() != null) {
                    for (Map.Entry priceEntry : (Set<Map.Entry>) unlimitedPriceMap.entrySet()) {
                        String productId = (String) priceEntry.getKey();
                        ProductPriceInfo unlimitedPriceInfo = (ProductPriceInfo) priceEntry.getValue();
                        // Only the entry keyed "4.99usd_unlimitedhints" updates the label. Every
                        // other key, including "9.99usd_unlimitedhints", is skipped.
                        if (!Intrinsics.areEqual(productId, "9.99usd_unlimitedhints") && Intrinsics.areEqual(productId, "4.99usd_unlimitedhints")) {
                            TextView unlimitedPriceText = bikiniEventFragment.unlimitedPrice;
                            // A missing label throws UninitializedPropertyAccessException naming
                            // tvUnlimitedPrice. Labels for entries already visited stay updated.
                            if (unlimitedPriceText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvUnlimitedPrice");
                                throw null;
                            }
                            unlimitedPriceText.setText(String.valueOf(unlimitedPriceInfo.getPrice()));
                        }
                    }
                }
                return;
        }
    }
}
