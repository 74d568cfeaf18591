package com.ixvonix.lib;

import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Drawable ids of the push notification views.
 */
public final class Drawables {
    /**
     * Kept as constants of the app's R so this package reads the ids here.
     */
    public static final int bg_go_button = R.drawable.bg_go_button;
    public static final int notification_task_list_bg = R.drawable.notification_task_list_bg;

    private Drawables() {
    }
}
