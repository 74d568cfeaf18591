package com.ixvonix.lib;

import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Layout ids of the push notification views.
 */
public final class Layouts {
    /**
     * Each field is the R.layout id of the same name. A layout renamed in resources must be
     * renamed here as well, or this class stops compiling.
     */
    public static final int view_notification_type_banner = R.layout.view_notification_type_banner;
    public static final int view_notification_type_banner_bg_left = R.layout.view_notification_type_banner_bg_left;
    public static final int view_notification_type_banner_bg_center = R.layout.view_notification_type_banner_bg_center;
    public static final int view_notification_type_go_button_style = R.layout.view_notification_type_go_button_style;
    public static final int view_notification_type_go_button_style_big = R.layout.view_notification_type_go_button_style_big;
    public static final int view_notification_type_task_list = R.layout.view_notification_type_task_list;
    public static final int view_notification_type_task_list_wallpaper = R.layout.view_notification_type_task_list_wallpaper;
    public static final int view_notification_type_small_banner = R.layout.view_notification_type_small_banner;
    public static final int view_notification_type_five_img = R.layout.view_notification_type_five_img;

    private Layouts() {
    }
}
