/*
 * Kotlin one-argument predicate over BannerInfo, shared through INSTANCE, that returns true only
 * for banners whose type is -1; a null banner fails the not-null check.
 */
package com.ixvonix.lib;

import com.norsalix.art.banner.BannerInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerIsDefaultFilter extends Lambda implements Function1 {
    public static final BannerIsDefaultFilter INSTANCE = new BannerIsDefaultFilter();

    public BannerIsDefaultFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BannerInfo bannerInfo = (BannerInfo) obj;
        Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
        return bannerInfo.type == -1;
    }
}
