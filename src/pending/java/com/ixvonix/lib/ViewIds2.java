/*
 * Holds view id constants as static final ints; most are literal numbers and the last four are
 * copied from R.id. Because literal static final ints are compile-time constants, Java inlines
 * them into every class that reads them and allows them as switch case labels. Changing a value
 * therefore has no effect on callers until those callers are recompiled.
 */
package com.ixvonix.lib;

public final class ViewIds2
{
    /**
     * The literal values rise in the same order as the names sorted by character code. Uppercase
     * sorts before lowercase, which is why the BaseQuickAdapter ids come first and carry the four
     * lowest values.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361819;
    public static final int BaseQuickAdapter_dragging_support = 2131361820;
    public static final int BaseQuickAdapter_swiping_support = 2131361821;
    public static final int BaseQuickAdapter_viewholder_support = 2131361822;
    public static final int accessibility_action_clickable_span = 2131361863;
    /**
     * The 32 custom action ids fill the contiguous range 2131361864 to 2131361895, but in name
     * order, not numeric order. For example, _2 is 2131361876, which is _0 plus 12, because _10
     * through _19 sort between _1 and _2. The id of action n therefore cannot be computed as the
     * _0 value plus n; look it up by name.
     */
    public static final int accessibility_custom_action_0 = 2131361864;
    public static final int accessibility_custom_action_1 = 2131361865;
    public static final int accessibility_custom_action_10 = 2131361866;
    public static final int accessibility_custom_action_11 = 2131361867;
    public static final int accessibility_custom_action_12 = 2131361868;
    public static final int accessibility_custom_action_13 = 2131361869;
    public static final int accessibility_custom_action_14 = 2131361870;
    public static final int accessibility_custom_action_15 = 2131361871;
    public static final int accessibility_custom_action_16 = 2131361872;
    public static final int accessibility_custom_action_17 = 2131361873;
    public static final int accessibility_custom_action_18 = 2131361874;
    public static final int accessibility_custom_action_19 = 2131361875;
    public static final int accessibility_custom_action_2 = 2131361876;
    public static final int accessibility_custom_action_20 = 2131361877;
    public static final int accessibility_custom_action_21 = 2131361878;
    public static final int accessibility_custom_action_22 = 2131361879;
    public static final int accessibility_custom_action_23 = 2131361880;
    public static final int accessibility_custom_action_24 = 2131361881;
    public static final int accessibility_custom_action_25 = 2131361882;
    public static final int accessibility_custom_action_26 = 2131361883;
    public static final int accessibility_custom_action_27 = 2131361884;
    public static final int accessibility_custom_action_28 = 2131361885;
    public static final int accessibility_custom_action_29 = 2131361886;
    public static final int accessibility_custom_action_3 = 2131361887;
    public static final int accessibility_custom_action_30 = 2131361888;
    public static final int accessibility_custom_action_31 = 2131361889;
    public static final int accessibility_custom_action_4 = 2131361890;
    public static final int accessibility_custom_action_5 = 2131361891;
    public static final int accessibility_custom_action_6 = 2131361892;
    public static final int accessibility_custom_action_7 = 2131361893;
    public static final int accessibility_custom_action_8 = 2131361894;
    public static final int accessibility_custom_action_9 = 2131361895;
    /**
     * Gaps between neighbouring values, as between action_container and action_divider, are
     * normal; only the listed ids are defined here.
     */
    public static final int action_container = 2131361910;
    public static final int action_divider = 2131361912;
    public static final int action_image = 2131361913;
    public static final int action_text = 2131361920;
    public static final int actions = 2131361921;
    public static final int async = 2131362041;
    public static final int blocking = 2131362099;
    public static final int chronometer = 2131362229;
    public static final int dataBinding = 2131362483;
    public static final int dialog_button = 2131362502;
    public static final int forever = 2131362650;
    public static final int icon = 2131362791;
    public static final int icon_group = 2131362801;
    public static final int info = 2131362831;
    public static final int italic = 2131362928;
    public static final int item_touch_helper_previous_elevation = 2131362939;
    public static final int line1 = 2131363307;
    public static final int line3 = 2131363308;
    public static final int loading_progress = 2131363346;
    public static final int loading_text = 2131363348;
    public static final int normal = 2131363667;
    public static final int notification_background = 2131363672;
    public static final int notification_main_column = 2131363673;
    public static final int notification_main_column_container = 2131363674;
    public static final int right_icon = 2131363826;
    public static final int right_side = 2131363827;
    /**
     * The tag ids are ordinary int ids like the rest and follow the same name-order rule.
     */
    public static final int tag_accessibility_actions = 2131364040;
    public static final int tag_accessibility_clickable_spans = 2131364041;
    public static final int tag_accessibility_heading = 2131364042;
    public static final int tag_accessibility_pane_title = 2131364043;
    public static final int tag_screen_reader_focusable = 2131364047;
    public static final int tag_transition_group = 2131364049;
    public static final int tag_unhandled_key_event_manager = 2131364051;
    public static final int tag_unhandled_key_listeners = 2131364052;
    public static final int text = 2131364072;
    public static final int text2 = 2131364073;
    public static final int time = 2131364094;
    public static final int title = 2131364097;
    public static final int tv_prompt = 2131364407;
    public static final int view_tree_lifecycle_owner = 2131364688;
    /**
     * These four take their values from R.id instead of literals. After recompilation they track
     * whatever R.id holds, while the literal ids above change only when edited here.
     */
    public static final int load_more_load_complete_view = R.id.load_more_load_complete_view;
    public static final int load_more_load_end_view = R.id.load_more_load_end_view;
    public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
    public static final int load_more_loading_view = R.id.load_more_loading_view;
}
