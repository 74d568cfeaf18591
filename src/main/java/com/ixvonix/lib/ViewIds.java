/*
 * Holds view id constants: a block of fixed int literals for accessibility, action bar, search,
 * dialog and notification views, followed by ids read from the app's R.id. Callers use these
 * fields in place of the resource class. The literals are compile-time values that stay as written
 * whatever the resource build assigns, while the R.id entries take the values the build produces.
 */
package com.ixvonix.lib;

import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * View id constants.
 */
public final class ViewIds {
  /**
   * Names run in lexicographic order and the values rise with them, from 2131361863 here up to
   * 2131364731 for wrap_content.
   */
  public static final int accessibility_action_clickable_span = 2131361863;
  public static final int accessibility_custom_action_0 = 2131361864;
  public static final int accessibility_custom_action_1 = 2131361865;
  /**
   * Because of string order, suffixes _10 to _19 sit between _1 and _2, so the suffix is not an
   * offset: _1 is 2131361865 and _10 is 2131361866.
   */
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
  /**
   * _2 is 2131361876, eleven above _1, because the ten two-digit suffixes come between them.
   */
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
  /**
   * _30 and _31 are the last two-digit suffixes; _4 through _9 follow them.
   */
  public static final int accessibility_custom_action_30 = 2131361888;
  public static final int accessibility_custom_action_31 = 2131361889;
  public static final int accessibility_custom_action_4 = 2131361890;
  public static final int accessibility_custom_action_5 = 2131361891;
  public static final int accessibility_custom_action_6 = 2131361892;
  public static final int accessibility_custom_action_7 = 2131361893;
  public static final int accessibility_custom_action_8 = 2131361894;
  public static final int accessibility_custom_action_9 = 2131361895;
  /**
   * Values are not contiguous: _9 is 2131361895 and action_bar jumps to 2131361903, so a new id
   * cannot be found by adding one to its neighbour.
   */
  public static final int action_bar = 2131361903;
  public static final int action_bar_activity_content = 2131361904;
  public static final int action_bar_container = 2131361905;
  public static final int action_bar_root = 2131361906;
  public static final int action_bar_spinner = 2131361907;
  public static final int action_bar_subtitle = 2131361908;
  public static final int action_bar_title = 2131361909;
  public static final int action_container = 2131361910;
  public static final int action_context_bar = 2131361911;
  public static final int action_divider = 2131361912;
  public static final int action_image = 2131361913;
  public static final int action_menu_divider = 2131361914;
  public static final int action_menu_presenter = 2131361915;
  public static final int action_mode_bar = 2131361916;
  public static final int action_mode_bar_stub = 2131361917;
  public static final int action_mode_close_button = 2131361918;
  /**
   * Another gap: action_mode_close_button is 2131361918 and action_text is 2131361920.
   */
  public static final int action_text = 2131361920;
  public static final int actions = 2131361921;
  public static final int activity_chooser_view_content = 2131361922;
  public static final int add = 2131361952;
  public static final int alertTitle = 2131361998;
  public static final int async = 2131362041;
  public static final int blocking = 2131362099;
  public static final int browser_actions_header_text = 2131362112;
  public static final int browser_actions_menu_item_icon = 2131362113;
  public static final int browser_actions_menu_item_text = 2131362114;
  public static final int browser_actions_menu_items = 2131362115;
  public static final int browser_actions_menu_view = 2131362116;
  public static final int buttonPanel = 2131362153;
  public static final int checkbox = 2131362219;
  public static final int checked = 2131362220;
  public static final int chronometer = 2131362229;
  public static final int content = 2131362456;
  public static final int contentPanel = 2131362457;
  public static final int custom = 2131362470;
  public static final int customPanel = 2131362471;
  public static final int decor_content_parent = 2131362488;
  public static final int default_activity_button = 2131362489;
  public static final int dialog_button = 2131362502;
  public static final int edit_query = 2131362541;
  public static final int expand_activities_button = 2131362621;
  public static final int expanded_menu = 2131362622;
  public static final int forever = 2131362650;
  public static final int group_divider = 2131362679;
  public static final int home = 2131362737;
  public static final int icon = 2131362791;
  public static final int icon_group = 2131362801;
  public static final int image = 2131362812;
  public static final int info = 2131362831;
  public static final int inter_container = 2131362863;
  public static final int italic = 2131362928;
  /**
   * line1 and line3 have adjacent values, 2131363307 and 2131363308, with no line2 between them.
   */
  public static final int line1 = 2131363307;
  public static final int line3 = 2131363308;
  public static final int listMode = 2131363312;
  public static final int list_item = 2131363314;
  public static final int message = 2131363582;
  public static final int mraid_close_indicator = 2131363601;
  public static final int multiply = 2131363630;
  public static final int none = 2131363666;
  public static final int normal = 2131363667;
  public static final int notification_background = 2131363672;
  public static final int notification_main_column = 2131363673;
  public static final int notification_main_column_container = 2131363674;
  public static final int off = 2131363676;
  public static final int on = 2131363680;
  public static final int parentPanel = 2131363699;
  public static final int progress_circular = 2131363771;
  public static final int progress_horizontal = 2131363774;
  public static final int radio = 2131363789;
  public static final int right_icon = 2131363826;
  public static final int right_side = 2131363827;
  public static final int screen = 2131363864;
  public static final int scrollIndicatorDown = 2131363866;
  public static final int scrollIndicatorUp = 2131363867;
  public static final int scrollView = 2131363868;
  public static final int search_badge = 2131363871;
  public static final int search_bar = 2131363872;
  public static final int search_button = 2131363873;
  public static final int search_close_btn = 2131363874;
  public static final int search_edit_frame = 2131363875;
  public static final int search_go_btn = 2131363876;
  public static final int search_mag_icon = 2131363877;
  public static final int search_plate = 2131363878;
  public static final int search_src_text = 2131363879;
  public static final int search_voice_btn = 2131363880;
  public static final int select_dialog_listview = 2131363885;
  public static final int shortcut = 2131363894;
  public static final int spacer = 2131363949;
  public static final int split_action_bar = 2131363961;
  public static final int src_atop = 2131363966;
  public static final int src_in = 2131363967;
  public static final int src_over = 2131363968;
  public static final int submenuarrow = 2131363993;
  public static final int submit_area = 2131363995;
  public static final int tabMode = 2131364029;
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
  public static final int textSpacerNoButtons = 2131364075;
  public static final int textSpacerNoTitle = 2131364076;
  public static final int time = 2131364094;
  public static final int title = 2131364097;
  public static final int titleDividerNoCustom = 2131364098;
  public static final int title_template = 2131364099;
  public static final int topPanel = 2131364104;
  /**
   * A wide jump from topPanel's 2131364104 to 2131364598.
   */
  public static final int unchecked = 2131364598;
  public static final int uniform = 2131364599;
  public static final int up = 2131364604;
  /**
   * Last and largest of the literal ids.
   */
  public static final int wrap_content = 2131364731;
  /** Views of the push notification layouts (NotificationHelper), taken from the app's resources. */
  public static final int notice_view = R.id.notice_view;
  /**
   * Unlike the literals above, these follow whatever value the resource build gives each id.
   */
  public static final int banner = R.id.banner;
  public static final int title_tv = R.id.title_tv;
  public static final int subtitle_tv = R.id.subtitle_tv;
  public static final int icon_iv = R.id.icon_iv;
  public static final int go_button = R.id.go_button;
  public static final int tv_go_button = R.id.tv_go_button;
  public static final int iv_preview = R.id.iv_preview;
}
