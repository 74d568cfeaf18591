package com.ixvonix.lib;

import com.norsalix.art.banner.BannerInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A predicate that is true for the in-app purchase banners: the premium (remove ads) banner, type
 * 10, and the feature banner, type 1 (the two BannerAdapter.setItems drops when billing is off).
 */
public final class BannerRemoveAdFilter extends Lambda implements Function1 {
    /**
     * Holds no state, so this one instance serves every call.
     */
    public static final BannerRemoveAdFilter INSTANCE = new BannerRemoveAdFilter();

    public BannerRemoveAdFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BannerInfo bannerInfo = (BannerInfo) obj;
        // A null banner throws instead of giving false.
        Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
        return bannerInfo.type == 10 || bannerInfo.type == 1;
    }
}
