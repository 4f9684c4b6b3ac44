/*
 * Maps each string resource name to the int id that Android resource calls such as
 * Context.getString(int) and TextView.setText(int) take to fetch the localized text at run time.
 * Each field holds only an id, never the text, so reading a field never loads a string. The ids
 * run from 0x7f110000 for the first field to 0x7f110269 for the last, in the same order as the
 * fields, which are sorted by name. The class has no methods and keeps no state beyond these
 * static fields.
 */
package com.tools.app;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; callers reach the ids only as static fields, by the name R$string.
 */
public final class R$string {
  /**
   * The fields are static but not final, so none is a compile-time constant. A case label in a
   * switch cannot use one, and each read fetches the field's current value at run time. Any
   * assignment to a field here changes the id that every later reader sees. Underscores sort
   * before letters ('_' is 0x5F, 'a' is 0x61), so this name with its leading underscores comes
   * first and gets entry 0x0000.
   */
  public static int __arcore_cancel = 0x7f110000;

  public static int __arcore_continue = 0x7f110001;

  public static int __arcore_install_app = 0x7f110002;

  public static int __arcore_install_feature = 0x7f110003;

  public static int __arcore_installing = 0x7f110004;

  /**
   * Each value has the Android id form 0xPPTTEEEE: package byte 0x7f, type byte 0x11, then a
   * 16-bit entry index. Every field here shares the 0x7f11 top half, so only the low 16 bits tell
   * two ids apart.
   */
  public static int abc_action_bar_home_description = 0x7f110005;

  public static int abc_action_bar_up_description = 0x7f110006;

  public static int abc_action_menu_overflow_description = 0x7f110007;

  public static int abc_action_mode_done = 0x7f110008;

  public static int abc_activity_chooser_view_see_all = 0x7f110009;

  public static int abc_activitychooserview_choose_application = 0x7f11000a;

  public static int abc_capital_off = 0x7f11000b;

  public static int abc_capital_on = 0x7f11000c;

  /**
   * The nine shortcut label names from here to abc_menu_sym_shortcut_label sort next to each
   * other, so their ids run 0x7f11000d through 0x7f110015 with no gap.
   */
  public static int abc_menu_alt_shortcut_label = 0x7f11000d;

  public static int abc_menu_ctrl_shortcut_label = 0x7f11000e;

  public static int abc_menu_delete_shortcut_label = 0x7f11000f;

  public static int abc_menu_enter_shortcut_label = 0x7f110010;

  public static int abc_menu_function_shortcut_label = 0x7f110011;

  public static int abc_menu_meta_shortcut_label = 0x7f110012;

  public static int abc_menu_shift_shortcut_label = 0x7f110013;

  public static int abc_menu_space_shortcut_label = 0x7f110014;

  public static int abc_menu_sym_shortcut_label = 0x7f110015;

  /**
   * abc_prepend_shortcut_label sorts after the abc_menu_ names because 'p' follows 'm'. Order
   * rests on the name, not on what the string is used for.
   */
  public static int abc_prepend_shortcut_label = 0x7f110016;

  public static int abc_search_hint = 0x7f110017;

  public static int abc_searchview_description_clear = 0x7f110018;

  public static int abc_searchview_description_query = 0x7f110019;

  public static int abc_searchview_description_search = 0x7f11001a;

  public static int abc_searchview_description_submit = 0x7f11001b;

  public static int abc_searchview_description_voice = 0x7f11001c;

  public static int abc_shareactionprovider_share_with = 0x7f11001d;

  public static int abc_shareactionprovider_share_with_application = 0x7f11001e;

  public static int abc_toolbar_collapse_description = 0x7f11001f;

  /**
   * The low half 0x0020 is 32, so 32 names sort before about_us: the five with leading underscores
   * and the 27 starting with abc_. "abc_" precedes "abo" because 'c' precedes 'o'.
   */
  public static int about_us = 0x7f110020;

  /**
   * Names ending in _id or _appid still give only a resource id. Reading the configured text takes
   * a call such as getString with this int. The field's value never holds that text.
   */
  public static int ad_app_id = 0x7f110021;

  public static int add_watermark = 0x7f110022;

  public static int agree = 0x7f110023;

  /**
   * all_document, all_ocr_title and all_quick_start_btn_text compare equal up to "all_" and are
   * then ordered by the next letter: d, o, q.
   */
  public static int all_document = 0x7f110024;

  public static int all_ocr_title = 0x7f110025;

  public static int all_quick_start_btn_text = 0x7f110026;

  public static int androidx_startup = 0x7f110027;

  /**
   * app_name comes after androidx_startup because "ap" sorts after "an". A reader who finds this
   * id shifted has most likely seen a name added or removed earlier in the order.
   */
  public static int app_name = 0x7f110028;

  public static int appbar_scrolling_view_behavior = 0x7f110029;

  public static int ar_copy_length_title = 0x7f11002a;

  public static int ar_delete_alert = 0x7f11002b;

  public static int ar_unsupported_content = 0x7f11002c;

  public static int ar_unsupported_title = 0x7f11002d;

  /**
   * Ids differ by one between neighbors here: badge_new_user is 0x7f11002e and
   * bankcard_recog_camera_tips is 0x7f11002f.
   */
  public static int badge_new_user = 0x7f11002e;

  public static int bankcard_recog_camera_tips = 0x7f11002f;

  public static int banner_adapter_null_error = 0x7f110030;

  public static int bdi = 0x7f110031;

  public static int bdk = 0x7f110032;

  public static int bds = 0x7f110033;

  public static int bind_wx_btn = 0x7f110034;

  public static int bottom_sheet_behavior = 0x7f110035;

  public static int bottomsheet_action_collapse = 0x7f110036;

