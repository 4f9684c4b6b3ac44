/*
 * Maps each drawable resource name to its integer identifier, so layouts and code can ask for an
 * image, shape or state list by ID. Every value shares the 0x7f08 prefix, but unlike the animation
 * table the low part has gaps: the first entry is 0x0028, and several neighbours jump by more than
 * one. Fields are listed in name order, and the IDs rise down the list rather than by a fixed
 * step, so an ID must always come from its named field and never be computed from another.
 */
package com.tools.app.base;

/**
 * Final, with a private constructor, so it acts only as a namespace. The static int fields are not
 * final, which keeps them out of switch case labels and lets any code overwrite them.
 */
public final class R$drawable {
  /**
   * The lowest value here is 0x7f080028, and the low half does not begin at zero, so no code
   * should assume the first drawable is 0x7f080000.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;
  public static int abc_action_bar_item_background_material = 0x7f080029;
  public static int abc_btn_borderless_material = 0x7f08002a;
  public static int abc_btn_check_material = 0x7f08002b;
  public static int abc_btn_check_material_anim = 0x7f08002c;
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;
  public static int abc_btn_colored_material = 0x7f08002f;
  public static int abc_btn_default_mtrl_shape = 0x7f080030;
  public static int abc_btn_radio_material = 0x7f080031;
  public static int abc_btn_radio_material_anim = 0x7f080032;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;
  public static int abc_cab_background_internal_bg = 0x7f080037;
  public static int abc_cab_background_top_material = 0x7f080038;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;
  public static int abc_control_background_material = 0x7f08003a;
  public static int abc_dialog_material_background = 0x7f08003b;
  public static int abc_edit_text_material = 0x7f08003c;
  public static int abc_ic_ab_back_material = 0x7f08003d;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;
  public static int abc_ic_clear_material = 0x7f08003f;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;
  public static int abc_ic_go_search_api_material = 0x7f080041;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;
  public static int abc_ic_menu_overflow_material = 0x7f080044;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;
  public static int abc_ic_search_api_material = 0x7f080048;
  public static int abc_ic_voice_search_api_material = 0x7f080049;
  public static int abc_item_background_holo_dark = 0x7f08004a;
  public static int abc_item_background_holo_light = 0x7f08004b;
  public static int abc_list_divider_material = 0x7f08004c;
  public static int abc_list_divider_mtrl_alpha = 0x7f08004d;
  public static int abc_list_focused_holo = 0x7f08004e;
  public static int abc_list_longpressed_holo = 0x7f08004f;
  public static int abc_list_pressed_holo_dark = 0x7f080050;
  public static int abc_list_pressed_holo_light = 0x7f080051;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080053;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080054;
  public static int abc_list_selector_disabled_holo_light = 0x7f080055;
  public static int abc_list_selector_holo_dark = 0x7f080056;
  public static int abc_list_selector_holo_light = 0x7f080057;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;
  public static int abc_popup_background_mtrl_mult = 0x7f080059;
  public static int abc_ratingbar_indicator_material = 0x7f08005a;
  public static int abc_ratingbar_material = 0x7f08005b;
  public static int abc_ratingbar_small_material = 0x7f08005c;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;
  public static int abc_seekbar_thumb_material = 0x7f080062;
  public static int abc_seekbar_tick_mark_material = 0x7f080063;
  public static int abc_seekbar_track_material = 0x7f080064;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080065;
  public static int abc_spinner_textfield_background_material = 0x7f080066;
  public static int abc_star_black_48dp = 0x7f080067;
  public static int abc_star_half_black_48dp = 0x7f080068;
  public static int abc_switch_thumb_material = 0x7f080069;
  public static int abc_switch_track_mtrl_alpha = 0x7f08006a;
  public static int abc_tab_indicator_material = 0x7f08006b;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;
  public static int abc_text_cursor_material = 0x7f08006d;
  public static int abc_text_select_handle_left_mtrl = 0x7f08006e;
  public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;
  public static int abc_text_select_handle_right_mtrl = 0x7f080070;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080072;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;
  public static int abc_textfield_search_material = 0x7f080075;
  public static int abc_vector_test = 0x7f080076;
  /**
   * abc_vector_test is 0x7f080076 and this next field is 0x7f08007f, a jump of 9. It is one of the
   * gaps that make adding one to a neighbour's ID give the wrong result.
   */
  public static int avd_hide_password = 0x7f08007f;
  public static int avd_show_password = 0x7f080080;
  /**
   * The bg_ entries are spaced unevenly, for example 0x7f08008a, then 0x7f080098, then 0x7f08009a,
   * so names that differ only in a suffix still have unrelated IDs.
   */
  public static int bg_black_top_corner_10 = 0x7f08008a;
  public static int bg_dialog_cancel = 0x7f080098;
  public static int bg_f7_corner_10 = 0x7f08009a;
  public static int bg_negative_border_btn = 0x7f0800b4;
  public static int bg_positive_solid_btn = 0x7f0800b9;
  public static int bg_primary_border_btn = 0x7f0800ba;
  public static int bg_primary_btn = 0x7f0800bb;
  public static int bg_toast = 0x7f0800ce;
  public static int bg_white_bottom_corner = 0x7f0800dd;
  public static int bg_white_circle = 0x7f0800de;
  public static int bg_white_corner_10 = 0x7f0800df;
  public static int bg_white_corner_15 = 0x7f0800e0;
  /**
   * bg_white_corner_5 sorts after _15 because names are compared as text, not as numbers. Its ID,
   * 0x7f0800e1, therefore falls between the 15 variant and the border variant.
   */
  public static int bg_white_corner_5 = 0x7f0800e1;
  public static int bg_white_corner_border_12 = 0x7f0800e2;
  public static int bg_white_round = 0x7f0800e3;
  public static int bg_white_top_corner_10 = 0x7f0800e6;
  public static int bg_white_top_corner_20 = 0x7f0800e7;
  /**
   * The four btn_checkbox_ entries run from 0x7f0800ea to 0x7f0800ed, and the four btn_radio_
   * entries continue from 0x7f0800ee to 0x7f0800f1 with no gap between the two groups.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f0800ea;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800eb;
  public static int btn_checkbox_unchecked_mtrl = 0x7f0800ec;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ed;
  public static int btn_radio_off_mtrl = 0x7f0800ee;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800ef;
  public static int btn_radio_on_mtrl = 0x7f0800f0;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800f1;
  /**
   * comment_avatar0 to comment_avatar5 are consecutive, 0x7f0800f6 to 0x7f0800fb. Adding an index
   * to the base works only for indices 0 to 5: index 6 gives 0x7f0800fc, which is
   * common_arrow_right, not another avatar.
   */
  public static int comment_avatar0 = 0x7f0800f6;
  public static int comment_avatar1 = 0x7f0800f7;
  public static int comment_avatar2 = 0x7f0800f8;
  public static int comment_avatar3 = 0x7f0800f9;
  public static int comment_avatar4 = 0x7f0800fa;
  public static int comment_avatar5 = 0x7f0800fb;
  public static int common_arrow_right = 0x7f0800fc;
  public static int common_back = 0x7f0800fd;
  public static int design_fab_background = 0x7f0800fe;
  public static int design_ic_visibility = 0x7f0800ff;
  public static int design_ic_visibility_off = 0x7f080100;
  public static int design_password_eye = 0x7f080101;
  public static int design_snackbar_background = 0x7f080102;
  /**
   * efefef_r10 at 0x7f080117 and f408cff_r10 at 0x7f080119 are ordinary fields used by the exact
   * names declared. empty sits between them because of name order.
   */
  public static int efefef_r10 = 0x7f080117;
  public static int empty = 0x7f080118;
  public static int f408cff_r10 = 0x7f080119;
  public static int ic_arrow_back_black_24 = 0x7f08012d;
  public static int ic_avatar_default = 0x7f080130;
  public static int ic_back_white = 0x7f080132;
  /**
   * Each call icon is followed one ID later by its _low counterpart, for example ic_call_answer at
   * 0x7f080133 and ic_call_answer_low at 0x7f080134. This holds for all three pairs only because
   * of how the names sort.
   */
  public static int ic_call_answer = 0x7f080133;
  public static int ic_call_answer_low = 0x7f080134;
  public static int ic_call_answer_video = 0x7f080135;
  public static int ic_call_answer_video_low = 0x7f080136;
  public static int ic_call_decline = 0x7f080137;
  public static int ic_call_decline_low = 0x7f080138;
  public static int ic_clear_black_24 = 0x7f080144;
  public static int ic_clock_black_24dp = 0x7f080145;
  public static int ic_close = 0x7f080146;
  public static int ic_dialog_close = 0x7f080159;
  public static int ic_empty_holder = 0x7f08016c;
  /**
   * Inside the ic_ block, ic_empty_holder at 0x7f08016c and ic_keyboard_black_24dp at 0x7f0801ad
   * are adjacent fields whose IDs differ by 65.
   */
  public static int ic_keyboard_black_24dp = 0x7f0801ad;
  public static int ic_loading = 0x7f0801b1;
  public static int ic_m3_chip_check = 0x7f0801b4;
  public static int ic_m3_chip_checked_circle = 0x7f0801b5;
  public static int ic_m3_chip_close = 0x7f0801b6;
  public static int ic_mtrl_checked_circle = 0x7f0801c1;
  public static int ic_mtrl_chip_checked_black = 0x7f0801c2;
  public static int ic_mtrl_chip_checked_circle = 0x7f0801c3;
  public static int ic_mtrl_chip_close_circle = 0x7f0801c4;
  public static int ic_no_net = 0x7f0801c6;
  public static int ic_search_black_24 = 0x7f080200;
  /**
   * The m3_ entries run without gaps from 0x7f080235 to 0x7f08023f, and material_ then begins at
   * 0x7f080241, skipping 0x7f080240.
   */
  public static int m3_avd_hide_password = 0x7f080235;
  public static int m3_avd_show_password = 0x7f080236;
  public static int m3_bottom_sheet_drag_handle = 0x7f080237;
  public static int m3_password_eye = 0x7f080238;
  public static int m3_popupmenu_background_overlay = 0x7f080239;
  public static int m3_radiobutton_ripple = 0x7f08023a;
  public static int m3_selection_control_ripple = 0x7f08023b;
  public static int m3_tabs_background = 0x7f08023c;
  public static int m3_tabs_line_indicator = 0x7f08023d;
  public static int m3_tabs_rounded_line_indicator = 0x7f08023e;
  public static int m3_tabs_transparent_background = 0x7f08023f;
  public static int material_cursor_drawable = 0x7f080241;
  public static int material_ic_calendar_black_24dp = 0x7f080242;
  public static int material_ic_clear_black_24dp = 0x7f080243;
  public static int material_ic_edit_black_24dp = 0x7f080244;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080245;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080246;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080247;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080248;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080249;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f08024a;
  /**
   * From here the IDs are contiguous from 0x7f08024d through the notification entries to
   * 0x7f08027f, so the checkbox, switch, tab and notification fields follow one another exactly
   * one apart.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f08024d;
  public static int mtrl_checkbox_button = 0x7f08024e;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f08024f;
  public static int mtrl_checkbox_button_icon = 0x7f080250;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080251;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080252;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080253;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080254;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080255;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080256;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f080257;
  public static int mtrl_dialog_background = 0x7f080258;
  public static int mtrl_dropdown_arrow = 0x7f080259;
  public static int mtrl_ic_arrow_drop_down = 0x7f08025a;
  public static int mtrl_ic_arrow_drop_up = 0x7f08025b;
  public static int mtrl_ic_cancel = 0x7f08025c;
  public static int mtrl_ic_check_mark = 0x7f08025d;
  public static int mtrl_ic_checkbox_checked = 0x7f08025e;
  public static int mtrl_ic_checkbox_unchecked = 0x7f08025f;
  public static int mtrl_ic_error = 0x7f080260;
  public static int mtrl_ic_indeterminate = 0x7f080261;
  public static int mtrl_navigation_bar_item_background = 0x7f080262;
  public static int mtrl_popupmenu_background = 0x7f080263;
  public static int mtrl_popupmenu_background_overlay = 0x7f080264;
  /**
   * The mtrl_switch_thumb variants run from 0x7f080265 to 0x7f08026e. Choose each one by its exact
   * name, because pressed_checked (0x7f08026a) and checked_pressed (0x7f080267) are separate
   * entries with different IDs.
   */
  public static int mtrl_switch_thumb = 0x7f080265;
  public static int mtrl_switch_thumb_checked = 0x7f080266;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f080267;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080268;
  public static int mtrl_switch_thumb_pressed = 0x7f080269;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f08026a;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08026b;
  public static int mtrl_switch_thumb_unchecked = 0x7f08026c;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f08026d;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08026e;
  public static int mtrl_switch_track = 0x7f08026f;
  public static int mtrl_switch_track_decoration = 0x7f080270;
  public static int mtrl_tabs_default_indicator = 0x7f080271;
  public static int navigation_empty_icon = 0x7f080272;
  public static int notification_action_background = 0x7f080273;
  public static int notification_bg = 0x7f080274;
  public static int notification_bg_low = 0x7f080275;
  public static int notification_bg_low_normal = 0x7f080276;
  public static int notification_bg_low_pressed = 0x7f080277;
  public static int notification_bg_normal = 0x7f080278;
  public static int notification_bg_normal_pressed = 0x7f080279;
  public static int notification_icon_background = 0x7f08027a;
  public static int notification_oversize_large_icon_bg = 0x7f08027b;
  public static int notification_template_icon_bg = 0x7f08027c;
  public static int notification_template_icon_low_bg = 0x7f08027d;
  public static int notification_tile_bg = 0x7f08027e;
  public static int notify_panel_notification_icon_bg = 0x7f08027f;
  /**
   * test_level_drawable, at 0x7f0802c5, comes after a jump of 70 from 0x7f08027f, the largest gap
   * in this table.
   */
  public static int test_level_drawable = 0x7f0802c5;
  public static int tooltip_frame_dark = 0x7f0802c6;
  public static int tooltip_frame_light = 0x7f0802c7;
  /**
   * The table ends at white_r10, 0x7f0802d9. No field here holds a higher value, so a drawable ID
   * above it has no matching field in this class.
   */
  public static int white_2_r10 = 0x7f0802d8;
  public static int white_r10 = 0x7f0802d9;

  /**
   * Being private, the constructor blocks instantiation, so callers only ever read the static
   * fields.
   */
  private R$drawable() {}
}
