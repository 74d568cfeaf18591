/*
 * Groups named int constants in one final class with no methods and no instance state, so other
 * code can refer to each number by name. Reading down the class the values strictly increase,
 * which is why no two are equal, but the steps between neighbours vary widely. Each field is
 * static, final and set from an int literal, so javac copies the number into every class that
 * reads it, and it may serve as a switch case label. A changed value here reaches callers only
 * when they are recompiled.
 */
package com.ixvonix.lib;

/**
 * No constructor is declared, so javac supplies a public no-argument one; an instance would hold
 * nothing, since every one of the 206 fields is static.
 */
public final class ColorRes {
    /**
     * The smallest value in the class; each field below holds a larger number than the one above
     * it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;

    /**
     * Every pair of names that differs only in a final _dark versus _light sits one apart with the
     * dark one first, as here with 2131099651 and 2131099652.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;

    public static final int abc_btn_colored_borderless_text_material = 2131099653;

    public static final int abc_btn_colored_text_material = 2131099654;

    public static final int abc_color_highlight_material = 2131099655;

    public static final int abc_decor_view_status_guard = 2131099656;

    public static final int abc_decor_view_status_guard_light = 2131099657;

    public static final int abc_hint_foreground_material_dark = 2131099658;

    public static final int abc_hint_foreground_material_light = 2131099659;

    public static final int abc_primary_text_disable_only_material_dark = 2131099660;

    public static final int abc_primary_text_disable_only_material_light = 2131099661;

    public static final int abc_primary_text_material_dark = 2131099662;

    public static final int abc_primary_text_material_light = 2131099663;

    /**
     * This name and its _normal, _pressed and _selected variants are four separate constants,
     * 2131099664 through 2131099667; none is computed from another.
     */
    public static final int abc_search_url_text = 2131099664;

    public static final int abc_search_url_text_normal = 2131099665;

    public static final int abc_search_url_text_pressed = 2131099666;

    public static final int abc_search_url_text_selected = 2131099667;

    public static final int abc_secondary_text_material_dark = 2131099668;

    public static final int abc_secondary_text_material_light = 2131099669;

    public static final int abc_tint_btn_checkable = 2131099670;

    public static final int abc_tint_default = 2131099671;

    public static final int abc_tint_edittext = 2131099672;

    public static final int abc_tint_seek_thumb = 2131099673;

    public static final int abc_tint_spinner = 2131099674;

    public static final int abc_tint_switch_track = 2131099675;

    /**
     * This pair ends the first unbroken run, which starts at 2131099651: 27 names for the 27
     * values up to 2131099677.
     */
    public static final int accent_material_dark = 2131099676;

    public static final int accent_material_light = 2131099677;

    /**
     * Neighbours are not always one apart. accent_material_light above is 2131099677 and this is
     * 2131099698, a step of 21, so no value can be found from its neighbour by adding one.
     */
    public static final int androidx_core_ripple_material_light = 2131099698;

    public static final int androidx_core_secondary_text_default_material_light = 2131099699;

    /**
     * From 2131099699 above to 2131099722 here is a step of 23.
     */
    public static final int background_floating_material_dark = 2131099722;

    public static final int background_floating_material_light = 2131099723;

    public static final int background_material_dark = 2131099724;

    public static final int background_material_light = 2131099725;

    /**
     * A step of 72 from background_material_light, 2131099725, to 2131099797 here.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099797;

    public static final int bright_foreground_disabled_material_light = 2131099798;

    public static final int bright_foreground_inverse_material_dark = 2131099799;

    public static final int bright_foreground_inverse_material_light = 2131099800;

    public static final int bright_foreground_material_dark = 2131099801;

    public static final int bright_foreground_material_light = 2131099802;

    /**
     * A step of 10 from 2131099802 above; this pair then sits one apart like the others.
     */
    public static final int button_material_dark = 2131099812;

    public static final int button_material_light = 2131099813;

    /**
     * cardview_dark_background and cardview_light_background, 2131099815 and 2131099816, are one
     * apart like the _dark/_light pairs, though their names put dark and light in the middle.
     */
    public static final int cardview_dark_background = 2131099815;

    public static final int cardview_light_background = 2131099816;

    public static final int cardview_shadow_end_color = 2131099817;

    public static final int cardview_shadow_start_color = 2131099818;

    /**
     * A step of 15 from 2131099818 above, followed by another of 64 to the next field.
     */
    public static final int checkbox_themeable_attribute_color = 2131099833;