  public static int bottomsheet_action_expand = 0x7f110037;

  public static int bottomsheet_action_expand_halfway = 0x7f110038;

  public static int bottomsheet_drag_handle_clicked = 0x7f110039;

  public static int bottomsheet_drag_handle_content_description = 0x7f11003a;

  /**
   * The seven call_notification_ entries are contiguous, 0x7f11003b to 0x7f110041, because no
   * other name falls between them in sort order.
   */
  public static int call_notification_answer_action = 0x7f11003b;

  public static int call_notification_answer_video_action = 0x7f11003c;

  public static int call_notification_decline_action = 0x7f11003d;

  public static int call_notification_hang_up_action = 0x7f11003e;

  public static int call_notification_incoming_text = 0x7f11003f;

  public static int call_notification_ongoing_text = 0x7f110040;

  public static int call_notification_screening_text = 0x7f110041;

  public static int camera_flash_auto = 0x7f110042;

  public static int camera_flash_light = 0x7f110043;

  public static int camera_flash_off = 0x7f110044;

  public static int camera_flash_on = 0x7f110045;

  public static int camera_tips = 0x7f110046;

  public static int cancel = 0x7f110047;

  /**
   * capture_mode_handwriting, _multi and _single are ordered h, m, s. That gives 0x48, 0x49 and
   * 0x4a in the low byte, which is unrelated to any mode numbering the app might use elsewhere.
   */
  public static int capture_mode_handwriting = 0x7f110048;

  public static int capture_mode_multi = 0x7f110049;

  public static int capture_mode_single = 0x7f11004a;

  public static int character_counter_content_description = 0x7f11004b;

  public static int character_counter_overflowed_content_description = 0x7f11004c;

  /**
   * Some strings may be format patterns with placeholders, but the field gives no sign of any.
   * Whether formatting arguments are needed must be checked in the resource text, not here.
   */
  public static int character_counter_pattern = 0x7f11004d;

  public static int check_again = 0x7f11004e;

  public static int clear_text_end_icon_content_description = 0x7f11004f;

  public static int click_again_to_exit = 0x7f110050;

  public static int click_to_grant_camera = 0x7f110051;

  public static int common_cancel = 0x7f110052;

  public static int common_close = 0x7f110053;

  public static int common_confirm = 0x7f110054;

  public static int common_google_play_services_unknown_issue = 0x7f110055;

  public static int common_more = 0x7f110056;

  public static int common_recongnize = 0x7f110057;

  public static int common_tips = 0x7f110058;

  public static int contact = 0x7f110059;

  public static int contact_by_email = 0x7f11005a;

  public static int contact_phone_number = 0x7f11005b;

  public static int contact_us = 0x7f11005c;

  public static int copy = 0x7f11005d;

  public static int copy_success = 0x7f11005e;

  /**
   * A single-word name such as count still gets a full 32-bit id, 0x7f11005f. The shortness of a
   * name has no effect on its value.
   */
  public static int count = 0x7f11005f;

  public static int create_folder = 0x7f110060;

  public static int create_new = 0x7f110061;

  public static int delete_alert = 0x7f110062;

  public static int delete_cancel = 0x7f110063;

  public static int delete_confirm = 0x7f110064;

  public static int dest_title = 0x7f110065;

  public static int dialog_contact_btn = 0x7f110066;

  public static int dialog_contact_content = 0x7f110067;

  public static int dialog_contact_time = 0x7f110068;

  public static int dialog_contact_title = 0x7f110069;

  public static int disagree = 0x7f11006a;

  public static int doc_action_delete = 0x7f11006b;

  public static int doc_action_move = 0x7f11006c;

  public static int doc_action_rename = 0x7f11006d;

  public static int doc_action_share = 0x7f11006e;

  /**
   * doc_amount, doc_amount_post and doc_amount_pre show that a name sorts before any longer name
   * it begins: doc_amount is 0x6f, then the _post and _pre forms are 0x70 and 0x71.
   */
  public static int doc_amount = 0x7f11006f;

  public static int doc_amount_post = 0x7f110070;

  public static int doc_amount_pre = 0x7f110071;

  public static int doc_count = 0x7f110072;

  public static int doc_edit_title = 0x7f110073;

  public static int doc_select_title = 0x7f110074;

  /**
   * The doc_sort_ names are ordered asc, desc, name, size, time by spelling alone, 0x75 through
   * 0x79.
   */
  public static int doc_sort_asc = 0x7f110075;

  public static int doc_sort_desc = 0x7f110076;

  public static int doc_sort_name = 0x7f110077;

  public static int doc_sort_size = 0x7f110078;

  public static int doc_sort_time = 0x7f110079;

  public static int document_empty = 0x7f11007a;

  public static int edit_result_exit_tips = 0x7f11007b;

  public static int email = 0x7f11007c;

  public static int email_contact_body = 0x7f11007d;

  public static int empty_no_data_tips = 0x7f11007e;

  public static int empty_no_net_button = 0x7f11007f;

  public static int empty_no_net_tips = 0x7f110080;

  public static int error_a11y_label = 0x7f110081;

  public static int error_icon_content_description = 0x7f110082;

  public static int exit_app = 0x7f110083;

  public static int export_title = 0x7f110084;

  public static int exposed_dropdown_menu_content_description = 0x7f110085;

  public static int fab_transformation_scrim_behavior = 0x7f110086;

  public static int fab_transformation_sheet_behavior = 0x7f110087;

  public static int failed_to_get_sms_code = 0x7f110088;

  public static int failed_to_verify_sms_code = 0x7f110089;

  /**
   * A name ending in _url still yields an int id. Passing this field where a URL string is
   * expected would pass the number, not the address, so the text must first be fetched with
   * getString.
   */
  public static int feedback_url = 0x7f11008a;

