/*
 * Holds layout resource ids as int constants, for code that refers to these layouts by number.
 */
package com.ixvonix.lib;

// Layout resource ids.
public final class ResourceIds {

    public static final int custom_dialog = 2131558670;
    public static final int notification_action = 2131559243;
    public static final int notification_action_tombstone = 2131559244;
    public static final int notification_template_custom_big = 2131559251;
    public static final int notification_template_icon_group = 2131559252;
    public static final int notification_template_part_chronometer = 2131559256;
    public static final int notification_template_part_time = 2131559257;

    /**
     * This one is assigned in the static initializer, so it is not a compile-time constant and
     * callers read it at run time instead of inlining the number.
     */
    public static final int brvah_quick_view_load_more;

    static {
        brvah_quick_view_load_more = 2131558661;
    }
}
