/*
 * Holds fixed int identifiers under layout-style names as plain constants; the class stores values
 * only and has no methods.
 */
package com.ixvonix.lib;

public final class LayoutIds {
    /**
     * Fields given a literal here are compile-time constants, so javac copies the value into each
     * class that reads them, and changing one means recompiling those readers.
     */
    public static final int custom_dialog = 2131558670;
    /**
     * This field is declared without a value and set in the static block, so readers fetch it at
     * run time and its value is not copied into them.
     */
    public static final int exo_list_divider;
    public static final int exo_player_control_view = 2131558790;
    public static final int exo_player_view = 2131558791;
    public static final int exo_styled_player_control_ffwd_button = 2131558792;
    public static final int exo_styled_player_control_rewind_button = 2131558793;
    public static final int exo_styled_player_control_view;
    public static final int exo_styled_player_view;
    public static final int exo_styled_settings_list;
    public static final int exo_styled_settings_list_item;
    public static final int exo_styled_sub_settings_list_item;
    public static final int exo_track_selection_dialog = 2131558799;
    public static final int notification_action = 2131559243;
    public static final int notification_action_tombstone = 2131559244;
    public static final int notification_media_action = 2131559245;
    public static final int notification_media_cancel_action = 2131559246;
    public static final int notification_template_big_media = 2131559247;
    public static final int notification_template_big_media_custom = 2131559248;
    public static final int notification_template_big_media_narrow = 2131559249;
    public static final int notification_template_big_media_narrow_custom = 2131559250;
    public static final int notification_template_custom_big = 2131559251;
    public static final int notification_template_icon_group = 2131559252;
    public static final int notification_template_lines_media = 2131559253;
    public static final int notification_template_media = 2131559254;
    public static final int notification_template_media_custom = 2131559255;
    public static final int notification_template_part_chronometer = 2131559256;
    public static final int notification_template_part_time = 2131559257;

    static {
        // Assigning these in the initializer keeps them out of constant folding, and each blank
        // final must be set exactly once here or the class will not compile.
        exo_list_divider = 2131558787;
        exo_styled_player_control_view = 2131558794;
        exo_styled_player_view = 2131558795;
        exo_styled_settings_list = 2131558796;
        exo_styled_settings_list_item = 2131558797;
        exo_styled_sub_settings_list_item = 2131558798;
    }
}