    /**
     * The whole design_ block, 2131099897 through 2131099934, has no gaps: 38 names for 38 values.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099897;

    public static final int design_box_stroke_color = 2131099898;

    public static final int design_dark_default_color_background = 2131099899;

    public static final int design_dark_default_color_error = 2131099900;

    public static final int design_dark_default_color_on_background = 2131099901;

    public static final int design_dark_default_color_on_error = 2131099902;

    public static final int design_dark_default_color_on_primary = 2131099903;

    public static final int design_dark_default_color_on_secondary = 2131099904;

    public static final int design_dark_default_color_on_surface = 2131099905;

    public static final int design_dark_default_color_primary = 2131099906;

    public static final int design_dark_default_color_primary_dark = 2131099907;

    public static final int design_dark_default_color_primary_variant = 2131099908;

    public static final int design_dark_default_color_secondary = 2131099909;

    public static final int design_dark_default_color_secondary_variant = 2131099910;

    public static final int design_dark_default_color_surface = 2131099911;

    public static final int design_default_color_background = 2131099912;

    public static final int design_default_color_error = 2131099913;

    public static final int design_default_color_on_background = 2131099914;

    public static final int design_default_color_on_error = 2131099915;

    public static final int design_default_color_on_primary = 2131099916;

    public static final int design_default_color_on_secondary = 2131099917;

    public static final int design_default_color_on_surface = 2131099918;

    public static final int design_default_color_primary = 2131099919;

    public static final int design_default_color_primary_dark = 2131099920;

    public static final int design_default_color_primary_variant = 2131099921;

    public static final int design_default_color_secondary = 2131099922;

    public static final int design_default_color_secondary_variant = 2131099923;

    public static final int design_default_color_surface = 2131099924;

    public static final int design_error = 2131099925;

    public static final int design_fab_shadow_end_color = 2131099926;

    public static final int design_fab_shadow_mid_color = 2131099927;

    public static final int design_fab_shadow_start_color = 2131099928;

    public static final int design_fab_stroke_end_inner_color = 2131099929;

    public static final int design_fab_stroke_end_outer_color = 2131099930;

    public static final int design_fab_stroke_top_inner_color = 2131099931;

    public static final int design_fab_stroke_top_outer_color = 2131099932;

    public static final int design_icon_tint = 2131099933;

    public static final int design_snackbar_background_color = 2131099934;

    /**
     * A step of 44 separates 2131099934 above from 2131099978 here; the four dim_ names then run
     * without gaps to 2131099981.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099978;

    public static final int dim_foreground_disabled_material_light = 2131099979;

    public static final int dim_foreground_material_dark = 2131099980;

    public static final int dim_foreground_material_light = 2131099981;

    public static final int error_color_material_dark = 2131099990;

    public static final int error_color_material_light = 2131099991;

    /**
     * A step of 53 from error_color_material_light, 2131099991, to 2131100044.
     */
    public static final int foreground_material_dark = 2131100044;

    public static final int foreground_material_light = 2131100045;

    public static final int highlighted_text_material_dark = 2131100063;

    public static final int highlighted_text_material_light = 2131100064;

    /**
     * This is the largest step in the class, 110 apart, from 2131100064 above to 2131100174 here.
     * From here the material_ block runs without gaps to 2131100207: 34 names for 34 values.
     */
    public static final int material_blue_grey_800 = 2131100174;

    public static final int material_blue_grey_900 = 2131100175;

    public static final int material_blue_grey_950 = 2131100176;

    public static final int material_cursor_color = 2131100177;

    public static final int material_deep_teal_200 = 2131100178;

    public static final int material_deep_teal_500 = 2131100179;

    public static final int material_grey_100 = 2131100180;

    public static final int material_grey_300 = 2131100181;

    /**
     * material_grey_50 comes after _300 and before _600 both in position and in value, 2131100182,
     * so the numeric suffix does not decide where a value falls.
     */
    public static final int material_grey_50 = 2131100182;

    public static final int material_grey_600 = 2131100183;

    public static final int material_grey_800 = 2131100184;

    public static final int material_grey_850 = 2131100185;

    public static final int material_grey_900 = 2131100186;

    public static final int material_on_background_disabled = 2131100187;

    public static final int material_on_background_emphasis_high_type = 2131100188;

    public static final int material_on_background_emphasis_medium = 2131100189;

    public static final int material_on_primary_disabled = 2131100190;

    public static final int material_on_primary_emphasis_high_type = 2131100191;

    public static final int material_on_primary_emphasis_medium = 2131100192;

    public static final int material_on_surface_disabled = 2131100193;

    public static final int material_on_surface_emphasis_high_type = 2131100194;

    public static final int material_on_surface_emphasis_medium = 2131100195;

    public static final int material_on_surface_stroke = 2131100196;

    public static final int material_slider_active_tick_marks_color = 2131100197;

    public static final int material_slider_active_track_color = 2131100198;

    public static final int material_slider_halo_color = 2131100199;

    public static final int material_slider_inactive_tick_marks_color = 2131100200;

    public static final int material_slider_inactive_track_color = 2131100201;

    public static final int material_slider_thumb_color = 2131100202;

    public static final int material_timepicker_button_background = 2131100203;

    public static final int material_timepicker_button_stroke = 2131100204;

    public static final int material_timepicker_clock_text_color = 2131100205;

    public static final int material_timepicker_clockface = 2131100206;

    public static final int material_timepicker_modebutton_tint = 2131100207;

