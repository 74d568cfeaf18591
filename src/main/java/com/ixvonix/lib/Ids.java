package com.ixvonix.lib;

import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * View ids of the push notification layouts.
 */
public final class Ids {
    /**
     * Aliases of the R.id values. A layout id that is renamed or removed in R must change here, or
     * this class no longer compiles.
     */
    public static final int notice_view = R.id.notice_view;
    public static final int banner = R.id.banner;
    public static final int icon_iv = R.id.icon_iv;
    public static final int tag_tv = R.id.tag_tv;
    public static final int time_tv = R.id.time_tv;
    public static final int img1 = R.id.img1;
    public static final int img2 = R.id.img2;
    public static final int img3 = R.id.img3;
    public static final int img4 = R.id.img4;
    public static final int img5 = R.id.img5;

    private Ids() {
    }
}
