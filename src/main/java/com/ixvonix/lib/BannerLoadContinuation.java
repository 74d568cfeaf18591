/*
 * Builds the banner list a BannerRepository holds, and runs when the Completable is subscribed.
 * The incoming list is copied, pruned by two filters and an event-visibility check, and may get
 * default entries at the front. The result is wrapped in a BannerInfoList, assigned to
 * repository.bannerList, and followed by onComplete. The flag, list and repository are stored as
 * plain Objects and cast only in subscribe, so a wrong type shows up as a ClassCastException at
 * subscribe time.
 */
package com.ixvonix.lib;

import com.norsalix.art.banner.BannerInfo;
import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.model.Event;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Filters the loaded banners (list, a List of BannerInfo) into the BannerRepository (target), then
 * completes.
 */
public final class BannerLoadContinuation implements CompletableOnSubscribe {
    public final boolean addDefaultBanner;
    public final Object list;
    public final Object target;

    public BannerLoadContinuation(boolean addDefaultBanner, Object list, Object target) {
        this.list = list;
        this.addDefaultBanner = addDefaultBanner;
        this.target = target;
    }

    @Override
    public final void subscribe(CompletableEmitter item) {
        List list = (List)this.list;
        boolean addDefaultBanner = this.addDefaultBanner;
        BannerRepository repository = (BannerRepository)this.target;
        int mode = BannerRepository.bannerMode;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // Works on a copy, so the removals below never touch the caller's list.
        List bannerInfoList = CollectionsKt.toMutableList(list);
        CollectionsKt.removeAll((List)bannerInfoList, BannerIsDefaultFilter.INSTANCE);
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
        // Remove-ad banners are dropped only when the remote config reports in-app-purchase
        // features as disabled.
        if (!FirebaseRemoteConfigManager.InstanceProvider.getInstance().isIapFeaturesShowEnabled()) {
            CollectionsKt.removeAll((List)bannerInfoList, BannerRemoveAdFilter.INSTANCE);
        }

        ArrayList localFilter = new ArrayList();
        Iterator iterator = bannerInfoList.iterator();

        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            BannerInfo info = (BannerInfo)element;
            boolean canShow = true;
            // Only type 16 entries are checked against Event.Companion.canShowOnBanner by their
            // eventId; every other type is kept.
            if (info.type == 16) {
                canShow = Event.Companion.canShowOnBanner(info.eventId);
            }

            if (canShow) {
                localFilter.add(element);
            }
        }

        List banners = CollectionsKt.toMutableList((List)localFilter);
        // Defaults are added when the caller asked for them or when filtering left nothing; for
        // example, three input banners that all fail the checks above still end in a non-empty
        // list.
        if (addDefaultBanner || banners.isEmpty()) {
            AppLog.debug("i62", "Add default banner");
            if (FeatureFlags.isEnabled()) {
                manager = FirebaseRemoteConfigManager.instance;
                if (FirebaseRemoteConfigManager.InstanceProvider.getInstance().isIapFeaturesShowEnabled()) {
                    // When FeatureFlags and the IAP setting are both on, three fixed type 16
                    // banners take positions 0 to 2 ahead of the survivors. They are added after
                    // the visibility check, so canShowOnBanner never sees them, and this path
                    // stores the list and completes early.
                    banners.add(0, new BannerInfo((String)null, (String)null, 16, "https://cdn.assets.example/terminal/online/20240320/dqvXobTDUG-1710919916.png", "BVP6UW4A77", (String)null, Integer.MAX_VALUE, (String)null, 931));
                    banners.add(1, new BannerInfo((String)null, (String)null, 16, "https://cdn.assets.example/terminal/online/20230714/5JZzO51LmE-1689319122.jpg", "MK8jscY88r", (String)null, 2147483646, (String)null, 931));
                    banners.add(2, new BannerInfo((String)null, (String)null, 16, "https://cdn.assets.example/terminal/online/20240201/4DPVe02QEB-1706776523.jpg", "NkOqvOQ-eS", (String)null, 2147483645, (String)null, 931));
                    repository.bannerList = new BannerInfoList(banners);
                    item.onComplete();
                    return;
                }
            }

            int defaultMode = BannerRepository.bannerMode;
            // Otherwise a single type -1 banner is put first.
            banners.add(0, new BannerInfo("", "banner_default_remove_ad", -1, "", "", "", Integer.MAX_VALUE, "", 768));
        }

        repository.bannerList = new BannerInfoList(banners);
        item.onComplete();
    }
}