    /**
     * The mtrl_ block begins after a step of 83 from 2131100207, then runs without gaps to
     * 2131100340: 51 names for 51 values.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100290;

    public static final int mtrl_btn_ripple_color = 2131100291;

    public static final int mtrl_btn_stroke_color_selector = 2131100292;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100293;

    public static final int mtrl_btn_text_btn_ripple_color = 2131100294;

    public static final int mtrl_btn_text_color_disabled = 2131100295;

    public static final int mtrl_btn_text_color_selector = 2131100296;

    public static final int mtrl_btn_transparent_bg_color = 2131100297;

    public static final int mtrl_calendar_item_stroke_color = 2131100298;

    public static final int mtrl_calendar_selected_range = 2131100299;

    public static final int mtrl_card_view_foreground = 2131100300;

    public static final int mtrl_card_view_ripple = 2131100301;

    public static final int mtrl_chip_background_color = 2131100302;

    public static final int mtrl_chip_close_icon_tint = 2131100303;

    public static final int mtrl_chip_surface_color = 2131100304;

    public static final int mtrl_chip_text_color = 2131100305;

    public static final int mtrl_choice_chip_background_color = 2131100306;

    public static final int mtrl_choice_chip_ripple_color = 2131100307;

    public static final int mtrl_choice_chip_text_color = 2131100308;

    public static final int mtrl_error = 2131100309;

    public static final int mtrl_fab_bg_color_selector = 2131100310;

    public static final int mtrl_fab_icon_text_color_selector = 2131100311;

    public static final int mtrl_fab_ripple_color = 2131100312;

    public static final int mtrl_filled_background_color = 2131100313;

    public static final int mtrl_filled_icon_tint = 2131100314;

    public static final int mtrl_filled_stroke_color = 2131100315;

    public static final int mtrl_indicator_text_color = 2131100316;

    public static final int mtrl_navigation_bar_colored_item_tint = 2131100317;

    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100318;

    public static final int mtrl_navigation_bar_item_tint = 2131100319;

    public static final int mtrl_navigation_bar_ripple_color = 2131100320;

    public static final int mtrl_navigation_item_background_color = 2131100321;

    public static final int mtrl_navigation_item_icon_tint = 2131100322;

    public static final int mtrl_navigation_item_text_color = 2131100323;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100324;

    public static final int mtrl_on_surface_ripple_color = 2131100325;

    public static final int mtrl_outlined_icon_tint = 2131100326;

    public static final int mtrl_outlined_stroke_color = 2131100327;

    public static final int mtrl_popupmenu_overlay_color = 2131100328;

    public static final int mtrl_scrim_color = 2131100329;

    public static final int mtrl_tabs_colored_ripple_color = 2131100330;

    public static final int mtrl_tabs_icon_color_selector = 2131100331;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131100332;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131100333;

    public static final int mtrl_tabs_ripple_color = 2131100334;

    public static final int mtrl_text_btn_text_color_selector = 2131100335;

    public static final int mtrl_textinput_default_box_stroke_color = 2131100336;

    public static final int mtrl_textinput_disabled_color = 2131100337;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131100338;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131100339;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100340;

    public static final int notification_action_color_filter = 2131100360;

    /**
     * Two past notification_action_color_filter's 2131100360; no field here holds 2131100361.
     */
    public static final int notification_icon_bg_color = 2131100362;

    /**
     * The eight primary_ names run without gaps from 2131100385 to 2131100392.
     */
    public static final int primary_dark_material_dark = 2131100385;

    public static final int primary_dark_material_light = 2131100386;

    public static final int primary_material_dark = 2131100387;

    public static final int primary_material_light = 2131100388;

    public static final int primary_text_default_material_dark = 2131100389;

    public static final int primary_text_default_material_light = 2131100390;

    public static final int primary_text_disabled_material_dark = 2131100391;

    public static final int primary_text_disabled_material_light = 2131100392;

    /**
     * Steps of 64 and then 29 surround this value: 2131100392, then 2131100456, then 2131100485.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100456;

    public static final int ripple_material_dark = 2131100485;

    public static final int ripple_material_light = 2131100486;

    /**
     * The four secondary_ names run without gaps from 2131100507 to 2131100510.
     */
    public static final int secondary_text_default_material_dark = 2131100507;

    public static final int secondary_text_default_material_light = 2131100508;

    public static final int secondary_text_disabled_material_dark = 2131100509;

    public static final int secondary_text_disabled_material_light = 2131100510;

    public static final int switch_thumb_disabled_material_dark = 2131100542;

    public static final int switch_thumb_disabled_material_light = 2131100543;

    public static final int switch_thumb_material_dark = 2131100544;

    public static final int switch_thumb_material_light = 2131100545;

    /**
     * 2131100546 is skipped between switch_thumb_material_light and this field, so this pair
     * starts two past the previous one.
     */
    public static final int switch_thumb_normal_material_dark = 2131100547;

    public static final int switch_thumb_normal_material_light = 2131100548;

    /**
     * The test_ names are ordinary constants; nothing in this class sets them apart from the
     * others.
     */
    public static final int test_mtrl_calendar_day = 2131100582;

    public static final int test_mtrl_calendar_day_selected = 2131100583;

    /**
     * The largest value. It is 2131100588 − 2131099651 = 937 above the first, far more than the
     * 206 fields, because of the gaps counted above.
     */
    public static final int tooltip_background_dark = 2131100587;

    public static final int tooltip_background_light = 2131100588;
}
