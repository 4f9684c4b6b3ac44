/*
 * Holds a table of named int values for drawables, one public static field per name, with no
 * methods and no instances. The names run in ascending character order, and the values rise by
 * exactly one per line, from 0x7f080028 on the first field to 0x7f0802dd on the last, so no two
 * fields share a value. A caller reads a field such as ic_back and passes the int on; nothing in
 * the class acts on the values. Because the fields are static and not final, they form one shared,
 * writable table for the whole process: a write to any field is seen by every later reader.
 */
package com.tools.app;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated and works purely as a namespace for its static fields. Every field gets its value
 * when the class is first initialized, which the language triggers on the first read of any of
 * them. Before that point no value exists to read.
 */
public final class R$drawable {
    /**
     * The numbering starts here at 0x7f080028. Each later line is one higher, so any field's value
     * equals 0x7f080028 plus the count of fields above it. For example, avatar at 0x7f08007e has
     * 0x7e − 0x28 = 0x56 = 86 fields above it.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;
    public static int abc_action_bar_item_background_material = 0x7f080029;
    public static int abc_btn_borderless_material = 0x7f08002a;
    public static int abc_btn_check_material = 0x7f08002b;
    public static int abc_btn_check_material_anim = 0x7f08002c;
    /**
     * The two names ending in _000 and _015 get the adjacent values 0x7f08002d and 0x7f08002e. The
     * value follows the field's place in the name order, not the digits inside the name, so a
     * caller cannot get from one to the other by adding 15.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;
    public static int abc_btn_colored_material = 0x7f08002f;
    public static int abc_btn_default_mtrl_shape = 0x7f080030;
    public static int abc_btn_radio_material = 0x7f080031;
    public static int abc_btn_radio_material_anim = 0x7f080032;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;
    /**
     * The same holds here: _00001 is 0x7f080035 and _00012 is 0x7f080036, only one apart, even
     * though the suffixes differ by eleven.
     */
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
    /**
     * Names that differ only in a dark or light ending sort next to each other, so each pair takes
     * consecutive values, as here with 0x7f08004a and 0x7f08004b.
     */
    public static int abc_item_background_holo_dark = 0x7f08004a;
    public static int abc_item_background_holo_light = 0x7f08004b;
    public static int abc_list_divider_material = 0x7f08004c;
    public static int abc_list_divider_mtrl_alpha = 0x7f08004d;
    public static int abc_list_focused_holo = 0x7f08004e;
    public static int abc_list_longpressed_holo = 0x7f08004f;
    public static int abc_list_pressed_holo_dark = 0x7f080050;
    public static int abc_list_pressed_holo_light = 0x7f080051;
    /**
     * The two transition names are the longest in the abc_ run. They still take one slot each,
     * 0x7f080052 and 0x7f080053, because length plays no part in the numbering.
     */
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
    /**
     * This is the last abc_ name. That run spans 0x7f080028 to 0x7f080076, so 0x76 − 0x28 + 1 =
     * 0x4f = 79 fields, matching the 79 consecutive lines that open the table.
     */
    public static int abc_vector_test = 0x7f080076;
    /**
     * The first name past the abc_ prefix sorts here, so the numbering carries straight on at
     * 0x7f080077 with no gap between groups of names.
     */
    public static int about_back = 0x7f080077;
    public static int about_privacy = 0x7f080078;
    public static int about_user = 0x7f080079;
    /**
     * The ar_ names sit between about_ and avatar because '_' sorts after the letters b and v only
     * when compared at the same position. Here 'r' already decides the order against 'b' in
     * about_, so these four take 0x7f08007a to 0x7f08007d.
     */
    public static int ar_dash_line = 0x7f08007a;
    public static int ar_point_circle = 0x7f08007b;
    public static int ar_scanning_tip = 0x7f08007c;
    public static int ar_tips = 0x7f08007d;
    /**
     * A single-word name sits among prefixed ones purely by character order. avatar lands after
     * ar_tips because 'v' sorts after 'r'.
     */
    public static int avatar = 0x7f08007e;
    public static int avd_hide_password = 0x7f08007f;
    public static int avd_show_password = 0x7f080080;
    public static int badge_pay_btn = 0x7f080081;
    /**
     * The bg_ names run from here to bg_zoom_ratio: 0x7f080082 to 0x7f0800e9, or 0xe9 − 0x82 + 1 =
     * 0x68 = 104 fields. Names that start with digits, such as bg_10corner and bg_11corner, sort
     * ahead of names that start with letters, because digits come first in character order.
     */
    public static int bg_10corner_gradient_white_skin3 = 0x7f080082;
    public static int bg_11corner_white = 0x7f080083;
    public static int bg_20corner_black60 = 0x7f080084;
    public static int bg_ad_logo = 0x7f080085;
    public static int bg_all_top = 0x7f080086;
    public static int bg_ar_unsupport_dialog = 0x7f080087;
    /**
     * bg_black20_corner_25 comes before bg_black_corner_25 because the digit '2' sorts below '_'.
     * That makes them 0x7f080088 and 0x7f080089.
     */
    public static int bg_black20_corner_25 = 0x7f080088;
    public static int bg_black_corner_25 = 0x7f080089;
    public static int bg_black_top_corner_10 = 0x7f08008a;
    public static int bg_blue_big_btn = 0x7f08008b;
    public static int bg_blue_border_big_btn = 0x7f08008c;
    public static int bg_blue_btn = 0x7f08008d;
    public static int bg_blue_header = 0x7f08008e;
    public static int bg_blue_rect_btn = 0x7f08008f;
    public static int bg_border_gray_12 = 0x7f080090;
    public static int bg_camera_zoom_ratio = 0x7f080091;
    public static int bg_capture_btn = 0x7f080092;
    public static int bg_capture_center_btn = 0x7f080093;
    public static int bg_capture_image_count = 0x7f080094;
    public static int bg_circle_dot = 0x7f080095;
    public static int bg_count_result_app = 0x7f080096;
    public static int bg_dark_corner_10 = 0x7f080097;
    public static int bg_dialog_cancel = 0x7f080098;
    public static int bg_doc_sort = 0x7f080099;
    public static int bg_f7_corner_10 = 0x7f08009a;
    public static int bg_feature_border = 0x7f08009b;
    public static int bg_feature_item_header = 0x7f08009c;
    public static int bg_feature_item_solid_footer = 0x7f08009d;
    public static int bg_feature_item_white_footer = 0x7f08009e;
    public static int bg_flash_chooser = 0x7f08009f;
    public static int bg_float_doc_pop = 0x7f0800a0;
    public static int bg_floating_shadow = 0x7f0800a1;
    public static int bg_gradient_homebar_camera_skin3 = 0x7f0800a2;
    public static int bg_gradient_primary_to_white_20 = 0x7f0800a3;
    public static int bg_gray_border_round4_rect = 0x7f0800a4;
    public static int bg_gray_corner_10 = 0x7f0800a5;
    public static int bg_guide_gradient = 0x7f0800a6;
    public static int bg_home_ar = 0x7f0800a7;
    public static int bg_home_card = 0x7f0800a8;
    public static int bg_home_count = 0x7f0800a9;
    public static int bg_home_excel = 0x7f0800aa;
    public static int bg_home_image_recog = 0x7f0800ab;
    public static int bg_home_panel_gradient = 0x7f0800ac;
    public static int bg_home_pdf = 0x7f0800ad;
    public static int bg_home_top = 0x7f0800ae;
    public static int bg_home_word = 0x7f0800af;
    /**
     * The paired light and dark language names follow the usual suffix order: bg_lang_recyclerview
     * (0x7f0800b1) comes before bg_lang_recyclerview_dark (0x7f0800b2), since a name that is a
     * prefix of another always sorts first.
     */
    public static int bg_lang_item_selector = 0x7f0800b0;
    public static int bg_lang_recyclerview = 0x7f0800b1;
    public static int bg_lang_recyclerview_dark = 0x7f0800b2;
    public static int bg_multi_image_result_page = 0x7f0800b3;
    public static int bg_negative_border_btn = 0x7f0800b4;
    public static int bg_ocr_item = 0x7f0800b5;
    public static int bg_ocr_scaning = 0x7f0800b6;
    public static int bg_ocr_skin3 = 0x7f0800b7;
    public static int bg_pay_top = 0x7f0800b8;
    public static int bg_positive_solid_btn = 0x7f0800b9;
    public static int bg_primary_border_btn = 0x7f0800ba;
    public static int bg_primary_btn = 0x7f0800bb;
    public static int bg_primary_gradient_to_transparent = 0x7f0800bc;
    public static int bg_primary_right_round = 0x7f0800bd;
    public static int bg_primary_top_corner_8 = 0x7f0800be;
    public static int bg_progress = 0x7f0800bf;
    public static int bg_radio_btn = 0x7f0800c0;
    public static int bg_ratio = 0x7f0800c1;
    public static int bg_rename_edit = 0x7f0800c2;
    public static int bg_scan_item_sel = 0x7f0800c3;
    public static int bg_search = 0x7f0800c4;
    public static int bg_solid_negative = 0x7f0800c5;
    public static int bg_solid_positive = 0x7f0800c6;
    public static int bg_solid_round4_rect = 0x7f0800c7;
    public static int bg_splash = 0x7f0800c8;
    public static int bg_splash_bottom = 0x7f0800c9;
    public static int bg_splash_top = 0x7f0800ca;
    public static int bg_tabbar_skin3 = 0x7f0800cb;
    public static int bg_text_dark = 0x7f0800cc;
    public static int bg_time = 0x7f0800cd;
    public static int bg_toast = 0x7f0800ce;
    /**
     * bg_top10corner_gradient_white_skin3 sorts after bg_toast because 'p' comes after 'a' at the
     * fourth letter. The digits inside the name play no part in its position.
     */
    public static int bg_top10corner_gradient_white_skin3 = 0x7f0800cf;
    public static int bg_translate_card = 0x7f0800d0;
    public static int bg_translate_corner_10 = 0x7f0800d1;
    public static int bg_translate_lang = 0x7f0800d2;
    public static int bg_translate_lang_dark = 0x7f0800d3;
    public static int bg_v = 0x7f0800d4;
    public static int bg_vip_agree_pop_dialog = 0x7f0800d5;
    public static int bg_vip_btn = 0x7f0800d6;
    public static int bg_vip_feature_footer = 0x7f0800d7;
    public static int bg_vip_feature_headerer = 0x7f0800d8;
    public static int bg_vip_gradient = 0x7f0800d9;
    public static int bg_vip_solid_dot = 0x7f0800da;
    public static int bg_vip_top20 = 0x7f0800db;
    public static int bg_wechat_green_round = 0x7f0800dc;
    /**
     * The bg_white_ names fill 0x7f0800dd to 0x7f0800e7. bg_white_corner_border_12 (0x7f0800e2)
     * follows bg_white_corner_5 (0x7f0800e1), since 'b' sorts after '5'.
     */
    public static int bg_white_bottom_corner = 0x7f0800dd;
    public static int bg_white_circle = 0x7f0800de;
    public static int bg_white_corner_10 = 0x7f0800df;
    public static int bg_white_corner_15 = 0x7f0800e0;
    public static int bg_white_corner_5 = 0x7f0800e1;
    public static int bg_white_corner_border_12 = 0x7f0800e2;
    public static int bg_white_round = 0x7f0800e3;
    public static int bg_white_solid_corner_bottom10 = 0x7f0800e4;
    public static int bg_white_solid_corner_top10 = 0x7f0800e5;
    public static int bg_white_top_corner_10 = 0x7f0800e6;
    public static int bg_white_top_corner_20 = 0x7f0800e7;
    public static int bg_yellow_header = 0x7f0800e8;
    public static int bg_zoom_ratio = 0x7f0800e9;
    /**
     * The btn_ names occupy 0x7f0800ea to 0x7f0800f1, eight fields. Within them, every _animation
     * name directly follows the state name that starts it.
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
     * check_no, check_no_red, check_yes and check_yes_red take 0x7f0800f2 to 0x7f0800f5. Each _red
     * name is exactly one above its plain name, but only because nothing else sorts between them.
     */
    public static int check_no = 0x7f0800f2;
    public static int check_no_red = 0x7f0800f3;
    public static int check_yes = 0x7f0800f4;
    public static int check_yes_red = 0x7f0800f5;
    /**
     * The six comment_avatar names form an unbroken run, so comment_avatarN equals 0x7f0800f6 + N
     * for N from 0 to 5. For example, comment_avatar3 is 0x7f0800f9. Any arithmetic on that
     * pattern holds only while no new name sorts inside the run.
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
     * The doc_ names run from 0x7f080103 to 0x7f080116. Each _not name sits one above its partner:
     * doc_arrow_down is 0x7f080103 and doc_arrow_down_not is 0x7f080104.
     */
    public static int doc_arrow_down = 0x7f080103;
    public static int doc_arrow_down_not = 0x7f080104;
    public static int doc_arrow_up = 0x7f080105;
    public static int doc_arrow_up_not = 0x7f080106;
    public static int doc_create_img = 0x7f080107;
    public static int doc_del_img = 0x7f080108;
    public static int doc_empty_img = 0x7f080109;
    public static int doc_file_img = 0x7f08010a;
    /**
     * doc_list_1_img, doc_list_1_not_img, doc_list_2_img and doc_list_2_not_img take 0x7f08010b to
     * 0x7f08010e. Their order comes from comparing the digit first and the _not text second.
     */
    public static int doc_list_1_img = 0x7f08010b;
    public static int doc_list_1_not_img = 0x7f08010c;
    public static int doc_list_2_img = 0x7f08010d;
    public static int doc_list_2_not_img = 0x7f08010e;
    public static int doc_move_img = 0x7f08010f;
    public static int doc_not_set = 0x7f080110;
    public static int doc_radio_btn = 0x7f080111;
    public static int doc_rename_img = 0x7f080112;
    public static int doc_rename_not_img = 0x7f080113;
    public static int doc_search_img = 0x7f080114;
    public static int doc_set = 0x7f080115;
    public static int doc_share_img = 0x7f080116;
    public static int efefef_r10 = 0x7f080117;
    public static int empty = 0x7f080118;
    public static int f408cff_r10 = 0x7f080119;
    public static int f4f5f7_r10 = 0x7f08011a;
    public static int get_now = 0x7f08011b;
    public static int home_excel_bg_5 = 0x7f08011c;
    public static int home_pdf_bg_5 = 0x7f08011d;
    public static int home_text_bg_5 = 0x7f08011e;
    public static int home_top_bg = 0x7f08011f;
    public static int huawei = 0x7f080120;
    /**
     * The ic_ names are the largest group, running from here (0x7f080121) to ic_wechat
     * (0x7f08021c): 0x21c − 0x121 + 1 = 0xfc = 252 fields.
     */
    public static int ic_about_restore = 0x7f080121;
    public static int ic_all_quick_start = 0x7f080122;
    public static int ic_ar_add_node = 0x7f080123;
    public static int ic_ar_back = 0x7f080124;
    public static int ic_ar_delete = 0x7f080125;
    public static int ic_ar_help = 0x7f080126;
    /**
     * The three screenshot names take 0x7f080127, 0x7f080128 and 0x7f080129 in the order plain,
     * _disabled, _sel. The undo names below follow the same pattern at 0x7f08012a to 0x7f08012c.
     */
    public static int ic_ar_screenshot = 0x7f080127;
    public static int ic_ar_screenshot_disabled = 0x7f080128;
    public static int ic_ar_screenshot_sel = 0x7f080129;
    public static int ic_ar_undo = 0x7f08012a;
    public static int ic_ar_undo_disabled = 0x7f08012b;
    public static int ic_ar_undo_sel = 0x7f08012c;
    public static int ic_arrow_back_black_24 = 0x7f08012d;
    public static int ic_arrow_right = 0x7f08012e;
    public static int ic_arrow_right_5 = 0x7f08012f;
    public static int ic_avatar_default = 0x7f080130;
    public static int ic_back = 0x7f080131;
    public static int ic_back_white = 0x7f080132;
    public static int ic_call_answer = 0x7f080133;
    public static int ic_call_answer_low = 0x7f080134;
    public static int ic_call_answer_video = 0x7f080135;
    public static int ic_call_answer_video_low = 0x7f080136;
    public static int ic_call_decline = 0x7f080137;
    public static int ic_call_decline_low = 0x7f080138;
    public static int ic_camera_blue = 0x7f080139;
    public static int ic_camera_zoom_ratio_big_dot = 0x7f08013a;
    public static int ic_camera_zoom_ratio_small_dot = 0x7f08013b;
    public static int ic_capture = 0x7f08013c;
    public static int ic_capture_mode = 0x7f08013d;
    public static int ic_check_no_white = 0x7f08013e;
    public static int ic_choose_language = 0x7f08013f;
    public static int ic_choose_language_dark = 0x7f080140;
    public static int ic_choose_language_up = 0x7f080141;
    public static int ic_choose_next = 0x7f080142;
    public static int ic_choose_previous = 0x7f080143;
    public static int ic_clear_black_24 = 0x7f080144;
    public static int ic_clock_black_24dp = 0x7f080145;
    public static int ic_close = 0x7f080146;
    /**
     * ic_count_0_N equals 0x7f080146 + N for N from 1 to 8. ic_count_1_1 then continues at
     * 0x7f08014f, and ic_count_2_1 at 0x7f080153. The second digit counts within a group, but a
     * group's start depends on how many names come before it.
     */
    public static int ic_count_0_1 = 0x7f080147;
    public static int ic_count_0_2 = 0x7f080148;
    public static int ic_count_0_3 = 0x7f080149;
    public static int ic_count_0_4 = 0x7f08014a;
    public static int ic_count_0_5 = 0x7f08014b;
    public static int ic_count_0_6 = 0x7f08014c;
    public static int ic_count_0_7 = 0x7f08014d;
    public static int ic_count_0_8 = 0x7f08014e;
    public static int ic_count_1_1 = 0x7f08014f;
    public static int ic_count_1_2 = 0x7f080150;
    public static int ic_count_1_3 = 0x7f080151;
    public static int ic_count_1_4 = 0x7f080152;
    public static int ic_count_2_1 = 0x7f080153;
    public static int ic_count_2_2 = 0x7f080154;
    public static int ic_count_2_3 = 0x7f080155;
    public static int ic_count_2_4 = 0x7f080156;
    public static int ic_count_2_5 = 0x7f080157;
    public static int ic_crop = 0x7f080158;
    public static int ic_dialog_close = 0x7f080159;
    public static int ic_doc_count = 0x7f08015a;
    public static int ic_doc_delete = 0x7f08015b;
    public static int ic_doc_filter = 0x7f08015c;
    public static int ic_doc_folder = 0x7f08015d;
    public static int ic_doc_grid = 0x7f08015e;
    public static int ic_doc_move = 0x7f08015f;
    public static int ic_doc_path_back = 0x7f080160;
    public static int ic_doc_radio_nor = 0x7f080161;
    public static int ic_doc_radio_sel = 0x7f080162;
    public static int ic_doc_rename = 0x7f080163;
    public static int ic_doc_share = 0x7f080164;
    public static int ic_doc_sort = 0x7f080165;
    public static int ic_doc_sort_end = 0x7f080166;
    public static int ic_doc_sort_item_selector = 0x7f080167;
    public static int ic_doc_time = 0x7f080168;
    public static int ic_edit = 0x7f080169;
    public static int ic_edit_photo = 0x7f08016a;
    public static int ic_empty = 0x7f08016b;
    public static int ic_empty_holder = 0x7f08016c;
    /**
     * The ic_entry_ names fill 0x7f08016d to 0x7f080185. ic_entry_2pdf comes first because its
     * digit sorts ahead of every letter.
     */
    public static int ic_entry_2pdf = 0x7f08016d;
    public static int ic_entry_ar = 0x7f08016e;
    public static int ic_entry_bankcard = 0x7f08016f;
    public static int ic_entry_count = 0x7f080170;
    public static int ic_entry_excel = 0x7f080171;
    public static int ic_entry_handwriting = 0x7f080172;
    public static int ic_entry_idcard = 0x7f080173;
    public static int ic_entry_invoice = 0x7f080174;
    public static int ic_entry_medical = 0x7f080175;
    public static int ic_entry_medical_detail = 0x7f080176;
    public static int ic_entry_multi = 0x7f080177;
    public static int ic_entry_number = 0x7f080178;
    public static int ic_entry_ocr = 0x7f080179;
    public static int ic_entry_pdf = 0x7f08017a;
    public static int ic_entry_pdfreco = 0x7f08017b;
    public static int ic_entry_plate = 0x7f08017c;
    public static int ic_entry_qrcode = 0x7f08017d;
    public static int ic_entry_recoall = 0x7f08017e;
    public static int ic_entry_scan = 0x7f08017f;
    public static int ic_entry_seal = 0x7f080180;
    public static int ic_entry_table = 0x7f080181;
    public static int ic_entry_text = 0x7f080182;
    public static int ic_entry_translate = 0x7f080183;
    public static int ic_entry_vehicle = 0x7f080184;
    public static int ic_entry_webimage = 0x7f080185;
    public static int ic_export_down = 0x7f080186;
    public static int ic_export_up = 0x7f080187;
    /**
     * ic_flash_auto, ic_flash_light, ic_flash_off and ic_flash_on take 0x7f080188 to 0x7f08018b in
     * character order. That order is not the order a flash mode would cycle in.
     */
    public static int ic_flash_auto = 0x7f080188;
    public static int ic_flash_light = 0x7f080189;
    public static int ic_flash_off = 0x7f08018a;
    public static int ic_flash_on = 0x7f08018b;
    public static int ic_float_camera = 0x7f08018c;
    public static int ic_float_handwriting = 0x7f08018d;
    public static int ic_float_multi = 0x7f08018e;
    public static int ic_float_pdf = 0x7f08018f;
    public static int ic_float_word = 0x7f080190;
    public static int ic_folder = 0x7f080191;
    public static int ic_folder_disabled = 0x7f080192;
    public static int ic_folder_grid_more = 0x7f080193;
    public static int ic_folder_more = 0x7f080194;
    public static int ic_fullscreen = 0x7f080195;
    public static int ic_gallery = 0x7f080196;
    public static int ic_grid_style = 0x7f080197;
    public static int ic_halfscreen = 0x7f080198;
    public static int ic_help = 0x7f080199;
    public static int ic_home = 0x7f08019a;
    public static int ic_homebar_camera = 0x7f08019b;
    public static int ic_hot_angle = 0x7f08019c;
    public static int ic_hot_rect = 0x7f08019d;
    /**
     * Each numbered ic_image_more name interleaves with its _v partner, so ic_image_moreN is
     * 0x7f08019c + 2N for N from 1 to 7, and its _v name is one higher. For example,
     * ic_image_more3 is 0x7f0801a2 and ic_image_more3_v is 0x7f0801a3. ic_image_more8 has no _v
     * partner and ends the run at 0x7f0801ac.
     */
    public static int ic_image_more1 = 0x7f08019e;
    public static int ic_image_more1_v = 0x7f08019f;
    public static int ic_image_more2 = 0x7f0801a0;
    public static int ic_image_more2_v = 0x7f0801a1;
    public static int ic_image_more3 = 0x7f0801a2;
    public static int ic_image_more3_v = 0x7f0801a3;
    public static int ic_image_more4 = 0x7f0801a4;
    public static int ic_image_more4_v = 0x7f0801a5;
    public static int ic_image_more5 = 0x7f0801a6;
    public static int ic_image_more5_v = 0x7f0801a7;
    public static int ic_image_more6 = 0x7f0801a8;
    public static int ic_image_more6_v = 0x7f0801a9;
    public static int ic_image_more7 = 0x7f0801aa;
    public static int ic_image_more7_v = 0x7f0801ab;
    public static int ic_image_more8 = 0x7f0801ac;
    public static int ic_keyboard_black_24dp = 0x7f0801ad;
    public static int ic_lang_arrow_selector = 0x7f0801ae;
    public static int ic_left = 0x7f0801af;
    public static int ic_linear_style = 0x7f0801b0;
    public static int ic_loading = 0x7f0801b1;
    public static int ic_logout = 0x7f0801b2;
    public static int ic_logout_5 = 0x7f0801b3;
    public static int ic_m3_chip_check = 0x7f0801b4;
    public static int ic_m3_chip_checked_circle = 0x7f0801b5;
    public static int ic_m3_chip_close = 0x7f0801b6;
    public static int ic_me_about = 0x7f0801b7;
    public static int ic_me_about_5 = 0x7f0801b8;
    public static int ic_me_contact = 0x7f0801b9;
    public static int ic_me_contact_5 = 0x7f0801ba;
    public static int ic_me_documents = 0x7f0801bb;
    public static int ic_me_entry = 0x7f0801bc;
    public static int ic_me_feedback = 0x7f0801bd;
    public static int ic_me_feedback_5 = 0x7f0801be;
    public static int ic_me_ocr = 0x7f0801bf;
    public static int ic_me_vip = 0x7f0801c0;
    public static int ic_mtrl_checked_circle = 0x7f0801c1;
    public static int ic_mtrl_chip_checked_black = 0x7f0801c2;
    public static int ic_mtrl_chip_checked_circle = 0x7f0801c3;
    public static int ic_mtrl_chip_close_circle = 0x7f0801c4;
    public static int ic_multi_image_action = 0x7f0801c5;
    public static int ic_no_net = 0x7f0801c6;
    /**
     * The ic_ocr_ names pair each plain name with a _5 name one value higher. For example,
     * ic_ocr_card is 0x7f0801ca and ic_ocr_card_5 is 0x7f0801cb. The two names without a _5
     * partner, more_measure and more_multi, break the two-step pattern at 0x7f0801d0 and
     * 0x7f0801d1.
     */
    public static int ic_ocr_angle = 0x7f0801c7;
    public static int ic_ocr_ar = 0x7f0801c8;
    public static int ic_ocr_ar_5 = 0x7f0801c9;
    public static int ic_ocr_card = 0x7f0801ca;
    public static int ic_ocr_card_5 = 0x7f0801cb;
    public static int ic_ocr_count = 0x7f0801cc;
    public static int ic_ocr_count_5 = 0x7f0801cd;
    public static int ic_ocr_excel = 0x7f0801ce;
    public static int ic_ocr_excel_5 = 0x7f0801cf;
    public static int ic_ocr_more_measure = 0x7f0801d0;
    public static int ic_ocr_more_multi = 0x7f0801d1;
    public static int ic_ocr_pdf = 0x7f0801d2;
    public static int ic_ocr_pdf_5 = 0x7f0801d3;
    public static int ic_ocr_word = 0x7f0801d4;
    public static int ic_ocr_word_5 = 0x7f0801d5;
    public static int ic_op_convert = 0x7f0801d6;
    public static int ic_op_copy = 0x7f0801d7;
    public static int ic_op_excel = 0x7f0801d8;
    public static int ic_op_export = 0x7f0801d9;
    public static int ic_op_pdf = 0x7f0801da;
    public static int ic_op_save = 0x7f0801db;
    public static int ic_op_show_image = 0x7f0801dc;
    public static int ic_op_show_text = 0x7f0801dd;
    public static int ic_op_split = 0x7f0801de;
    public static int ic_op_toggle_image = 0x7f0801df;
    public static int ic_op_toggle_image_disable = 0x7f0801e0;
    public static int ic_op_trans_copy = 0x7f0801e1;
    public static int ic_op_translate = 0x7f0801e2;
    public static int ic_op_word = 0x7f0801e3;
    public static int ic_operation_ocr = 0x7f0801e4;
    public static int ic_permission_camera = 0x7f0801e5;
    public static int ic_permission_device = 0x7f0801e6;
    public static int ic_permission_storage = 0x7f0801e7;
    public static int ic_pop_doc_delete = 0x7f0801e8;
    public static int ic_pop_doc_move = 0x7f0801e9;
    public static int ic_pop_doc_rename = 0x7f0801ea;
    public static int ic_privacy = 0x7f0801eb;
    public static int ic_radio_off = 0x7f0801ec;
    public static int ic_radio_on = 0x7f0801ed;
    public static int ic_recognize_progress_bg = 0x7f0801ee;
    public static int ic_rename_disabled = 0x7f0801ef;
    public static int ic_right = 0x7f0801f0;
    /**
     * The ic_scan_ names run from 0x7f0801f1 to 0x7f0801fe. ic_scan_idcard (0x7f0801fa) and
     * ic_scan_idcard_1 (0x7f0801fb) sit side by side because one name is a prefix of the other.
     */
    public static int ic_scan_bankcard = 0x7f0801f1;
    public static int ic_scan_business_license = 0x7f0801f2;
    public static int ic_scan_common = 0x7f0801f3;
    public static int ic_scan_count = 0x7f0801f4;
    public static int ic_scan_degree_certificate = 0x7f0801f5;
    public static int ic_scan_driving_license = 0x7f0801f6;
    public static int ic_scan_gradiuation_certificate = 0x7f0801f7;
    public static int ic_scan_house = 0x7f0801f8;
    public static int ic_scan_household_register = 0x7f0801f9;
    public static int ic_scan_idcard = 0x7f0801fa;
    public static int ic_scan_idcard_1 = 0x7f0801fb;
    public static int ic_scan_invoice = 0x7f0801fc;
    public static int ic_scan_passport = 0x7f0801fd;
    public static int ic_scan_vehicle_license = 0x7f0801fe;
    public static int ic_search = 0x7f0801ff;
    public static int ic_search_black_24 = 0x7f080200;
    public static int ic_selected_mode = 0x7f080201;
    public static int ic_setting_manage = 0x7f080202;
    public static int ic_share = 0x7f080203;
    public static int ic_share_image = 0x7f080204;
    public static int ic_share_pdf = 0x7f080205;
    public static int ic_share_word = 0x7f080206;
    public static int ic_sheld = 0x7f080207;
    public static int ic_sort_checker = 0x7f080208;
    public static int ic_start_recog = 0x7f080209;
    public static int ic_switch_lang = 0x7f08020a;
    public static int ic_translate_change = 0x7f08020b;
    public static int ic_translate_change_dark = 0x7f08020c;
    public static int ic_translation_copy = 0x7f08020d;
    public static int ic_unregister = 0x7f08020e;
    public static int ic_unregister_5 = 0x7f08020f;
    public static int ic_user_agreement = 0x7f080210;
    public static int ic_video_close = 0x7f080211;
    public static int ic_vip = 0x7f080212;
    public static int ic_vip_agree_pop_crown = 0x7f080213;
    public static int ic_vip_comments_skin3 = 0x7f080214;
    public static int ic_vip_feature_no = 0x7f080215;
    public static int ic_vip_feature_yes = 0x7f080216;
    public static int ic_vip_features_skin3 = 0x7f080217;
    public static int ic_vip_feedback = 0x7f080218;
    public static int ic_vip_hat = 0x7f080219;
    public static int ic_vip_skin3_feature_title = 0x7f08021a;
    public static int ic_watermark = 0x7f08021b;
    public static int ic_wechat = 0x7f08021c;
    /**
     * The img names start at 0x7f08021d, directly after the last ic_ value 0x7f08021c. img and
     * img_1 take the first two slots, since a bare name sorts before any of its longer forms.
     */
    public static int img = 0x7f08021d;
    public static int img_1 = 0x7f08021e;
    public static int img_all_panel1 = 0x7f08021f;
    public static int img_all_panel2 = 0x7f080220;
    public static int img_all_panel3 = 0x7f080221;
    /**
     * img_banner1 to img_banner3 take 0x7f080222 to 0x7f080224, so img_bannerN equals 0x7f080221 +
     * N while the run stays unbroken.
     */
    public static int img_banner1 = 0x7f080222;
    public static int img_banner2 = 0x7f080223;
    public static int img_banner3 = 0x7f080224;
    public static int img_capture = 0x7f080225;
    public static int img_find_plane = 0x7f080226;
    public static int img_find_plane_hand = 0x7f080227;
    public static int img_gallery_5 = 0x7f080228;
    public static int img_home_image_recog = 0x7f080229;
    public static int img_home_image_recog_5 = 0x7f08022a;
    public static int img_home_panel_top = 0x7f08022b;
    public static int img_home_vip = 0x7f08022c;
    public static int img_ocr_item_arrow = 0x7f08022d;
    public static int img_recog_score = 0x7f08022e;
    public static int img_recognizing = 0x7f08022f;
    public static int img_transparent = 0x7f080230;
    public static int img_vip_pity = 0x7f080231;
    public static int indeterminate_static = 0x7f080232;
    public static int indicator_blue = 0x7f080233;
    public static int indicator_white = 0x7f080234;
    /**
     * The m3_ names take 0x7f080235 to 0x7f08023f and sort ahead of main_vip_v, because '3' comes
     * before 'a'.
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
    public static int main_vip_v = 0x7f080240;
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
    public static int me_vip_img = 0x7f08024b;
    public static int more_white = 0x7f08024c;
    /**
     * The mtrl_ names run from 0x7f08024d to 0x7f080271. mtrl_checkbox_button (0x7f08024e) comes
     * before every mtrl_checkbox_button_ name for the same prefix reason as above.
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
     * The ten mtrl_switch_thumb names fill 0x7f080265 to 0x7f08026e. The bare name comes first,
     * then the _checked forms, the _pressed forms and the _unchecked forms, each in character
     * order.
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
    /**
     * The notification_ names run from 0x7f080273 to 0x7f08027e, with
     * notify_panel_notification_icon_bg following at 0x7f08027f. "notify" sorts after every
     * "notification" because 'y' comes after 'i'.
     */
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
    public static int ok = 0x7f080280;
    public static int operation_toggle_image_selector = 0x7f080281;
    /**
     * The pay_ names run from 0x7f080282 to 0x7f080295. pay_check_no and pay_check_yes sit at
     * 0x7f080282 and 0x7f080283, ahead of pay_checker at 0x7f080284, since '_' sorts before 'e'.
     */
    public static int pay_check_no = 0x7f080282;
    public static int pay_check_yes = 0x7f080283;
    public static int pay_checker = 0x7f080284;
    public static int pay_sdk_alipay_s = 0x7f080285;
    public static int pay_sdk_alipay_select = 0x7f080286;
    public static int pay_sdk_not_select = 0x7f080287;
    public static int pay_sdk_pay_item_line = 0x7f080288;
    public static int pay_sdk_pay_item_name = 0x7f080289;
    public static int pay_sdk_pay_item_price2 = 0x7f08028a;
    public static int pay_sdk_pay_item_top = 0x7f08028b;
    /**
     * pay_sdk_vip_N equals 0x7f08028b + N for N from 1 to 4. The three lettered pay_sdk_vip_ names
     * follow at 0x7f080290 to 0x7f080292.
     */
    public static int pay_sdk_vip_1 = 0x7f08028c;
    public static int pay_sdk_vip_2 = 0x7f08028d;
    public static int pay_sdk_vip_3 = 0x7f08028e;
    public static int pay_sdk_vip_4 = 0x7f08028f;
    public static int pay_sdk_vip_animal = 0x7f080290;
    public static int pay_sdk_vip_plants = 0x7f080291;
    public static int pay_sdk_vip_recognize = 0x7f080292;
    public static int pay_sdk_wechat_select = 0x7f080293;
    public static int pay_sdk_wx_s = 0x7f080294;
    public static int pay_style2_card = 0x7f080295;
    public static int refresh = 0x7f080296;
    public static int result_operation_share = 0x7f080297;
    /**
     * The ripple_ names take 0x7f080298 to 0x7f08029b. ripple_blue_big_btn comes before
     * ripple_blue_btn because 'i' sorts before 't'.
     */
    public static int ripple_blue_big_btn = 0x7f080298;
    public static int ripple_blue_btn = 0x7f080299;
    public static int ripple_blue_rect_btn = 0x7f08029a;
    public static int ripple_white_corner_10 = 0x7f08029b;
    public static int sceneform_hand_phone = 0x7f08029c;
    public static int sceneform_plane = 0x7f08029d;
    /**
     * The sel_ names fill 0x7f08029e to 0x7f0802af. Where a name has a _v form, such as
     * sel_tab_doc and sel_tab_doc_v, the two take consecutive values.
     */
    public static int sel_check = 0x7f08029e;
    public static int sel_check_red = 0x7f08029f;
    public static int sel_file_rename = 0x7f0802a0;
    public static int sel_guide_indicator = 0x7f0802a1;
    public static int sel_pay_alipay = 0x7f0802a2;
    public static int sel_pay_banner_indicator = 0x7f0802a3;
    public static int sel_pay_btn = 0x7f0802a4;
    public static int sel_pay_card = 0x7f0802a5;
    public static int sel_pay_wechat = 0x7f0802a6;
    /**
     * sel_tab_image (0x7f0802aa) is followed by sel_tab_img_v (0x7f0802ab) rather than an image_v
     * partner. The two names differ after "im", and 'a' sorts before 'g'.
     */
    public static int sel_tab_all = 0x7f0802a7;
    public static int sel_tab_doc = 0x7f0802a8;
    public static int sel_tab_doc_v = 0x7f0802a9;
    public static int sel_tab_image = 0x7f0802aa;
    public static int sel_tab_img_v = 0x7f0802ab;
    public static int sel_tab_me = 0x7f0802ac;
    public static int sel_tab_me_v = 0x7f0802ad;
    public static int sel_tab_ocr = 0x7f0802ae;
    public static int sel_tab_ocr_v = 0x7f0802af;
    public static int shape_rect_whtie_18 = 0x7f0802b0;
    public static int shape_yellow = 0x7f0802b1;
    /**
     * The tab_ names run from 0x7f0802b2 to tab_shadow at 0x7f0802c4, 19 fields. The _nor and _sel
     * forms and the _ed_v and _not_v forms fall in character order, so the partners are not always
     * adjacent.
     */
    public static int tab_all_nor = 0x7f0802b2;
    public static int tab_all_sel = 0x7f0802b3;
    public static int tab_doc_ed_v = 0x7f0802b4;
    public static int tab_doc_nor = 0x7f0802b5;
    public static int tab_doc_not_v = 0x7f0802b6;
    public static int tab_doc_sel = 0x7f0802b7;
    public static int tab_image_nor = 0x7f0802b8;
    public static int tab_image_sel = 0x7f0802b9;
    public static int tab_img_ed_v = 0x7f0802ba;
    public static int tab_img_not_v = 0x7f0802bb;
    public static int tab_me_ed_v = 0x7f0802bc;
    public static int tab_me_not_v = 0x7f0802bd;
    public static int tab_mine_nor = 0x7f0802be;
    public static int tab_mine_sel = 0x7f0802bf;
    public static int tab_ocr_ed_v = 0x7f0802c0;
    public static int tab_ocr_nor = 0x7f0802c1;
    public static int tab_ocr_not_v = 0x7f0802c2;
    public static int tab_ocr_sel = 0x7f0802c3;
    public static int tab_shadow = 0x7f0802c4;
    /**
     * test_level_drawable takes 0x7f0802c5. Its place comes only from sorting between tab_shadow
     * and tooltip_frame_dark.
     */
    public static int test_level_drawable = 0x7f0802c5;
    public static int tooltip_frame_dark = 0x7f0802c6;
    public static int tooltip_frame_light = 0x7f0802c7;
    public static int trial_now = 0x7f0802c8;
    /**
     * The vip names run from 0x7f0802c9 to 0x7f0802d7. vip_banner1 to vip_banner3 take 0x7f0802cc
     * to 0x7f0802ce, and vip_detail_1 to vip_detail_4 take 0x7f0802d2 to 0x7f0802d5, so both runs
     * follow the base-plus-N pattern while unbroken.
     */
    public static int vip = 0x7f0802c9;
    public static int vip_agree_pop_btn = 0x7f0802ca;
    public static int vip_badge = 0x7f0802cb;
    public static int vip_banner1 = 0x7f0802cc;
    public static int vip_banner2 = 0x7f0802cd;
    public static int vip_banner3 = 0x7f0802ce;
    public static int vip_btn_pay = 0x7f0802cf;
    public static int vip_card = 0x7f0802d0;
    public static int vip_close = 0x7f0802d1;
    public static int vip_detail_1 = 0x7f0802d2;
    public static int vip_detail_2 = 0x7f0802d3;
    public static int vip_detail_3 = 0x7f0802d4;
    public static int vip_detail_4 = 0x7f0802d5;
    public static int vip_detail_price = 0x7f0802d6;
    public static int vip_title = 0x7f0802d7;
    /**
     * The white_ names close the table at 0x7f0802d8 to 0x7f0802dd. white_2_r10 comes first
     * because '2' sorts before 'r'.
     */
    public static int white_2_r10 = 0x7f0802d8;
    public static int white_r10 = 0x7f0802d9;
    public static int white_r10_5 = 0x7f0802da;
    public static int white_r10_top = 0x7f0802db;
    public static int white_r20 = 0x7f0802dc;
    /**
     * This is the highest value in the table. Since the run from 0x7f080028 has no gaps, the table
     * holds 0x2dd − 0x28 + 1 = 0x2b6 = 694 fields. None of them is a compile-time constant,
     * because none is final. A reference to any of them therefore reads the field when it runs and
     * cannot serve as a switch case label; code needing a constant there must compare with if
     * instead.
     */
    public static int white_r50p = 0x7f0802dd;

    /**
     * Being private and the only constructor, it stops any other class from creating an instance
     * and, together with final, from extending the class.
     */
    private R$drawable() {
    }
}
