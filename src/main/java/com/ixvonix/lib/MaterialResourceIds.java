/*
 * Holds integer resource ids for the animator, motion-spec and interpolator resources named by
 * each field, with no methods. Fields initialised at their declaration are compile-time constants
 * that the Java compiler copies into any class reading them. The four fields assigned in the
 * static block are not constant variables, so readers load their values when this class
 * initialises.
 */
package com.ixvonix.lib;

public final class MaterialResourceIds {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837515;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837516;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837517;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837518;
    public static final int mtrl_btn_state_list_anim = 2130837519;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837520;
    public static final int mtrl_card_state_list_anim = 2130837521;
    public static final int mtrl_chip_state_list_anim = 2130837522;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837523;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837524;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837525;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837526;
    public static final int mtrl_extended_fab_state_list_animator = 2130837527;
    public static final int mtrl_fab_hide_motion_spec = 2130837528;
    public static final int mtrl_fab_show_motion_spec = 2130837529;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837530;
        mtrl_fab_transformation_sheet_expand_spec = 2130837531;
    }
}