  public static int gallery = 0x7f11008b;

  public static int get_now = 0x7f11008c;

  /**
   * Every guide_subtitle_ name sorts before every guide_title_ name because "guide_s" precedes
   * "guide_t". So guide_subtitle_4 (0x90) comes before guide_title_1 (0x91).
   */
  public static int guide_subtitle_1 = 0x7f11008d;

  public static int guide_subtitle_2 = 0x7f11008e;

  public static int guide_subtitle_3 = 0x7f11008f;

  public static int guide_subtitle_4 = 0x7f110090;

  public static int guide_title_1 = 0x7f110091;

  public static int guide_title_2 = 0x7f110092;

  public static int guide_title_3 = 0x7f110093;

  public static int guide_title_4 = 0x7f110094;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f110095;

  /**
   * home_tab_title_1 to home_tab_title_4 take 0x96 to 0x99. Single-digit suffixes sort in numeric
   * order only because none reaches two digits.
   */
  public static int home_tab_title_1 = 0x7f110096;

  public static int home_tab_title_2 = 0x7f110097;

  public static int home_tab_title_3 = 0x7f110098;

  public static int home_tab_title_4 = 0x7f110099;

  public static int honor_app_id = 0x7f11009a;

  public static int honor_cp_id = 0x7f11009b;

  public static int honor_login = 0x7f11009c;

  public static int honor_one_key_login = 0x7f11009d;

  public static int huawei_login = 0x7f11009e;

  public static int huawei_one_key_login = 0x7f11009f;

  /**
   * i_know sorts before icon_content_description because '_' (0x5F) is smaller than 'c' (0x63).
   */
  public static int i_know = 0x7f1100a0;

  public static int icon_content_description = 0x7f1100a1;

  public static int idcard_recog_camera_tips = 0x7f1100a2;

  public static int image_recognition_desc = 0x7f1100a3;

  public static int image_recognition_title = 0x7f1100a4;

  public static int indicator_color_error = 0x7f1100a5;

  public static int item_view_role_description = 0x7f1100a6;

  /**
   * Every id here is positive. The top byte 0x7f is below 0x80, so no value sets the int sign bit,
   * and none equals 0, the value Android resources treat as no resource.
   */
  public static int lib_name = 0x7f1100a7;

  public static int loading = 0x7f1100a8;

  public static int login_fail = 0x7f1100a9;

  public static int login_loading = 0x7f1100aa;

  public static int login_success = 0x7f1100ab;

  public static int logout_account = 0x7f1100ac;

  public static int logout_tip = 0x7f1100ad;

  /**
   * m3_ names precede material_ names because the digit '3' (0x33) is smaller than any lowercase
   * letter.
   */
  public static int m3_exceed_max_badge_text_suffix = 0x7f1100ae;

  public static int m3_ref_typeface_brand_medium = 0x7f1100af;

  public static int m3_ref_typeface_brand_regular = 0x7f1100b0;

  public static int m3_ref_typeface_plain_medium = 0x7f1100b1;

  public static int m3_ref_typeface_plain_regular = 0x7f1100b2;

  public static int m3_sys_motion_easing_emphasized = 0x7f1100b3;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1100b4;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1100b5;

  /**
   * m3_sys_motion_easing_emphasized_path_data comes after
   * m3_sys_motion_easing_emphasized_decelerate because 'p' follows 'd' at the first point where
   * they differ.
   */
  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1100b6;

  public static int m3_sys_motion_easing_legacy = 0x7f1100b7;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1100b8;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f1100b9;

  public static int m3_sys_motion_easing_linear = 0x7f1100ba;

  public static int m3_sys_motion_easing_standard = 0x7f1100bb;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f1100bc;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f1100bd;

  public static int material_clock_display_divider = 0x7f1100be;

  public static int material_clock_toggle_content_description = 0x7f1100bf;

  /**
   * material_hour_24h_suffix sorts before material_hour_selection since '2' precedes 's'. A digit
   * at the first differing spot always puts a name earlier than a letter there.
   */
  public static int material_hour_24h_suffix = 0x7f1100c0;

  public static int material_hour_selection = 0x7f1100c1;

  public static int material_hour_suffix = 0x7f1100c2;

  public static int material_minute_selection = 0x7f1100c3;

  public static int material_minute_suffix = 0x7f1100c4;

  public static int material_motion_easing_accelerated = 0x7f1100c5;

  public static int material_motion_easing_decelerated = 0x7f1100c6;

  public static int material_motion_easing_emphasized = 0x7f1100c7;

  public static int material_motion_easing_linear = 0x7f1100c8;

  public static int material_motion_easing_standard = 0x7f1100c9;

  public static int material_slider_range_end = 0x7f1100ca;

  public static int material_slider_range_start = 0x7f1100cb;

  public static int material_slider_value = 0x7f1100cc;

  public static int material_timepicker_am = 0x7f1100cd;

  public static int material_timepicker_clock_mode_description = 0x7f1100ce;

  public static int material_timepicker_hour = 0x7f1100cf;

  public static int material_timepicker_minute = 0x7f1100d0;

  public static int material_timepicker_pm = 0x7f1100d1;

  public static int material_timepicker_select_time = 0x7f1100d2;

  public static int material_timepicker_text_input_mode_description = 0x7f1100d3;

  /**
   * mtrl_ sorts after material_ because the second letters differ: 't' (0x74) follows 'a' (0x61).
   */
  public static int mtrl_badge_numberless_content_description = 0x7f1100d4;

  public static int mtrl_checkbox_button_icon_path_checked = 0x7f1100d5;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1100d6;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1100d7;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f1100d8;

  public static int mtrl_checkbox_button_path_checked = 0x7f1100d9;

  public static int mtrl_checkbox_button_path_group_name = 0x7f1100da;

