/*
 * Turns a list of stored in-app billing records into entitlement flags. Each record becomes a
 * Purchase2 and goes through a fixed sequence of checks: subscription, unlimited hints, remove
 * ads, the Halloween pack and event pictures, where only records whose purchaseState is 1 set
 * anything. A recent check-in reward week can also raise the subscription flag. The seven results
 * are then pushed into PaintingTaskHelper's shared holders, and when the subscription or
 * event-pictures flag stays false the periodic or unlimited hint feature is switched off.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.activity.CheckInActivity;
import com.norsalix.art.database.entity.IabInfo;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * Keeps no state between calls, so the single INSTANCE can be reused; super(1) in the constructor
 * gives the function an arity of one.
 */
public final class IabInfoObserverFunction extends Lambda implements Function1 {
    public static final IabInfoObserverFunction INSTANCE = new IabInfoObserverFunction();

    @Override
    public final Object invoke(Object o) {
        // The argument is cast unchecked to a List; a null list fails this check with an exception
        // before any flag is set.
        Iterable iabInfoList = (List) o;
        Intrinsics.checkNotNullExpressionValue(iabInfoList, "iabInfoList");
        // All flags start false and both purchases null, so an empty list publishes all-false
        // values and turns both hint features off.
        Purchase2 resourcePurchase = null;
        Purchase2 removeAdsPurchase = null;
        boolean iapSubscriptionExpired = false;
        boolean iapEventPictures = false;
        boolean isEventOn = false;
        boolean iapOneTimeResource = false;
        boolean eventPicsUnlocked = false;

        // Each record counts only for the first check it matches, because every matching branch
        // ends in continue.
        for (IabInfo info : (Iterable<IabInfo>) iabInfoList) {
            String productId = info.skuId;
            // autoRenewing counts as true only when stored as exactly 1.
            Purchase2 purchase = new Purchase2(CollectionsKt.arrayListOf(productId), info.purchaseToken, info.autoRenewing == 1, info.purchaseState, 1, info.orderId);
            ProductCatalog catalog = ProductCatalog.instance;
            if (((ProductCatalog.CatalogEntries) null).getSubscriptionSkus().contains(productId)) {
                // A subscription record in any other state sets nothing but still skips the later
                // checks.
                if (purchase.purchaseState == 1) {
                    ((ProductCatalog.CatalogEntries) null).getInstance();
                    ProductCatalog.acknowledgePurchase(productId);
                    Boolean enableNewEventTab = BooleanConstants.enableNewEventTab;
                    Intrinsics.checkNotNullExpressionValue(enableNewEventTab, "enableNewEventTab");
                    // Any break out of this block skips the yearly and quarterly checks, since
                    // event pictures are already granted.
                    unlockCheck:
                    {
                        // With the new event tab on, monthly ids and the four listed weekly ids
                        // grant event pictures; with it off, only the checks below apply.
                        if (enableNewEventTab) {
                            if (((ProductCatalog.CatalogEntries) null).isMonthlySku(productId)) {
                                iapEventPictures = true;
                                break unlockCheck;
                            }
                            boolean shouldUnlock;
                            if (productId.length() != 0) {
                                switch (productId) {
                                    case "1.99usd_week_discount":
                                        shouldUnlock = true;
                                        break;
                                    case "4.99usd_week":
                                        shouldUnlock = true;
                                        break;
                                    case "4.99usd_week_discount":
                                        shouldUnlock = true;
                                        break;
                                    case "6.99_weekly_subscribe":
                                        shouldUnlock = true;
                                        break;
                                    default:
                                        shouldUnlock = false;
                                        break;
                                }
                            } else {
                                shouldUnlock = false;
                            }

                            if (shouldUnlock) {
                                iapEventPictures = true;
                                break unlockCheck;
                            }
                        }

                        // Yearly ids always grant event pictures; other ids grant them only if
                        // monthly while the remote-config UI test is on, or if they are the
                        // quarterly id.
                        if (!((ProductCatalog.CatalogEntries) null).isYearlySku(productId)) {
                            FirebaseRemoteConfigManager instance = FirebaseRemoteConfigManager.instance;
                            if (FirebaseRemoteConfigManager.Companion.getInstance().isIapUiTestEnabled() && ((ProductCatalog.CatalogEntries) null).isMonthlySku(productId) || (productId.length() == 0 ? false : Intrinsics.areEqual(productId, "19.99usd_quarter_subscription"))) {
                                iapEventPictures = true;
                            }
                        } else {
                            iapEventPictures = true;
                        }
                    }

                    // Runs for every purchased subscription, granted or not; a later one in the
                    // list replaces an earlier one.
                    resourcePurchase = purchase;
                    iapSubscriptionExpired = true;
                }
                continue;
            }

            // Purchased unlimited-hints products also grant event pictures, which keeps unlimited
            // hints on at the end.
            if (((ProductCatalog.CatalogEntries) null).isUnlimitedHintsSku(productId)) {
                if (purchase.purchaseState == 1) {
                    ((ProductCatalog.CatalogEntries) null).getInstance();
                    ProductCatalog.acknowledgePurchase(productId);
                    removeAdsPurchase = purchase;
                    iapEventPictures = true;
                }
                continue;
            }

            if (((ProductCatalog.CatalogEntries) null).isRemoveAdsSku(productId)) {
                if (purchase.purchaseState == 1) {
                    ((ProductCatalog.CatalogEntries) null).getInstance();
                    ProductCatalog.acknowledgePurchase(productId);
                    isEventOn = true;
                }
                continue;
            }

            if (Intrinsics.areEqual(productId, "3.99usd_unlockhalloweenpics")) {
                if (purchase.purchaseState == 1) {
                    ((ProductCatalog.CatalogEntries) null).getInstance();
                    ProductCatalog.acknowledgePurchase(productId);
                    iapOneTimeResource = true;
                }
                continue;
            }

            if (Intrinsics.areEqual(productId, "1.99_unlock_event_pics") && purchase.purchaseState == 1) {
                eventPicsUnlocked = true;
            }
        }

        int initialIndex = CheckInActivity.initialIndex;
        long rewardWeekStart = PreferenceUtils.getLong("pref2022XmasCheckInRewardWeekStartTime");
        boolean isRewardWeek = false;
        if (rewardWeekStart != 0) {
            // Seven days inclusive: a start three days ago counts, eight days ago does not. A
            // start later than now gives a negative difference and also counts.
            if (System.currentTimeMillis() - rewardWeekStart <= TimeUnit.DAYS.toMillis(7L)) {
                isRewardWeek = true;
            }
        }
        if (isRewardWeek) {
            ProductCatalog catalog = ProductCatalog.instance;
            ((ProductCatalog.CatalogEntries) null).getInstance();
            // The reward week raises the subscription flag even when the list holds no
            // subscription.
            ProductCatalog.acknowledgePurchase("4.99usd_week");
            iapSubscriptionExpired = true;
        }
        // Fixed pairing of results to holders: for example isLoading carries the subscription flag
        // and isError the event-pictures flag.
        PaintingTaskHelper.resourceLiveData.setValue(resourcePurchase);
        PaintingTaskHelper.taskLiveData.setValue(removeAdsPurchase);
        PaintingTaskHelper.isLoading.setValue(iapSubscriptionExpired);
        PaintingTaskHelper.isError.setValue(iapEventPictures);
        PaintingTaskHelper.isEmpty.setValue(isEventOn);
        PaintingTaskHelper.isRefreshing.setValue(iapOneTimeResource);
        PaintingTaskHelper.isSyncing.setValue(eventPicsUnlocked);
        ProductCatalog catalog = ProductCatalog.instance;
        ((ProductCatalog.CatalogEntries) null).getInstance();
        // These calls only switch features off; a true flag leaves hint settings unchanged here.
        if (!iapSubscriptionExpired) {
            HintManager.setPeriodicalHintEnabled(0, false);
        }

        if (!iapEventPictures) {
            Context context = AppContext.getContext();
            HintManager.setUnlimitedHints(context, false);
        }

        return Unit.INSTANCE;
    }

    public IabInfoObserverFunction() {
        super(1);
    }
}
