package com.ixvonix.lib

import com.norsalix.art.banner.BannerInfo

/**
 * One row of the home banner pager (BannerAdapter), built from a banner the server sent.
 */
open class BannerItem(@JvmField val bannerInfo: BannerInfo)