  public static int mtrl_checkbox_button_path_name = 0x7f1100db;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f1100dc;

  public static int mtrl_checkbox_state_description_checked = 0x7f1100dd;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f1100de;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f1100df;

  public static int mtrl_chip_close_icon_content_description = 0x7f1100e0;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f1100e1;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f1100e2;

  public static int mtrl_picker_a11y_next_month = 0x7f1100e3;

  public static int mtrl_picker_a11y_prev_month = 0x7f1100e4;

  public static int mtrl_picker_announce_current_range_selection = 0x7f1100e5;

  public static int mtrl_picker_announce_current_selection = 0x7f1100e6;

  public static int mtrl_picker_announce_current_selection_none = 0x7f1100e7;

  public static int mtrl_picker_cancel = 0x7f1100e8;

  public static int mtrl_picker_confirm = 0x7f1100e9;

  public static int mtrl_picker_date_header_selected = 0x7f1100ea;

  public static int mtrl_picker_date_header_title = 0x7f1100eb;

  public static int mtrl_picker_date_header_unselected = 0x7f1100ec;

  public static int mtrl_picker_day_of_week_column_header = 0x7f1100ed;

  public static int mtrl_picker_end_date_description = 0x7f1100ee;

  public static int mtrl_picker_invalid_format = 0x7f1100ef;

  public static int mtrl_picker_invalid_format_example = 0x7f1100f0;

  public static int mtrl_picker_invalid_format_use = 0x7f1100f1;

  public static int mtrl_picker_invalid_range = 0x7f1100f2;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f1100f3;

  public static int mtrl_picker_navigate_to_year_description = 0x7f1100f4;

  public static int mtrl_picker_out_of_range = 0x7f1100f5;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f1100f6;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f1100f7;

  public static int mtrl_picker_range_header_selected = 0x7f1100f8;

  public static int mtrl_picker_range_header_title = 0x7f1100f9;

  public static int mtrl_picker_range_header_unselected = 0x7f1100fa;

  public static int mtrl_picker_save = 0x7f1100fb;

  public static int mtrl_picker_start_date_description = 0x7f1100fc;

  public static int mtrl_picker_text_input_date_hint = 0x7f1100fd;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1100fe;

  /**
   * After mtrl_picker_text_input_date_range_start_hint at 0x7f1100ff, the next field is
   * 0x7f110100. The count carries into the third byte because the entry index is 16 bits wide,
   * which leaves room for 65536 entries of this type.
   */
  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1100ff;

  public static int mtrl_picker_text_input_day_abbr = 0x7f110100;

  public static int mtrl_picker_text_input_month_abbr = 0x7f110101;

  public static int mtrl_picker_text_input_year_abbr = 0x7f110102;

  public static int mtrl_picker_today_description = 0x7f110103;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110104;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f110105;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f110106;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f110107;

  public static int mtrl_switch_thumb_group_name = 0x7f110108;

  public static int mtrl_switch_thumb_path_checked = 0x7f110109;

  public static int mtrl_switch_thumb_path_morphing = 0x7f11010a;

  public static int mtrl_switch_thumb_path_name = 0x7f11010b;

  public static int mtrl_switch_thumb_path_pressed = 0x7f11010c;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f11010d;

  public static int mtrl_switch_track_decoration_path = 0x7f11010e;

  public static int mtrl_switch_track_path = 0x7f11010f;

  public static int mtrl_timepicker_cancel = 0x7f110110;

  public static int mtrl_timepicker_confirm = 0x7f110111;

  /**
   * multi_image_progress (0x112) precedes multi_image_progress_denominator (0x113) and
   * multi_image_progress_percentage (0x114). The two longer names share the shorter one as a
   * prefix and then split on 'd' versus 'p'.
   */
  public static int multi_image_progress = 0x7f110112;

  public static int multi_image_progress_denominator = 0x7f110113;

  public static int multi_image_progress_percentage = 0x7f110114;

  public static int nav_app_bar_navigate_up_description = 0x7f110115;

  public static int nav_app_bar_open_drawer_description = 0x7f110116;

  /**
   * next and no_vip follow nav_app_bar_open_drawer_description. "ne" sorts after "na" and "no"
   * after "ne", so the ids run 0x116, 0x117, 0x118.
   */
  public static int next = 0x7f110117;

  public static int no_vip = 0x7f110118;

  public static int number_recog_camera_tips = 0x7f110119;

  /**
   * The eight ocr_all_subtitle_ names run 0x11a to 0x121 in alphabetical order of their last word,
   * so their ids give no ordering beyond spelling.
   */
  public static int ocr_all_subtitle_animal = 0x7f11011a;

  public static int ocr_all_subtitle_currency = 0x7f11011b;

  public static int ocr_all_subtitle_dish = 0x7f11011c;

  public static int ocr_all_subtitle_fruits = 0x7f11011d;

  public static int ocr_all_subtitle_landmark = 0x7f11011e;

  public static int ocr_all_subtitle_plants = 0x7f11011f;

  public static int ocr_all_subtitle_trans = 0x7f110120;

  public static int ocr_all_subtitle_wine = 0x7f110121;

  /**
   * The ocr_ title and desc pairs alternate, desc first, because "desc" sorts before "title". Each
   * pair holds adjacent ids, for example ocr_ar_desc 0x122 and ocr_ar_title 0x123.
   */
  public static int ocr_ar_desc = 0x7f110122;

  public static int ocr_ar_title = 0x7f110123;

  public static int ocr_card_desc = 0x7f110124;

  public static int ocr_card_title = 0x7f110125;

  public static int ocr_count_desc = 0x7f110126;

  public static int ocr_count_title = 0x7f110127;

  public static int ocr_excel_desc = 0x7f110128;

