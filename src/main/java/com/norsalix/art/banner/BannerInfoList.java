package com.norsalix.art.banner;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner list answered by CommonApi.getBannerData; empty until loaded.
 */
@JsonObject
public class BannerInfoList {
    /**
     * This starts empty so callers can iterate before loading. Parsing replaces it with a new
     * list.
     */
    @JsonField(name = {"banner_list"})
    public List<BannerInfo> bannerInfos = new ArrayList<>();

    public BannerInfoList() {
    }

    /**
     * The passed list is kept as is. If it is null, serialize writes no banner_list.
     */
    public BannerInfoList(List<BannerInfo> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }
}
