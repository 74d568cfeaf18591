/*
 * Resource identifiers for button alpha, media button opacity and notification limits.
 */
package com.ixvonix.lib;

public final class ButtonResourceIds {
    public static final int cancel_button_image_alpha = 2131427335;
    public static final int exo_media_button_opacity_percentage_disabled;
    public static final int exo_media_button_opacity_percentage_enabled;
    public static final int status_bar_notification_info_maxnum = 2131427380;

    static {
        // Because these two are assigned here rather than inline, they are not compile-time
        // constants, so other classes read them at runtime.
        exo_media_button_opacity_percentage_disabled = 2131427342;
        exo_media_button_opacity_percentage_enabled = 2131427343;
    }
}