  public static int ocr_excel_title = 0x7f110129;

  public static int ocr_pdf_desc = 0x7f11012a;

  public static int ocr_pdf_title = 0x7f11012b;

  public static int ocr_word_desc = 0x7f11012c;

  public static int ocr_word_title = 0x7f11012d;

  public static int ok = 0x7f11012e;

  public static int override_tips = 0x7f11012f;

  public static int password_toggle_content_description = 0x7f110130;

  public static int path_password_eye = 0x7f110131;

  public static int path_password_eye_mask_strike_through = 0x7f110132;

  public static int path_password_eye_mask_visible = 0x7f110133;

  public static int path_password_strike_through = 0x7f110134;

  /**
   * pay_btn_ names come before pay_prefix_ names, which come before pay_sdk_ names, since b < p <
   * s after the shared "pay_".
   */
  public static int pay_btn_badge_text = 0x7f110135;

  public static int pay_btn_top_tip_part1 = 0x7f110136;

  public static int pay_btn_top_tip_part2 = 0x7f110137;

  public static int pay_btn_top_tip_part3 = 0x7f110138;

  public static int pay_prefix_forever = 0x7f110139;

  public static int pay_prefix_month = 0x7f11013a;

  public static int pay_prefix_season = 0x7f11013b;

  public static int pay_prefix_trial = 0x7f11013c;

  public static int pay_prefix_week = 0x7f11013d;

  public static int pay_prefix_year = 0x7f11013e;

  public static int pay_sdk_new_user = 0x7f11013f;

  public static int pay_sdk_please_agree_pay_user_agreement = 0x7f110140;

  public static int pay_sdk_privilege = 0x7f110141;

  public static int pay_sdk_renewal_agreement = 0x7f110142;

  public static int pay_sdk_vip_center = 0x7f110143;

  public static int pay_sdk_vip_check_tip = 0x7f110144;

  public static int pay_sdk_vip_now_money = 0x7f110145;

  public static int pay_sdk_vip_try_money = 0x7f110146;

  public static int pay_sdk_vip_user_agreement = 0x7f110147;

  public static int pay_sub_manage = 0x7f110148;

  public static int pay_vip_check_tip = 0x7f110149;

  public static int pay_vip_now = 0x7f11014a;

  /**
   * pay_vip_now_money (0x14b) precedes pay_vip_now_money_no_symbol (0x14c), and pay_vip_trial_now
   * precedes pay_vip_trial_now_no_symbol. Each shorter name is a prefix of its longer partner.
   */
  public static int pay_vip_now_money = 0x7f11014b;

  public static int pay_vip_now_money_no_symbol = 0x7f11014c;

  public static int pay_vip_trial_now = 0x7f11014d;

  public static int pay_vip_trial_now_no_symbol = 0x7f11014e;

  public static int permission_apply_camera = 0x7f11014f;

  public static int permission_apply_external_storage = 0x7f110150;

  public static int permission_apply_phone_state = 0x7f110151;

  public static int permission_apply_read_external_storage = 0x7f110152;

  public static int permission_apply_title = 0x7f110153;

  public static int phone_login_secret = 0x7f110154;

  public static int pic_translate_text_copy = 0x7f110155;

  public static int pic_translate_toggle_original = 0x7f110156;

  public static int please_agree_privacy = 0x7f110157;

  public static int please_allow_camera_permission = 0x7f110158;

  public static int please_allow_read_external_storage = 0x7f110159;

  public static int please_install_wechat_first = 0x7f11015a;

  public static int plz_grant_storage = 0x7f11015b;

  public static int price_per_period = 0x7f11015c;

  public static int privacy = 0x7f11015d;

  /**
   * privacy_policy (0x15e) precedes privacy_policy_url (0x15f), which precedes
   * privacy_policy_url_vivo (0x160). These are three separate resources with three ids, not one
   * string reached by different names.
   */
  public static int privacy_policy = 0x7f11015e;

  public static int privacy_policy_url = 0x7f11015f;

  public static int privacy_policy_url_vivo = 0x7f110160;

  /**
   * The recog_ names come before recognition_result_exit_tips and recognize_all_trial_tag because
   * '_' sorts before the 'n' in "recogn".
   */
  public static int recog_crop_tips = 0x7f110161;

  public static int recog_error_toast_common = 0x7f110162;

  public static int recog_multi_image_tips = 0x7f110163;

  public static int recog_multi_tips = 0x7f110164;

  public static int recog_operation_action = 0x7f110165;

  public static int recog_operation_crop = 0x7f110166;

  public static int recog_operation_crop_cancel = 0x7f110167;

  public static int recog_operation_left = 0x7f110168;

  public static int recog_operation_right = 0x7f110169;

  public static int recog_result = 0x7f11016a;

  public static int recog_single_tips = 0x7f11016b;

  public static int recognition_result_exit_tips = 0x7f11016c;

  public static int recognize_all_trial_tag = 0x7f11016d;

  public static int record_num = 0x7f11016e;

  public static int record_prefix = 0x7f11016f;

  /**
   * If these ids are generated again in the same sorted order, adding or removing a name shifts
   * the value of every field after it. So an int read here is good only for the build it came from
   * and should not be stored across builds.
   */
  public static int refund_email = 0x7f110170;

  public static int renewal_vip_now = 0x7f110171;

  public static int restore = 0x7f110172;

  public static int result_operation_convert_to_image = 0x7f110173;

  public static int result_operation_convert_to_text = 0x7f110174;

  public static int result_operation_copy = 0x7f110175;

  public static int result_operation_edit_photo = 0x7f110176;

  public static int result_operation_excel = 0x7f110177;

  public static int result_operation_export = 0x7f110178;

  public static int result_operation_pdf = 0x7f110179;

  public static int result_operation_save = 0x7f11017a;

  public static int result_operation_split = 0x7f11017b;

  public static int result_operation_translate = 0x7f11017c;

  public static int result_operation_watermark = 0x7f11017d;

  public static int result_operation_word = 0x7f11017e;

  public static int result_tips = 0x7f11017f;

  public static int reward_video_sid = 0x7f110180;

  public static int save_success = 0x7f110181;

  public static int saved_complete = 0x7f110182;

  public static int saved_tips = 0x7f110183;

  public static int saved_title = 0x7f110184;

  public static int saved_to_my_documents = 0x7f110185;

  /**
   * scan_ shows plain string order on digits: scan_0 0x186, scan_1 0x187, scan_10 0x188, scan_1_1
   * 0x189, scan_2 0x18a. "scan_10" precedes "scan_1_1" because '0' (0x30) is smaller than '_'
   * (0x5F), so the suffix order is not numeric.
   */
  public static int scan_0 = 0x7f110186;

  public static int scan_1 = 0x7f110187;

  public static int scan_10 = 0x7f110188;

  public static int scan_1_1 = 0x7f110189;

  public static int scan_2 = 0x7f11018a;

  public static int scan_3 = 0x7f11018b;

  public static int scan_4 = 0x7f11018c;

  public static int scan_5 = 0x7f11018d;

  public static int scan_6 = 0x7f11018e;

  public static int scan_7 = 0x7f11018f;

  public static int scan_8 = 0x7f110190;

  public static int scan_9 = 0x7f110191;

  /**
   * The scan_camera_tips_ names follow scan_9 because any letter sorts after any digit.
   * scan_camera_tips_down precedes the three _up_ forms.
   */
  public static int scan_camera_tips_down = 0x7f110192;

  public static int scan_camera_tips_up_common = 0x7f110193;

  public static int scan_camera_tips_up_idcard_back = 0x7f110194;

  public static int scan_camera_tips_up_idcard_front = 0x7f110195;

  public static int scan_count_button = 0x7f110196;

  public static int scan_count_counting_tips = 0x7f110197;

  public static int scan_count_crop_tips = 0x7f110198;

  public static int scan_count_total = 0x7f110199;

  public static int scan_crop_tips = 0x7f11019a;

  public static int scan_item_name_common = 0x7f11019b;

  public static int scan_saved_title = 0x7f11019c;

  public static int scan_tips = 0x7f11019d;

  /**
   * scaning_tips (0x19e) sorts after scan_tips (0x19d) because 'i' (0x69) follows '_' (0x5F) at
   * the fifth character.
   */
  public static int scaning_tips = 0x7f11019e;

  public static int seal_recog_camera_tips = 0x7f11019f;

  public static int search = 0x7f1101a0;

  public static int search_home_hint = 0x7f1101a1;

  public static int search_menu_title = 0x7f1101a2;

  public static int search_text = 0x7f1101a3;

  public static int searchbar_scrolling_view_behavior = 0x7f1101a4;

  public static int searchview_clear_text_content_description = 0x7f1101a5;

  public static int searchview_navigation_content_description = 0x7f1101a6;

  public static int select_all = 0x7f1101a7;

  public static int send = 0x7f1101a8;

  public static int send_email = 0x7f1101a9;

  public static int side_sheet_accessibility_pane_title = 0x7f1101aa;

  public static int side_sheet_behavior = 0x7f1101ab;

  /**
   * The six sort_ names pair each key with asc then desc. asc precedes desc, so sort_name_asc is
   * 0x1ac and sort_name_desc is 0x1ad.
   */
  public static int sort_name_asc = 0x7f1101ac;

  public static int sort_name_desc = 0x7f1101ad;

  public static int sort_size_asc = 0x7f1101ae;

  public static int sort_size_desc = 0x7f1101af;

  public static int sort_time_asc = 0x7f1101b0;

  public static int sort_time_desc = 0x7f1101b1;

  public static int sort_title = 0x7f1101b2;

  public static int splash_privacy_permission_camera_desc = 0x7f1101b3;

  public static int splash_privacy_permission_camera_title = 0x7f1101b4;

  public static int splash_privacy_permission_device_desc = 0x7f1101b5;

  public static int splash_privacy_permission_device_title = 0x7f1101b6;

  public static int splash_privacy_permission_storage_desc = 0x7f1101b7;

  public static int splash_privacy_permission_storage_title = 0x7f1101b8;

  /**
   * splash_privacy_step1_1 through splash_privacy_step1_4 and splash_privacy_step2 take 0x1b9 to
   * 0x1bd. splash_privacy_step2_title follows at 0x1be because a name sorts before its own longer
   * forms.
   */
  public static int splash_privacy_step1_1 = 0x7f1101b9;

  public static int splash_privacy_step1_2 = 0x7f1101ba;

  public static int splash_privacy_step1_3 = 0x7f1101bb;

  public static int splash_privacy_step1_4 = 0x7f1101bc;

  public static int splash_privacy_step2 = 0x7f1101bd;

  public static int splash_privacy_step2_title = 0x7f1101be;

  public static int splash_privacy_title = 0x7f1101bf;

  public static int splash_sid = 0x7f1101c0;

  /**
   * srl_footer_ names all precede srl_header_ names ('f' before 'h'). Within each group the order
   * is alphabetical by the last word, not the order in which the states occur.
   */
  public static int srl_component_falsify = 0x7f1101c1;

  public static int srl_content_empty = 0x7f1101c2;

  public static int srl_footer_failed = 0x7f1101c3;

  public static int srl_footer_finish = 0x7f1101c4;

  public static int srl_footer_loading = 0x7f1101c5;

  public static int srl_footer_nothing = 0x7f1101c6;

  public static int srl_footer_pulling = 0x7f1101c7;

  public static int srl_footer_refreshing = 0x7f1101c8;

  public static int srl_footer_release = 0x7f1101c9;

  public static int srl_header_failed = 0x7f1101ca;

  public static int srl_header_finish = 0x7f1101cb;

  public static int srl_header_loading = 0x7f1101cc;

  public static int srl_header_pulling = 0x7f1101cd;

  public static int srl_header_refreshing = 0x7f1101ce;

  public static int srl_header_release = 0x7f1101cf;

  public static int srl_header_secondary = 0x7f1101d0;

  public static int srl_header_update = 0x7f1101d1;

  public static int start_app = 0x7f1101d2;

  public static int status_bar_notification_info_overflow = 0x7f1101d3;

  /**
   * subtitle_more_ numbering is ordered as text: 1, 10, 11, 12, 13, 15, 16, 17, 18, then 4 through
   * 9, then multi. Looking up a number by position in this list instead of by field name would
   * pick the wrong id.
   */
  public static int subtitle_more_1 = 0x7f1101d4;

  public static int subtitle_more_10 = 0x7f1101d5;

  public static int subtitle_more_11 = 0x7f1101d6;

  public static int subtitle_more_12 = 0x7f1101d7;

  public static int subtitle_more_13 = 0x7f1101d8;

  public static int subtitle_more_15 = 0x7f1101d9;

  public static int subtitle_more_16 = 0x7f1101da;

  public static int subtitle_more_17 = 0x7f1101db;

  public static int subtitle_more_18 = 0x7f1101dc;

  public static int subtitle_more_4 = 0x7f1101dd;

  public static int subtitle_more_5 = 0x7f1101de;

  public static int subtitle_more_6 = 0x7f1101df;

  public static int subtitle_more_7 = 0x7f1101e0;

  public static int subtitle_more_8 = 0x7f1101e1;

  public static int subtitle_more_9 = 0x7f1101e2;

  public static int subtitle_more_multi = 0x7f1101e3;

  /**
   * The tab_ ids run all, doc, image, me, ocr (0x1e4 to 0x1e8), so the id order does not follow
   * any on-screen tab order.
   */
  public static int tab_all = 0x7f1101e4;

  public static int tab_doc = 0x7f1101e5;

  public static int tab_image = 0x7f1101e6;

  public static int tab_me = 0x7f1101e7;

  public static int tab_ocr = 0x7f1101e8;

  public static int talking_data_id = 0x7f1101e9;

  public static int tap_to_retry = 0x7f1101ea;

  public static int terms = 0x7f1101eb;

  public static int tip_title = 0x7f1101ec;

  public static int title_all_1 = 0x7f1101ed;

  public static int title_all_2 = 0x7f1101ee;

  public static int title_all_3 = 0x7f1101ef;

  public static int title_choose_count_type = 0x7f1101f0;

  /**
   * title_count_0 to title_count_2 precede the title_count_type_ names. At the first differing
   * character, digits sort before 't'.
   */
  public static int title_count_0 = 0x7f1101f1;

  public static int title_count_1 = 0x7f1101f2;

  public static int title_count_2 = 0x7f1101f3;

  /**
   * In each title_count_type_ name the first number is compared before the second: all _0_ entries
   * (0x1f4 to 0x1fb) come first, then _1_ (0x1fc to 0x1ff), then _2_.
   */
  public static int title_count_type_0_1 = 0x7f1101f4;

  public static int title_count_type_0_2 = 0x7f1101f5;

  public static int title_count_type_0_3 = 0x7f1101f6;

  public static int title_count_type_0_4 = 0x7f1101f7;

  public static int title_count_type_0_5 = 0x7f1101f8;

  public static int title_count_type_0_6 = 0x7f1101f9;

  public static int title_count_type_0_7 = 0x7f1101fa;

  public static int title_count_type_0_8 = 0x7f1101fb;

  public static int title_count_type_1_1 = 0x7f1101fc;

  public static int title_count_type_1_2 = 0x7f1101fd;

  public static int title_count_type_1_3 = 0x7f1101fe;

  public static int title_count_type_1_4 = 0x7f1101ff;

  /**
   * title_count_type_2_1 is 0x7f110200, right after 0x7f1101ff, another carry into the third byte
   * that leaves the 0x7f11 prefix unchanged.
   */
  public static int title_count_type_2_1 = 0x7f110200;

  public static int title_count_type_2_2 = 0x7f110201;

  public static int title_count_type_2_3 = 0x7f110202;

  public static int title_count_type_2_4 = 0x7f110203;

  public static int title_count_type_2_5 = 0x7f110204;

  public static int title_home_panel = 0x7f110205;

  public static int title_home_recent_doc = 0x7f110206;

  public static int title_image_recog_more_1 = 0x7f110207;

  public static int title_image_recog_more_2 = 0x7f110208;

  public static int title_image_recog_more_3 = 0x7f110209;

  public static int title_image_recog_more_4 = 0x7f11020a;

  public static int title_image_recog_more_5 = 0x7f11020b;

  public static int title_image_recog_more_6 = 0x7f11020c;

  public static int title_image_recog_more_7 = 0x7f11020d;

  public static int title_me_about = 0x7f11020e;

  public static int title_me_contact = 0x7f11020f;

  public static int title_me_feedback = 0x7f110210;

  public static int title_me_my_documents = 0x7f110211;

  public static int title_me_ocr = 0x7f110212;

  public static int title_me_share = 0x7f110213;

  public static int title_more = 0x7f110214;

  /**
   * title_more_ numbers run 0, 1, 10 to 19, 2, 20, then 3 to 9. So title_more_2 is 0x221, after
   * title_more_19 at 0x220, and title_more_20 is 0x222.
   */
  public static int title_more_0 = 0x7f110215;

  public static int title_more_1 = 0x7f110216;

  public static int title_more_10 = 0x7f110217;

  public static int title_more_11 = 0x7f110218;

  public static int title_more_12 = 0x7f110219;

  public static int title_more_13 = 0x7f11021a;

  public static int title_more_14 = 0x7f11021b;

  public static int title_more_15 = 0x7f11021c;

  public static int title_more_16 = 0x7f11021d;

  public static int title_more_17 = 0x7f11021e;

  public static int title_more_18 = 0x7f11021f;

  public static int title_more_19 = 0x7f110220;

  public static int title_more_2 = 0x7f110221;

  public static int title_more_20 = 0x7f110222;

  public static int title_more_3 = 0x7f110223;

  public static int title_more_4 = 0x7f110224;

  public static int title_more_5 = 0x7f110225;

  public static int title_more_6 = 0x7f110226;

  public static int title_more_7 = 0x7f110227;

  public static int title_more_8 = 0x7f110228;

  public static int title_more_9 = 0x7f110229;

  /**
   * title_more_measure and title_more_multi sort after every numbered title_more_ name because
   * letters follow digits, and "me" precedes "mu".
   */
  public static int title_more_measure = 0x7f11022a;

  public static int title_more_multi = 0x7f11022b;

  public static int toggle_count_image_original = 0x7f11022c;

  public static int toggle_count_image_result = 0x7f11022d;

  public static int toggle_image_hide = 0x7f11022e;

  public static int toggle_image_show = 0x7f11022f;

  public static int toggle_original_show = 0x7f110230;

  public static int translate_crop_tips = 0x7f110231;

  public static int translate_loading = 0x7f110232;

  public static int translate_original = 0x7f110233;

  public static int translate_original_img = 0x7f110234;

  public static int translate_single_tips = 0x7f110235;

  public static int translate_translation = 0x7f110236;

  public static int translate_translation_img = 0x7f110237;

  public static int trial_now = 0x7f110238;

  public static int trial_tag = 0x7f110239;

  public static int unregister_account = 0x7f11023a;

  public static int unregister_content = 0x7f11023b;

  public static int unregister_tip = 0x7f11023c;

  public static int use_now = 0x7f11023d;

  public static int user_agreement = 0x7f11023e;

  public static int user_agreement_url = 0x7f11023f;

  /**
   * vehicle_license_recog_camera_tips (0x240) sits between use_now-style names and the vip_ group.
   * "ve" precedes "vi", which sorts before "vivo_".
   */
  public static int vehicle_license_recog_camera_tips = 0x7f110240;

  public static int vip_agree_pop_btn = 0x7f110241;

  public static int vip_agree_pop_subtitle = 0x7f110242;

  public static int vip_agree_pop_title = 0x7f110243;

  public static int vip_btn = 0x7f110244;

  public static int vip_check_tip_part1 = 0x7f110245;

  public static int vip_check_tip_part2 = 0x7f110246;

  public static int vip_check_tip_part3 = 0x7f110247;

  public static int vip_check_tip_part4 = 0x7f110248;

  public static int vip_check_tip_part5 = 0x7f110249;

  public static int vip_desc = 0x7f11024a;

  public static int vip_detail_1 = 0x7f11024b;

  public static int vip_detail_2 = 0x7f11024c;

  public static int vip_detail_3 = 0x7f11024d;

  public static int vip_detail_4 = 0x7f11024e;

  public static int vip_expire = 0x7f11024f;

  public static int vip_forever = 0x7f110250;

  public static int vip_hw_login_alert_title = 0x7f110251;

  public static int vip_pay_huawei = 0x7f110252;

  /**
   * vip_pay_post (0x253) precedes vip_pay_post1, vip_pay_post2 and vip_pay_post3 (0x254 to 0x256).
   * The unsuffixed name is the shorter prefix and so comes first.
   */
  public static int vip_pay_post = 0x7f110253;

  public static int vip_pay_post1 = 0x7f110254;

  public static int vip_pay_post2 = 0x7f110255;

  public static int vip_pay_post3 = 0x7f110256;

  public static int vip_permission_apply_camera = 0x7f110257;

  public static int vip_permission_apply_external_storage = 0x7f110258;

  public static int vip_permission_apply_phone_state = 0x7f110259;

  public static int vip_permission_apply_title = 0x7f11025a;

  public static int vip_permission_request = 0x7f11025b;

  /**
   * The four vip_privilege_detail names, 1 to 4, take 0x25c to 0x25f. Their digits match their id
   * order here only because each suffix is a single digit.
   */
  public static int vip_privilege_detail1 = 0x7f11025c;

  public static int vip_privilege_detail2 = 0x7f11025d;

  public static int vip_privilege_detail3 = 0x7f11025e;

  public static int vip_privilege_detail4 = 0x7f11025f;

  public static int vip_renewal_url = 0x7f110260;

  public static int vip_subscribe = 0x7f110261;

  public static int vip_terms = 0x7f110262;

  public static int vip_terms_url = 0x7f110263;

  public static int vip_tips1 = 0x7f110264;

  public static int vip_tips2 = 0x7f110265;

  public static int vip_user_id = 0x7f110266;

  public static int vivo_wx_login_alert_content = 0x7f110267;

  public static int warm_tip_title = 0x7f110268;

  /**
   * The last and highest id, entry 0x0269 = 617. Entries run from 0 to 617, so the class holds 618
   * string ids and the next added name, if it sorts last, would get 0x7f11026a.
   */
  public static int wx_login_appid = 0x7f110269;

  /**
   * A private no-argument constructor stops instances from being made outside the class. Together
   * with final on the class, it leaves the static fields as the only members callers can use.
   */
  private R$string() {}
}
