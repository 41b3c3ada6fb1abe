/*
 * Maps drawable names to fixed int IDs, one public static final int per name, inside a final class
 * that cannot be instantiated. Nothing runs here: callers read a field such as
 * R$drawable.white_fill_r4 and pass the int along, so the class keeps no state beyond its
 * constants and needs no call order. Fields are listed in character order of their names, and the
 * values rise from line to line. The step between neighbours varies, though, so reading the named
 * field picks a drawable reliably where adding to an ID does not.
 */
package com.jalmezo.sport;

/**
 * Every field is a constant variable under Java rules, so javac copies its value into each class
 * that reads it. A class compiled against an older number keeps that number until it is rebuilt,
 * even if this file changes. For the same reason, reading a field does not trigger initialization
 * of this class.
 */
public final class R$drawable {
    /**
     * _xpopup_shadow comes first because '_' (code 95) sorts before every lowercase letter. Its
     * value, 2131230987, is the smallest in the class, and no later line holds a smaller number.
     */
    public static final int _xpopup_shadow = 2131230987;
    /**
     * The abc_ entries run without a break from 2131230988 up to abc_vector_test at 2131231066.
     * Inside that run, an entry's ID is its position after this one. For example,
     * abc_btn_colored_material is seven entries on, and 2131230988 + 7 = 2131230995.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230988;
    public static final int abc_action_bar_item_background_material = 2131230989;
    public static final int abc_btn_borderless_material = 2131230990;
    public static final int abc_btn_check_material = 2131230991;
    public static final int abc_btn_check_material_anim = 2131230992;
    /**
     * The 000 and 015 suffixes do not put 15 between the IDs. abc_btn_check_to_on_mtrl_015 is
     * 2131230994, just one above the 000 entry, because values follow list position and not the
     * digits in a name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230993;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230994;
    public static final int abc_btn_colored_material = 2131230995;
    public static final int abc_btn_default_mtrl_shape = 2131230996;
    public static final int abc_btn_radio_material = 2131230997;
    public static final int abc_btn_radio_material_anim = 2131230998;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230999;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231000;
    /**
     * These two switch entries also sit side by side, at 2131231001 and 2131231002. A gap of 11 in
     * the name suffix becomes a step of 1 in the value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231001;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231002;
    public static final int abc_cab_background_internal_bg = 2131231003;
    public static final int abc_cab_background_top_material = 2131231004;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231005;
    public static final int abc_control_background_material = 2131231006;
    public static final int abc_dialog_material_background = 2131231007;
    public static final int abc_edit_text_material = 2131231008;
    public static final int abc_ic_ab_back_material = 2131231009;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231010;
    public static final int abc_ic_clear_material = 2131231011;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231012;
    public static final int abc_ic_go_search_api_material = 2131231013;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231014;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231015;
    public static final int abc_ic_menu_overflow_material = 2131231016;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231017;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231018;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231019;
    public static final int abc_ic_search_api_material = 2131231020;
    public static final int abc_ic_voice_search_api_material = 2131231021;
    /**
     * Each holo dark/light pair in this stretch differs by exactly one, with dark first, because
     * the names differ only in their last word. For example, abc_list_pressed_holo_dark is
     * 2131231028 and _light is 2131231029. That offset is a fact of this listing only, so choosing
     * the field by name keeps working if neighbours shift.
     */
    public static final int abc_item_background_holo_dark = 2131231022;
    public static final int abc_item_background_holo_light = 2131231023;
    public static final int abc_list_divider_material = 2131231024;
    public static final int abc_list_divider_mtrl_alpha = 2131231025;
    public static final int abc_list_focused_holo = 2131231026;
    public static final int abc_list_longpressed_holo = 2131231027;
    public static final int abc_list_pressed_holo_dark = 2131231028;
    public static final int abc_list_pressed_holo_light = 2131231029;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231030;
    public static final int abc_list_selector_background_transition_holo_light = 2131231031;
    public static final int abc_list_selector_disabled_holo_dark = 2131231032;
    public static final int abc_list_selector_disabled_holo_light = 2131231033;
    public static final int abc_list_selector_holo_dark = 2131231034;
    public static final int abc_list_selector_holo_light = 2131231035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231036;
    public static final int abc_popup_background_mtrl_mult = 2131231037;
    /**
     * The three rating bar variants are ordered indicator, material, small, which is alphabetical.
     * Their order says nothing about size or use.
     */
    public static final int abc_ratingbar_indicator_material = 2131231038;
    public static final int abc_ratingbar_material = 2131231039;
    public static final int abc_ratingbar_small_material = 2131231040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231041;
    /**
     * As with the check and switch frames above, suffixes 000 and 005 map to adjacent values,
     * 2131231042 and 2131231043.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231043;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231044;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231045;
    public static final int abc_seekbar_thumb_material = 2131231046;
    public static final int abc_seekbar_tick_mark_material = 2131231047;
    public static final int abc_seekbar_track_material = 2131231048;
    public static final int abc_spinner_mtrl_am_alpha = 2131231049;
    public static final int abc_spinner_textfield_background_material = 2131231050;
    /**
     * The full and half star entries are consecutive, 2131231051 and 2131231052. The half variant
     * sorts after the full one because "half_" extends the shared prefix "abc_star_".
     */
    public static final int abc_star_black_48dp = 2131231051;
    public static final int abc_star_half_black_48dp = 2131231052;
    public static final int abc_switch_thumb_material = 2131231053;
    public static final int abc_switch_track_mtrl_alpha = 2131231054;
    public static final int abc_tab_indicator_material = 2131231055;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231056;
    public static final int abc_text_cursor_material = 2131231057;
    public static final int abc_text_select_handle_left_mtrl = 2131231058;
    public static final int abc_text_select_handle_middle_mtrl = 2131231059;
    public static final int abc_text_select_handle_right_mtrl = 2131231060;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231061;
    public static final int abc_textfield_default_mtrl_alpha = 2131231062;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231063;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231064;
    public static final int abc_textfield_search_material = 2131231065;
    /**
     * abc_vector_test closes the abc_ run at 2131231066, and avd_hide_password continues at
     * 2131231067 with no step. A prefix change therefore does not by itself mark a jump in values.
     */
    public static final int abc_vector_test = 2131231066;
    /**
     * The hide and show password entries are neighbours because "hide" sorts before "show".
     * Mapping a visibility flag to one of them has to name each field, since nothing in the values
     * encodes which is which.
     */
    public static final int avd_hide_password = 2131231067;
    public static final int avd_show_password = 2131231068;
    /**
     * The base_ entries cover 2131231069 to 2131231082 in one unbroken run of fourteen names.
     */
    public static final int base_bluetooth = 2131231069;
    public static final int base_lock = 2131231070;
    public static final int base_net = 2131231071;
    public static final int base_other = 2131231072;
    public static final int base_oval = 2131231073;
    /**
     * Radius suffixes sort as text, not as numbers. base_radius_4 (2131231078) therefore has a
     * higher ID than base_radius_27 (2131231077), and base_radius_10 comes before both. Sorting
     * these fields by value will not order them by the number in their names.
     */
    public static final int base_radius_10 = 2131231074;
    public static final int base_radius_15 = 2131231075;
    public static final int base_radius_20 = 2131231076;
    public static final int base_radius_27 = 2131231077;
    public static final int base_radius_4 = 2131231078;
    public static final int base_radius_5 = 2131231079;
    public static final int base_radius_8 = 2131231080;
    public static final int base_radius_bottom_10 = 2131231081;
    public static final int base_stop = 2131231082;
    /**
     * bg_bar and bg_gray_bar are consecutive, 2131231083 and 2131231084.
     */
    public static final int bg_bar = 2131231083;
    public static final int bg_gray_bar = 2131231084;
    /**
     * From bg_gray_bar at 2131231084 to black_r4_rect at 2131231092 the value rises by 8 in a
     * single line. This is the first place where an offset computed from a neighbour would land on
     * a number no field here holds.
     */
    public static final int black_r4_rect = 2131231092;
    public static final int bottom_nav = 2131231093;
    /**
     * The two brvah_sample_footer entries sit at 2131231094 and 2131231095, and the progress
     * variant follows the plain one alphabetically.
     */
    public static final int brvah_sample_footer_loading = 2131231094;
    public static final int brvah_sample_footer_loading_progress = 2131231095;
    /**
     * Alphabetical order interleaves states and their transitions. Each transition appears right
     * after the state it starts from: checked_mtrl, checked_to_unchecked, unchecked_mtrl,
     * unchecked_to_checked. The radio entries follow the same off/on pattern.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231096;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231097;
    public static final int btn_checkbox_unchecked_mtrl = 2131231098;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231099;
    public static final int btn_radio_off_mtrl = 2131231100;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231101;
    public static final int btn_radio_on_mtrl = 2131231102;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231103;
    /**
     * checkbox_selector jumps from the 2131231103 on the line above to 2131231131, a step of 28.
     */
    public static final int checkbox_selector = 2131231131;
    public static final int course_gradient_bg_land = 2131231132;
    public static final int course_history_plan_empty_view = 2131231133;
    public static final int course_ic_fall = 2131231134;
    public static final int course_ic_filtrate_level = 2131231135;
    /**
     * course_ic_icon_cirlce_zhuangtai_01 shares its suffix with ic_icon_cirlce_zhuangtai_01
     * further down, but the values differ: 2131231136 here and 2131231311 there. Code that picks
     * one by suffix alone gets the wrong drawable.
     */
    public static final int course_ic_icon_cirlce_zhuangtai_01 = 2131231136;
    public static final int course_ic_plan_close = 2131231137;
    public static final int course_ic_rise = 2131231138;
    public static final int course_ic_save_modified = 2131231139;
    public static final int course_more = 2131231140;
    public static final int course_shape_top_r10 = 2131231141;
    public static final int course_tab_gradient_bg = 2131231142;
    public static final int course_tab_indicator_drawable = 2131231143;
    /**
     * The five couse_plan_ pairs occupy 2131231144 to 2131231153. In each pair the _fail entry is
     * exactly one above its plain twin, for example couse_plan_ic_normal 2131231146 and
     * couse_plan_ic_normal_fail 2131231147.
     */
    public static final int couse_plan_ic_fat = 2131231144;
    public static final int couse_plan_ic_fat_fail = 2131231145;
    public static final int couse_plan_ic_normal = 2131231146;
    public static final int couse_plan_ic_normal_fail = 2131231147;
    public static final int couse_plan_ic_overweight = 2131231148;
    public static final int couse_plan_ic_overweight_fail = 2131231149;
    /**
     * The pair names are in plain alphabetical order (fat, normal, overweight, severe_obesity,
     * thin). The ID sequence therefore follows spelling and not any ranking the words might
     * suggest.
     */
    public static final int couse_plan_ic_severe_obesity = 2131231150;
    public static final int couse_plan_ic_severe_obesity_fail = 2131231151;
    public static final int couse_plan_ic_thin = 2131231152;
    public static final int couse_plan_ic_thin_fail = 2131231153;
    /**
     * The design_ entries run 2131231154 to 2131231159. design_password_eye sits between the
     * visibility pair and the snackbar background only because of spelling.
     */
    public static final int design_bottom_navigation_item_background = 2131231154;
    public static final int design_fab_background = 2131231155;
    public static final int design_ic_visibility = 2131231156;
    public static final int design_ic_visibility_off = 2131231157;
    public static final int design_password_eye = 2131231158;
    public static final int design_snackbar_background = 2131231159;
    public static final int device_heart_rate = 2131231160;
    /**
     * Battery suffixes sort as text: 00 (2131231161), then 100 (2131231162), then 30 and 60.
     * Mapping a charge level to a drawable needs explicit cases per field; the value order would
     * put 100 second.
     */
    public static final int device_manager_ic_battery_00 = 2131231161;
    public static final int device_manager_ic_battery_100 = 2131231162;
    public static final int device_manager_ic_battery_30 = 2131231163;
    public static final int device_manager_ic_battery_60 = 2131231164;
    /**
     * Each device type here has a _30 twin exactly one above it: bike 2131231165/2131231166,
     * elliptical 2131231174/2131231175, heart 2131231179/2131231180, rowing 2131231183/2131231184,
     * treadmill 2131231185/2131231186. The same holds for item_bg_black and item_bg_black_30
     * below.
     */
    public static final int device_manager_ic_bike = 2131231165;
    public static final int device_manager_ic_bike_30 = 2131231166;
    public static final int device_manager_ic_ble_connected = 2131231167;
    public static final int device_manager_ic_ble_guide = 2131231168;
    public static final int device_manager_ic_ble_manager = 2131231169;
    public static final int device_manager_ic_cancel = 2131231170;
    public static final int device_manager_ic_default_ble = 2131231171;
    public static final int device_manager_ic_default_no_ble = 2131231172;
    public static final int device_manager_ic_down_firmware = 2131231173;
    public static final int device_manager_ic_elliptical = 2131231174;
    public static final int device_manager_ic_elliptical_30 = 2131231175;
    public static final int device_manager_ic_expansion = 2131231176;
    public static final int device_manager_ic_expansion_gray = 2131231177;
    public static final int device_manager_ic_go = 2131231178;
    public static final int device_manager_ic_heart = 2131231179;
    public static final int device_manager_ic_heart_30 = 2131231180;
    public static final int device_manager_ic_new_firmware = 2131231181;
    public static final int device_manager_ic_qc = 2131231182;
    public static final int device_manager_ic_rowing = 2131231183;
    public static final int device_manager_ic_rowing_30 = 2131231184;
    public static final int device_manager_ic_treadmill = 2131231185;
    public static final int device_manager_ic_treadmill_30 = 2131231186;
    public static final int device_manager_item_bg_black = 2131231187;
    public static final int device_manager_item_bg_black_30 = 2131231188;
    /**
     * The bottom, middle and top ble backgrounds are numbered 2131231189, 2131231190 and
     * 2131231191 purely by spelling. Their order in the values is not a layout order.
     */
    public static final int device_manager_item_bg_ble_bottom = 2131231189;
    public static final int device_manager_item_bg_ble_middle = 2131231190;
    public static final int device_manager_item_bg_ble_top = 2131231191;
    public static final int device_manager_item_bg_gray = 2131231192;
    public static final int device_manager_item_bg_white = 2131231193;
    public static final int device_manager_item_guide_bg = 2131231194;
    /**
     * The four guide device icons share their order with the sport_ic_device_type_ entries further
     * down. Each pair differs by 565, for example 2131231195 for bike here and 2131231760 there.
     * Treat that as arithmetic about this listing, not a link between the two sets.
     */
    public static final int device_manager_item_guide_ic_bike = 2131231195;
    public static final int device_manager_item_guide_ic_elliptical = 2131231196;
    public static final int device_manager_item_guide_ic_rowing = 2131231197;
    public static final int device_manager_item_guide_ic_treadmill = 2131231198;
    public static final int device_manager_item_stroke_black = 2131231199;
    public static final int device_manager_item_stroke_black_10 = 2131231200;
    /**
     * The progress drawable at 2131231201 is followed by emoji_1 at 2131231207, a step of 6.
     */
    public static final int device_manager_progress_indeterminate_horizontal = 2131231201;
    /**
     * The five emoji entries are consecutive, so emoji_n equals 2131231206 + n for n from 1 to 5.
     * For example, emoji_3 is 2131231206 + 3 = 2131231209. An n of 0 or 6 gives a value no emoji
     * field holds: 2131231212 is environment_switcher_bg_selector.
     */
    public static final int emoji_1 = 2131231207;
    public static final int emoji_2 = 2131231208;
    public static final int emoji_3 = 2131231209;
    public static final int emoji_4 = 2131231210;
    public static final int emoji_5 = 2131231211;
    /**
     * The four environment_switcher_ entries fill 2131231212 to 2131231215.
     */
    public static final int environment_switcher_bg_selector = 2131231212;
    public static final int environment_switcher_divider = 2131231213;
    public static final int environment_switcher_ic_arrow = 2131231214;
    public static final int environment_switcher_ic_bookmark = 2131231215;
    /**
     * Twelve exo_controls_ entries run unbroken from 2131231216 to 2131231227. Their alphabetical
     * order mixes playback, repeat and fullscreen names.
     */
    public static final int exo_controls_fastforward = 2131231216;
    public static final int exo_controls_fullscreen_enter = 2131231217;
    public static final int exo_controls_fullscreen_exit = 2131231218;
    public static final int exo_controls_next = 2131231219;
    public static final int exo_controls_pause = 2131231220;
    public static final int exo_controls_play = 2131231221;
    public static final int exo_controls_previous = 2131231222;
    public static final int exo_controls_repeat_all = 2131231223;
    public static final int exo_controls_repeat_off = 2131231224;
    public static final int exo_controls_repeat_one = 2131231225;
    public static final int exo_controls_rewind = 2131231226;
    public static final int exo_controls_shuffle = 2131231227;
    public static final int exo_edit_mode_logo = 2131231228;
    /**
     * exo_icon_ and exo_notification_ have eight entries each, and the first six names line up at
     * an offset of 8. For example, exo_icon_play 2131231232 + 8 = 2131231240 =
     * exo_notification_play. The offset breaks after that: exo_icon_stop 2131231235 + 8 =
     * 2131231243, which is exo_notification_small_icon, while exo_notification_stop is 2131231244.
     */
    public static final int exo_icon_fastforward = 2131231229;
    public static final int exo_icon_next = 2131231230;
    public static final int exo_icon_pause = 2131231231;
    public static final int exo_icon_play = 2131231232;
    public static final int exo_icon_previous = 2131231233;
    public static final int exo_icon_rewind = 2131231234;
    public static final int exo_icon_stop = 2131231235;
    public static final int exo_icon_vr = 2131231236;
    public static final int exo_notification_fastforward = 2131231237;
    public static final int exo_notification_next = 2131231238;
    public static final int exo_notification_pause = 2131231239;
    public static final int exo_notification_play = 2131231240;
    public static final int exo_notification_previous = 2131231241;
    public static final int exo_notification_rewind = 2131231242;
    public static final int exo_notification_small_icon = 2131231243;
    public static final int exo_notification_stop = 2131231244;
    /**
     * gray_gradient_bg and gray_r4_rect are neighbours, 2131231245 and 2131231246, and are
     * unrelated to the black_r4_rect entry earlier.
     */
    public static final int gray_gradient_bg = 2131231245;
    public static final int gray_r4_rect = 2131231246;
    public static final int healthkit_back_icon = 2131231247;
    /**
     * The six hwid_auth_button_ entries run from 2131231248 to 2131231253. The round variants sit
     * between the base name and _white only because of spelling.
     */
    public static final int hwid_auth_button_background = 2131231248;
    public static final int hwid_auth_button_normal = 2131231249;
    public static final int hwid_auth_button_round_black = 2131231250;
    public static final int hwid_auth_button_round_normal = 2131231251;
    public static final int hwid_auth_button_round_white = 2131231252;
    public static final int hwid_auth_button_white = 2131231253;
    /**
     * The ic_ entries start here at 2131231254, but the run is not unbroken: it skips values, for
     * example at ic_clear and ic_portrait_mode below.
     */
    public static final int ic_action_notify_cancel = 2131231254;
    public static final int ic_add = 2131231255;
    public static final int ic_arrow_black_down = 2131231256;
    public static final int ic_arrow_black_right = 2131231257;
    public static final int ic_arrow_right_black_bg_more = 2131231258;
    public static final int ic_black_back = 2131231259;
    public static final int ic_black_left_arrow = 2131231260;
    public static final int ic_black_right_arrow = 2131231261;
    public static final int ic_black_top_arrow = 2131231262;
    /**
     * ic_bslist_00 through _08 equal 2131231263 + n. The names then go from 08 to 10, so
     * ic_bslist_10 is 2131231272, not 2131231273. Computing 2131231263 + 10 lands on ic_bslist_11.
     */
    public static final int ic_bslist_00 = 2131231263;
    public static final int ic_bslist_01 = 2131231264;
    public static final int ic_bslist_02 = 2131231265;
    public static final int ic_bslist_03 = 2131231266;
    public static final int ic_bslist_04 = 2131231267;
    public static final int ic_bslist_05 = 2131231268;
    public static final int ic_bslist_06 = 2131231269;
    public static final int ic_bslist_07 = 2131231270;
    public static final int ic_bslist_08 = 2131231271;
    public static final int ic_bslist_10 = 2131231272;
    public static final int ic_bslist_11 = 2131231273;
    public static final int ic_change = 2131231274;
    public static final int ic_check_white_24dp = 2131231275;
    /**
     * The value steps by 3, from ic_check_white_24dp at 2131231275 to ic_clear at 2131231278.
     */
    public static final int ic_clear = 2131231278;
    public static final int ic_clear_white_24dp = 2131231279;
    public static final int ic_clock_black_24dp = 2131231280;
    /**
     * ic_default_avatar (2131231282) is two above ic_clock_black_24dp, and ic_head_default
     * (2131231298) and result_ic_head_default (2131231569) are separate fields with their own
     * values.
     */
    public static final int ic_default_avatar = 2131231282;
    public static final int ic_delete = 2131231283;
    public static final int ic_edit = 2131231284;
    public static final int ic_elliptical_01 = 2131231285;
    public static final int ic_empty = 2131231286;
    public static final int ic_error_outline_white_24dp = 2131231287;
    public static final int ic_fitness_device = 2131231288;
    public static final int ic_game_cover = 2131231289;
    public static final int ic_game_lock = 2131231290;
    /**
     * The three game stage entries are consecutive, 2131231291 to 2131231293. The digit ranges in
     * their names are text and play no part in the values.
     */
    public static final int ic_game_stage1_3 = 2131231291;
    public static final int ic_game_stage4_6 = 2131231292;
    public static final int ic_game_stage7_9 = 2131231293;
    /**
     * The three ic_go_ colours are consecutive in blue, red, white order, from 2131231294 to
     * 2131231296.
     */
    public static final int ic_go_blue = 2131231294;
    public static final int ic_go_red = 2131231295;
    public static final int ic_go_white = 2131231296;
    /**
     * Four clock-named fields with different values exist: ic_have_plan_clock 2131231297,
     * ic_no_plan_clock 2131231332, ic_not_plan_clock 2131231333 and icon_plan_clock 2131231366.
     * They must be kept apart by exact name.
     */
    public static final int ic_have_plan_clock = 2131231297;
    public static final int ic_head_default = 2131231298;
    public static final int ic_help_icon = 2131231299;
    /**
     * ic_icon_arrow_1 to _3 (2131231300 to 2131231302) and sport_ic_icon_arrow_1 to _3 (2131231769
     * to 2131231771) are separate fields 469 apart. Switching from one set to the other means
     * changing the field referenced.
     */
    public static final int ic_icon_arrow_1 = 2131231300;
    public static final int ic_icon_arrow_2 = 2131231301;
    public static final int ic_icon_arrow_3 = 2131231302;
    /**
     * The blue and red arrow triples are consecutive. Each red_0k is the matching blue_0k plus 3,
     * for example blue_02 2131231304 and red_02 2131231307.
     */
    public static final int ic_icon_arrow_blue_01 = 2131231303;
    public static final int ic_icon_arrow_blue_02 = 2131231304;
    public static final int ic_icon_arrow_blue_03 = 2131231305;
    public static final int ic_icon_arrow_red_01 = 2131231306;
    public static final int ic_icon_arrow_red_02 = 2131231307;
    public static final int ic_icon_arrow_red_03 = 2131231308;
    public static final int ic_icon_bluetooth_1 = 2131231309;
    public static final int ic_icon_bluetooth_2 = 2131231310;
    public static final int ic_icon_cirlce_zhuangtai_01 = 2131231311;
    public static final int ic_icon_cirlce_zhuangtai_02 = 2131231312;
    public static final int ic_icon_message = 2131231313;
    public static final int ic_icon_more_go = 2131231314;
    public static final int ic_icon_no = 2131231315;
    public static final int ic_icon_right_arrow = 2131231316;
    public static final int ic_icon_yes = 2131231317;
    public static final int ic_info_outline_white_24dp = 2131231318;
    public static final int ic_keyboard_black_24dp = 2131231319;
    public static final int ic_landscape_mode = 2131231320;
    /**
     * The three launcher entries are consecutive, 2131231321 to 2131231323. The plain name sorts
     * before its _background and _foreground variants.
     */
    public static final int ic_launcher = 2131231321;
    public static final int ic_launcher_background = 2131231322;
    public static final int ic_launcher_foreground = 2131231323;
    public static final int ic_lixuan_7751 = 2131231324;
    public static final int ic_load_fail = 2131231325;
    public static final int ic_logo = 2131231326;
    public static final int ic_mars_bg = 2131231327;
    /**
     * The four ic_mtrl_ checked and chip entries run 2131231328 to 2131231331.
     */
    public static final int ic_mtrl_checked_circle = 2131231328;
    public static final int ic_mtrl_chip_checked_black = 2131231329;
    public static final int ic_mtrl_chip_checked_circle = 2131231330;
    public static final int ic_mtrl_chip_close_circle = 2131231331;
    public static final int ic_no_plan_clock = 2131231332;
    public static final int ic_not_plan_clock = 2131231333;
    /**
     * ic_orientation_switch (2131231334) stands apart from ic_landscape_mode (2131231320),
     * ic_portrait_mode (2131231338) and sport_ic_change_orientation (2131231758). Each
     * orientation-related field has to be referenced by its own name.
     */
    public static final int ic_orientation_switch = 2131231334;
    public static final int ic_owner = 2131231335;
    /**
     * From ic_owner at 2131231335 to ic_portrait_mode at 2131231338 the step is 3. From here to
     * ic_props_dj02 at 2131231343 it is 5.
     */
    public static final int ic_portrait_mode = 2131231338;
    /**
     * ic_props_dj02 to _06 (2131231343 to 2131231347) and result_props_dj02 to _06 (2131231637 to
     * 2131231641) are two distinct sets 294 apart, matched name for name.
     */
    public static final int ic_props_dj02 = 2131231343;
    public static final int ic_props_dj03 = 2131231344;
    public static final int ic_props_dj04 = 2131231345;
    public static final int ic_props_dj05 = 2131231346;
    public static final int ic_props_dj06 = 2131231347;
    public static final int ic_red_close = 2131231348;
    public static final int ic_right_arrow_noline = 2131231349;
    public static final int ic_small_add = 2131231350;
    public static final int ic_stat_notify_dfu = 2131231351;
    public static final int ic_status_network = 2131231352;
    public static final int ic_third_party = 2131231353;
    public static final int ic_top_arrow = 2131231354;
    /**
     * The value steps by 3, from ic_top_arrow at 2131231354 to ic_upload at 2131231357.
     */
    public static final int ic_upload = 2131231357;
    public static final int ic_white_left_arrow = 2131231358;
    public static final int ic_white_right_arrow = 2131231359;
    public static final int ic_workout_detail_bg = 2131231361;
    /**
     * icon_ names sort after every ic_ name because '_' (95) comes before 'o' (111). The icon_ run
     * therefore starts at 2131231362, after ic_workout_detail_bg.
     */
    public static final int icon_bfr = 2131231362;
    public static final int icon_bmi = 2131231363;
    public static final int icon_light_bg = 2131231364;
    public static final int icon_plan_book = 2131231365;
    public static final int icon_plan_clock = 2131231366;
    public static final int icon_plan_count = 2131231367;
    public static final int icon_plan_detail_lock = 2131231368;
    public static final int icon_plan_edit = 2131231369;
    public static final int icon_plan_fire = 2131231370;
    public static final int icon_plan_kg = 2131231371;
    /**
     * Plan step suffixes sort as words, not as a sequence: finish 2131231372, first 2131231373,
     * four 2131231374, second 2131231375, three 2131231376. Going from step two to step three
     * means moving from 2131231375 to 2131231376, while step four lies below both.
     */
    public static final int icon_plan_step_finish = 2131231372;
    public static final int icon_plan_step_first = 2131231373;
    public static final int icon_plan_step_four = 2131231374;
    public static final int icon_plan_step_second = 2131231375;
    public static final int icon_plan_step_three = 2131231376;
    public static final int icon_step_week_not_complete = 2131231377;
    /**
     * The eighteen lightning frames are consecutive, so frame k is 2131231380 + k for k from 0 to
     * 17. For example, k = 10 gives 2131231390, which is lightning_00010. k = 18 gives 2131231398,
     * which is log_bg, so an index must stay below 18.
     */
    public static final int lightning_00000 = 2131231380;
    public static final int lightning_00001 = 2131231381;
    public static final int lightning_00002 = 2131231382;
    public static final int lightning_00003 = 2131231383;
    public static final int lightning_00004 = 2131231384;
    public static final int lightning_00005 = 2131231385;
    public static final int lightning_00006 = 2131231386;
    public static final int lightning_00007 = 2131231387;
    public static final int lightning_00008 = 2131231388;
    public static final int lightning_00009 = 2131231389;
    public static final int lightning_00010 = 2131231390;
    public static final int lightning_00011 = 2131231391;
    public static final int lightning_00012 = 2131231392;
    public static final int lightning_00013 = 2131231393;
    public static final int lightning_00014 = 2131231394;
    public static final int lightning_00015 = 2131231395;
    public static final int lightning_00016 = 2131231396;
    public static final int lightning_00017 = 2131231397;
    public static final int log_bg = 2131231398;
    /**
     * login_shape is 2131231404, six above log_bg at 2131231398. "log_" sorts before "logi"
     * because '_' precedes 'i'.
     */
    public static final int login_shape = 2131231404;
    /**
     * The ten material_ entries fill 2131231405 to 2131231414 without a break. The keyboard arrow
     * names sort left, next, previous, right.
     */
    public static final int material_cursor_drawable = 2131231405;
    public static final int material_ic_calendar_black_24dp = 2131231406;
    public static final int material_ic_clear_black_24dp = 2131231407;
    public static final int material_ic_edit_black_24dp = 2131231408;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231409;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231410;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231411;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231412;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231413;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231414;
    /**
     * The ten message_ entries run from 2131231415 to 2131231424. message_from and message_to are
     * not neighbours: route and the others fall between them alphabetically.
     */
    public static final int message_avatar_holder = 2131231415;
    public static final int message_back = 2131231416;
    public static final int message_from = 2131231417;
    public static final int message_go = 2131231418;
    public static final int message_holder = 2131231419;
    public static final int message_online = 2131231420;
    public static final int message_route = 2131231421;
    public static final int message_to = 2131231422;
    public static final int message_unread = 2131231423;
    public static final int message_vs = 2131231424;
    /**
     * The mtrl_ entries fill 2131231425 to 2131231433 and are different fields from the ic_mtrl_
     * group despite the shared word.
     */
    public static final int mtrl_dialog_background = 2131231425;
    public static final int mtrl_dropdown_arrow = 2131231426;
    public static final int mtrl_ic_arrow_drop_down = 2131231427;
    public static final int mtrl_ic_arrow_drop_up = 2131231428;
    public static final int mtrl_ic_cancel = 2131231429;
    public static final int mtrl_ic_error = 2131231430;
    public static final int mtrl_popupmenu_background = 2131231431;
    public static final int mtrl_popupmenu_background_dark = 2131231432;
    public static final int mtrl_tabs_default_indicator = 2131231433;
    public static final int navigation_empty_icon = 2131231434;
    /**
     * The eleven notification_ entries are consecutive, from 2131231435 to 2131231445.
     * notify_panel_notification_icon_bg follows at 2131231446 because "notify" sorts after
     * "notification".
     */
    public static final int notification_action_background = 2131231435;
    public static final int notification_bg = 2131231436;
    public static final int notification_bg_low = 2131231437;
    public static final int notification_bg_low_normal = 2131231438;
    public static final int notification_bg_low_pressed = 2131231439;
    public static final int notification_bg_normal = 2131231440;
    public static final int notification_bg_normal_pressed = 2131231441;
    public static final int notification_icon_background = 2131231442;
    public static final int notification_template_icon_bg = 2131231443;
    public static final int notification_template_icon_low_bg = 2131231444;
    public static final int notification_tile_bg = 2131231445;
    public static final int notify_panel_notification_icon_bg = 2131231446;
    public static final int place_holder = 2131231447;
    public static final int profile_head_bg = 2131231448;
    /**
     * The six public_ entries run 2131231449 to 2131231454. The back arrows sort black, down,
     * white.
     */
    public static final int public_ic_arrow_back_black = 2131231449;
    public static final int public_ic_arrow_back_down = 2131231450;
    public static final int public_ic_arrow_back_white = 2131231451;
    public static final int public_icon_fail = 2131231452;
    public static final int public_status_empty = 2131231453;
    public static final int public_status_network = 2131231454;
    /**
     * The thirty-three qmui_ entries form one unbroken run, from 2131231455 to 2131231487. The
     * qmui_s_ names sort after all qmui_p names and before qmui_switch_ names.
     */
    public static final int qmui_divider = 2131231455;
    public static final int qmui_divider_bottom_bitmap = 2131231456;
    public static final int qmui_divider_top_bitmap = 2131231457;
    public static final int qmui_icon_checkbox_checked = 2131231458;
    public static final int qmui_icon_checkbox_normal = 2131231459;
    public static final int qmui_icon_checkmark = 2131231460;
    public static final int qmui_icon_chevron = 2131231461;
    public static final int qmui_icon_notify_done = 2131231462;
    public static final int qmui_icon_notify_error = 2131231463;
    public static final int qmui_icon_notify_info = 2131231464;
    public static final int qmui_icon_popup_close = 2131231465;
    public static final int qmui_icon_popup_close_with_bg = 2131231466;
    public static final int qmui_icon_pull_down = 2131231467;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131231468;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131231469;
    public static final int qmui_icon_scroll_bar = 2131231470;
    public static final int qmui_icon_switch_checked = 2131231471;
    public static final int qmui_icon_switch_normal = 2131231472;
    public static final int qmui_icon_tip_new = 2131231473;
    public static final int qmui_icon_topbar_back = 2131231474;
    public static final int qmui_popup_arrow_down = 2131231475;
    public static final int qmui_popup_bg = 2131231476;
    public static final int qmui_s_checkbox = 2131231477;
    public static final int qmui_s_icon_switch = 2131231478;
    public static final int qmui_s_list_item_bg_1 = 2131231479;
    public static final int qmui_s_list_item_bg_2 = 2131231480;
    public static final int qmui_s_switch_thumb = 2131231481;
    public static final int qmui_s_switch_track = 2131231482;
    public static final int qmui_switch_thumb = 2131231483;
    public static final int qmui_switch_thumb_checked = 2131231484;
    public static final int qmui_switch_track = 2131231485;
    public static final int qmui_switch_track_checked = 2131231486;
    public static final int qmui_tips_point = 2131231487;
    /**
     * Each of the four radio_ fields has a sport_radio_ counterpart with the same suffix, 402
     * higher. For example, radio_date_bg is 2131231488 and sport_radio_date_bg is 2131231890. The
     * two sets are separate fields.
     */
    public static final int radio_date_bg = 2131231488;
    public static final int radio_selector_draw_n = 2131231489;
    public static final int radio_selector_draw_r = 2131231490;
    public static final int radio_selector_draw_zy = 2131231491;
    /**
     * From radio_selector_draw_zy at 2131231491 to result_avatar_borner at 2131231534 the value
     * jumps by 43.
     */
    public static final int result_avatar_borner = 2131231534;
    public static final int result_back = 2131231535;
    public static final int result_bike_bg = 2131231536;
    public static final int result_black_circle = 2131231537;
    public static final int result_black_rect = 2131231538;
    public static final int result_blue_rect = 2131231539;
    public static final int result_condition_bg = 2131231540;
    public static final int result_contest_cornor_bg = 2131231541;
    public static final int result_drawable_cornor_bg = 2131231542;
    public static final int result_ell_bg = 2131231543;
    public static final int result_game_bg = 2131231544;
    /**
     * The seven bike result icons are consecutive, so result_ic_bike_k equals 2131231544 + k for k
     * from 1 to 7. k = 0 would give 2131231544, which is result_game_bg, not a bike entry.
     */
    public static final int result_ic_bike_01 = 2131231545;
    public static final int result_ic_bike_02 = 2131231546;
    public static final int result_ic_bike_03 = 2131231547;
    public static final int result_ic_bike_04 = 2131231548;
    public static final int result_ic_bike_05 = 2131231549;
    public static final int result_ic_bike_06 = 2131231550;
    public static final int result_ic_bike_07 = 2131231551;
    public static final int result_ic_clear_gray = 2131231552;
    public static final int result_ic_close = 2131231553;
    /**
     * The ell set follows the same pattern: result_ic_ell_k = 2131231553 + k. The base value
     * itself, k = 0, is result_ic_close.
     */
    public static final int result_ic_ell_01 = 2131231554;
    public static final int result_ic_ell_02 = 2131231555;
    public static final int result_ic_ell_03 = 2131231556;
    public static final int result_ic_ell_04 = 2131231557;
    public static final int result_ic_ell_05 = 2131231558;
    public static final int result_ic_ell_06 = 2131231559;
    public static final int result_ic_ell_07 = 2131231560;
    public static final int result_ic_empty = 2131231561;
    /**
     * The three evluate entries are ordered checked, select_drawable, uncheck by spelling, at
     * 2131231562 to 2131231564.
     */
    public static final int result_ic_evluate_checked = 2131231562;
    public static final int result_ic_evluate_select_drawable = 2131231563;
    public static final int result_ic_evluate_uncheck = 2131231564;
    public static final int result_ic_game_ell_icon = 2131231565;
    public static final int result_ic_game_fail = 2131231566;
    public static final int result_ic_game_last_3 = 2131231567;
    public static final int result_ic_game_last_6 = 2131231568;
    public static final int result_ic_head_default = 2131231569;
    /**
     * The five ability icons are consecutive. result_ic_icon_ability_0k is 2131231569 + k, and
     * 2131231569 itself is result_ic_head_default.
     */
    public static final int result_ic_icon_ability_01 = 2131231570;
    public static final int result_ic_icon_ability_02 = 2131231571;
    public static final int result_ic_icon_ability_03 = 2131231572;
    public static final int result_ic_icon_ability_04 = 2131231573;
    public static final int result_ic_icon_ability_05 = 2131231574;
    public static final int result_ic_icon_chunjie_bg = 2131231575;
    public static final int result_ic_icon_course_complete = 2131231576;
    public static final int result_ic_icon_course_evluate = 2131231577;
    public static final int result_ic_icon_course_evluate_select = 2131231578;
    public static final int result_ic_icon_course_uncomplete = 2131231579;
    public static final int result_ic_icon_game_bg = 2131231580;
    public static final int result_ic_icon_huanghe_bg = 2131231581;
    public static final int result_ic_icon_laiyin_bg = 2131231582;
    public static final int result_ic_icon_menu_white = 2131231583;
    public static final int result_ic_icon_more = 2131231584;
    public static final int result_ic_icon_niluo_bg = 2131231585;
    public static final int result_ic_icon_tc_64 = 2131231586;
    public static final int result_ic_icon_top_06 = 2131231587;
    public static final int result_ic_icon_yamaxun_bg = 2131231588;
    public static final int result_ic_image_banner = 2131231589;
    public static final int result_ic_image_user = 2131231590;
    public static final int result_ic_map_lose_bg = 2131231591;
    public static final int result_ic_map_workout_complete = 2131231592;
    public static final int result_ic_map_workout_uncomplte = 2131231593;
    public static final int result_ic_meau_up = 2131231594;
    public static final int result_ic_mobi_logo = 2131231595;
    public static final int result_ic_open = 2131231596;
    /**
     * result_ic_row_k equals 2131231596 + k for k from 1 to 7, and 2131231596 itself is
     * result_ic_open. Out-of-range indices therefore silently pick an unrelated drawable rather
     * than failing.
     */
    public static final int result_ic_row_01 = 2131231597;
    public static final int result_ic_row_02 = 2131231598;
    public static final int result_ic_row_03 = 2131231599;
    public static final int result_ic_row_04 = 2131231600;
    public static final int result_ic_row_05 = 2131231601;
    public static final int result_ic_row_06 = 2131231602;
    public static final int result_ic_row_07 = 2131231603;
    public static final int result_ic_share_circle = 2131231604;
    public static final int result_ic_share_save = 2131231605;
    public static final int result_ic_share_wechat = 2131231606;
    public static final int result_ic_tab_icon_share_02 = 2131231607;
    /**
     * result_ic_tre_k equals 2131231607 + k, and the base 2131231607 is
     * result_ic_tab_icon_share_02. For example, k = 4 gives 2131231611, which is result_ic_tre_04.
     */
    public static final int result_ic_tre_01 = 2131231608;
    public static final int result_ic_tre_02 = 2131231609;
    public static final int result_ic_tre_03 = 2131231610;
    public static final int result_ic_tre_04 = 2131231611;
    public static final int result_ic_tre_05 = 2131231612;
    public static final int result_ic_tre_06 = 2131231613;
    public static final int result_ic_tre_07 = 2131231614;
    /**
     * Each result_icon_ pair has its 02 variant one above its 01: heartrate 2131231615/2131231616,
     * rpm 2131231623/2131231624, speed 2131231625/2131231626, spm 2131231627/2131231628.
     */
    public static final int result_icon_heartrate_01 = 2131231615;
    public static final int result_icon_heartrate_02 = 2131231616;
    public static final int result_icon_introdue = 2131231617;
    public static final int result_icon_lc_blue = 2131231618;
    public static final int result_icon_lc_yellow = 2131231619;
    public static final int result_icon_more_01 = 2131231620;
    public static final int result_icon_rank_add = 2131231621;
    public static final int result_icon_rank_reduce = 2131231622;
    public static final int result_icon_rpm_01 = 2131231623;
    public static final int result_icon_rpm_02 = 2131231624;
    public static final int result_icon_speed_01 = 2131231625;
    public static final int result_icon_speed_02 = 2131231626;
    public static final int result_icon_spm_01 = 2131231627;
    public static final int result_icon_spm_02 = 2131231628;
    /**
     * result_icon_star_nd01 to nd03 are consecutive (2131231629 to 2131231631). The
     * sport_icon_star_ group further down has nd01 and nd03 only, at 2131231831 and 2131231832, so
     * an nd02 lookup has to use the result_ field.
     */
    public static final int result_icon_star_nd01 = 2131231629;
    public static final int result_icon_star_nd02 = 2131231630;
    public static final int result_icon_star_nd03 = 2131231631;
    public static final int result_icon_tc_02 = 2131231632;
    public static final int result_level = 2131231633;
    public static final int result_levels = 2131231634;
    public static final int result_more = 2131231635;
    public static final int result_paragraph_space = 2131231636;
    /**
     * These five result_props_ entries mirror the ic_props_ suffixes, as noted there.
     */
    public static final int result_props_dj02 = 2131231637;
    public static final int result_props_dj03 = 2131231638;
    public static final int result_props_dj04 = 2131231639;
    public static final int result_props_dj05 = 2131231640;
    public static final int result_props_dj06 = 2131231641;
    public static final int result_red_circle_bg = 2131231642;
    public static final int result_rowing_header_bg = 2131231643;
    public static final int result_scan_close = 2131231644;
    public static final int result_shape_open_weichat_rencle_cornor = 2131231645;
    public static final int result_shape_share_qrcode_describe_bg = 2131231646;
    public static final int result_share_dialog_bk = 2131231647;
    public static final int result_sharing_icon_share_down = 2131231648;
    public static final int result_sharing_icon_share_pyq = 2131231649;
    public static final int result_sharing_icon_share_wechat = 2131231650;
    public static final int result_stroke_black = 2131231651;
    public static final int result_switch_bg = 2131231652;
    public static final int result_thumb_selector = 2131231653;
    public static final int result_track_selector = 2131231654;
    public static final int result_tre_header_bg = 2131231655;
    public static final int result_water = 2131231656;
    public static final int result_white_circle = 2131231657;
    public static final int result_workout_bg = 2131231658;
    /**
     * The value steps by 3, from safe_mode_drawable at 2131231659 to seek_bar_thumb at 2131231662.
     */
    public static final int safe_mode_drawable = 2131231659;
    /**
     * Three separate seek bar thumbs exist, each with its own value: seek_bar_thumb 2131231662,
     * sport_gray_seek_bar_thumb 2131231755 and sport_seek_bar_thumb 2131231907.
     */
    public static final int seek_bar_thumb = 2131231662;
    public static final int select_competition_type_icon = 2131231663;
    public static final int select_invite_icon = 2131231664;
    public static final int select_invite_switch_iocn = 2131231665;
    public static final int select_sport_room_bg = 2131231666;
    /**
     * selector_confirm at 2131231668 sits two above the entry before it and five below
     * shape_03_black_10_radius at 2131231673.
     */
    public static final int selector_confirm = 2131231668;
    /**
     * The shape_ entries form an unbroken run from 2131231673 to shape_white_radius_24 at
     * 2131231704. The digits in these names sort as characters, not numbers, so shape_03 precedes
     * shape_10 and shape_20 only by spelling.
     */
    public static final int shape_03_black_10_radius = 2131231673;
    public static final int shape_10_white_6_radius = 2131231674;
    public static final int shape_20_black_6_radius = 2131231675;
    public static final int shape_20_black_radius_10 = 2131231676;
    public static final int shape_black01_r4 = 2131231677;
    public static final int shape_black_005_r4 = 2131231678;
    public static final int shape_black_03_r4 = 2131231679;
    public static final int shape_black_10_radius = 2131231680;
    public static final int shape_black_r4 = 2131231681;
    public static final int shape_blue_25_radius = 2131231682;
    public static final int shape_game_black_6_10_radius = 2131231683;
    public static final int shape_gradient_blue_bg = 2131231684;
    public static final int shape_gray_10_radius = 2131231685;
    public static final int shape_gray_10_radius_24 = 2131231686;
    public static final int shape_gray_25_radius = 2131231687;
    public static final int shape_gray_4_dot = 2131231688;
    public static final int shape_gray_dot = 2131231689;
    public static final int shape_gray_radius_24 = 2131231690;
    public static final int shape_gray_radius_4 = 2131231691;
    public static final int shape_green_dot = 2131231692;
    public static final int shape_ruler_white_r4 = 2131231693;
    public static final int shape_solid_radius_10_white10_bg = 2131231694;
    public static final int shape_solid_radius_4_white10_bg = 2131231695;
    public static final int shape_solid_radius_9_black006_bg = 2131231696;
    public static final int shape_solid_radius_9_green30_bg = 2131231697;
    public static final int shape_solid_radius_9_green_3feb91_bg = 2131231698;
    public static final int shape_solid_radius_9_whit_bg = 2131231699;
    public static final int shape_tosat = 2131231700;
    public static final int shape_white_dot = 2131231701;
    public static final int shape_white_r4 = 2131231702;
    public static final int shape_white_radius_10 = 2131231703;
    public static final int shape_white_radius_24 = 2131231704;
    /**
     * shark_25_radius_5 (2131231705) sorts after every shape_ name because 'r' follows 'p' at the
     * fourth letter.
     */
    public static final int shark_25_radius_5 = 2131231705;
    /**
     * The six skin_ check and radio entries fill 2131231706 to 2131231711.
     */
    public static final int skin_btn_check = 2131231706;
    public static final int skin_btn_check_box = 2131231707;
    public static final int skin_btn_check_box_outline_blank = 2131231708;
    public static final int skin_btn_radio = 2131231709;
    public static final int skin_btn_radio_checked = 2131231710;
    public static final int skin_btn_radio_unchecked = 2131231711;
    /**
     * The sport_ run from here to sport_workout_time_type (2131231912 + 12 = 2131231924) has no
     * breaks, so position and value advance together across all of it.
     */
    public static final int sport_5radius_10white = 2131231712;
    /**
     * The double underscore puts sport__mars_season_03_3 between sport_5radius_10white and
     * sport_bank, because '5' (53) < '_' (95) < 'b' (98). It does not sit next to the other
     * sport_mars_season_ fields, which begin at 2131231872.
     */
    public static final int sport__mars_season_03_3 = 2131231713;
    public static final int sport_bank = 2131231714;
    public static final int sport_black_r4 = 2131231715;
    public static final int sport_bubble = 2131231716;
    public static final int sport_checkbox_checked = 2131231717;
    public static final int sport_checkbox_uncheck = 2131231718;
    public static final int sport_competition_empty_icon = 2131231719;
    public static final int sport_competition_message_icon = 2131231720;
    public static final int sport_delete = 2131231721;
    public static final int sport_edit = 2131231722;
    public static final int sport_exit_competition_icon = 2131231723;
    /**
     * The thirty fire frames are consecutive, so frame k is 2131231724 + k for k from 0 to 29. For
     * example, k = 29 gives 2131231753. k = 30 gives 2131231754, which is sport_gray_r4, so
     * looping code must wrap at 30.
     */
    public static final int sport_fire_00000 = 2131231724;
    public static final int sport_fire_00001 = 2131231725;
    public static final int sport_fire_00002 = 2131231726;
    public static final int sport_fire_00003 = 2131231727;
    public static final int sport_fire_00004 = 2131231728;
    public static final int sport_fire_00005 = 2131231729;
    public static final int sport_fire_00006 = 2131231730;
    public static final int sport_fire_00007 = 2131231731;
    public static final int sport_fire_00008 = 2131231732;
    public static final int sport_fire_00009 = 2131231733;
    public static final int sport_fire_00010 = 2131231734;
    public static final int sport_fire_00011 = 2131231735;
    public static final int sport_fire_00012 = 2131231736;
    public static final int sport_fire_00013 = 2131231737;
    public static final int sport_fire_00014 = 2131231738;
    public static final int sport_fire_00015 = 2131231739;
    public static final int sport_fire_00016 = 2131231740;
    public static final int sport_fire_00017 = 2131231741;
    public static final int sport_fire_00018 = 2131231742;
    public static final int sport_fire_00019 = 2131231743;
    public static final int sport_fire_00020 = 2131231744;
    public static final int sport_fire_00021 = 2131231745;
    public static final int sport_fire_00022 = 2131231746;
    public static final int sport_fire_00023 = 2131231747;
    public static final int sport_fire_00024 = 2131231748;
    public static final int sport_fire_00025 = 2131231749;
    public static final int sport_fire_00026 = 2131231750;
    public static final int sport_fire_00027 = 2131231751;
    public static final int sport_fire_00028 = 2131231752;
    public static final int sport_fire_00029 = 2131231753;
    public static final int sport_gray_r4 = 2131231754;
    public static final int sport_gray_seek_bar_thumb = 2131231755;
    public static final int sport_ic_auto_stop_type = 2131231756;
    public static final int sport_ic_back = 2131231757;
    public static final int sport_ic_change_orientation = 2131231758;
    public static final int sport_ic_close = 2131231759;
    /**
     * The four device type icons run bike, elliptical, rowing, treadmill, from 2131231760 to
     * 2131231763. This is the same spelling order as the device_manager guide icons, offset as
     * noted there.
     */
    public static final int sport_ic_device_type_bike = 2131231760;
    public static final int sport_ic_device_type_elliptical = 2131231761;
    public static final int sport_ic_device_type_rowing = 2131231762;
    public static final int sport_ic_device_type_treadmill = 2131231763;
    public static final int sport_ic_di_qx = 2131231764;
    public static final int sport_ic_game_play_fail = 2131231765;
    public static final int sport_ic_game_play_success = 2131231766;
    public static final int sport_ic_go = 2131231767;
    public static final int sport_ic_green_blood = 2131231768;
    public static final int sport_ic_icon_arrow_1 = 2131231769;
    public static final int sport_ic_icon_arrow_2 = 2131231770;
    public static final int sport_ic_icon_arrow_3 = 2131231771;
    public static final int sport_ic_icon_competion_add = 2131231772;
    public static final int sport_ic_icon_competition_1 = 2131231773;
    public static final int sport_ic_icon_competition_2 = 2131231774;
    public static final int sport_ic_icon_competition_type = 2131231775;
    public static final int sport_ic_icon_dc_01 = 2131231776;
    public static final int sport_ic_icon_delete = 2131231777;
    public static final int sport_ic_icon_exit = 2131231778;
    public static final int sport_ic_icon_explain = 2131231779;
    public static final int sport_ic_icon_followed = 2131231780;
    public static final int sport_ic_icon_leader = 2131231781;
    public static final int sport_ic_icon_lock = 2131231782;
    public static final int sport_ic_icon_not_follow = 2131231783;
    /**
     * Suffixes 01, 03 and 05 map to consecutive values, 2131231784 to 2131231786. Halving the
     * suffix and adding a base works only because the values happen to sit together here.
     */
    public static final int sport_ic_icon_play_01 = 2131231784;
    public static final int sport_ic_icon_play_03 = 2131231785;
    public static final int sport_ic_icon_play_05 = 2131231786;
    public static final int sport_ic_icon_random = 2131231787;
    public static final int sport_ic_icon_ready = 2131231788;
    public static final int sport_ic_icon_refresh = 2131231789;
    public static final int sport_ic_icon_sport_yd_01_1 = 2131231790;
    public static final int sport_ic_icon_sport_yd_01_2 = 2131231791;
    public static final int sport_ic_icon_sport_yd_01_3 = 2131231792;
    public static final int sport_ic_icon_tc_04 = 2131231793;
    public static final int sport_ic_left_tail = 2131231794;
    public static final int sport_ic_love = 2131231795;
    public static final int sport_ic_man_head = 2131231796;
    public static final int sport_ic_man_leg = 2131231797;
    public static final int sport_ic_more_horiz = 2131231798;
    public static final int sport_ic_move_on = 2131231799;
    public static final int sport_ic_orange_blood = 2131231800;
    public static final int sport_ic_paddle = 2131231801;
    public static final int sport_ic_pre_start_type = 2131231802;
    public static final int sport_ic_red_boat = 2131231803;
    public static final int sport_ic_right_tail = 2131231804;
    public static final int sport_ic_scanning_line = 2131231805;
    public static final int sport_ic_setting_selected = 2131231806;
    public static final int sport_ic_speed_unit_type = 2131231807;
    public static final int sport_ic_star_selected = 2131231808;
    public static final int sport_ic_star_unselected = 2131231809;
    public static final int sport_ic_sync_policy_type = 2131231810;
    public static final int sport_ic_time_background = 2131231811;
    public static final int sport_ic_top_end = 2131231812;
    public static final int sport_ic_top_start = 2131231813;
    public static final int sport_ic_tr_pause = 2131231814;
    public static final int sport_ic_tr_start = 2131231815;
    public static final int sport_ic_unit_type = 2131231816;
    public static final int sport_ic_user_history = 2131231817;
    public static final int sport_ic_user_setting = 2131231818;
    public static final int sport_ic_user_top_bg = 2131231819;
    public static final int sport_ic_warning = 2131231820;
    public static final int sport_ic_ys_home_00_1 = 2131231821;
    public static final int sport_ic_ys_home_02_1 = 2131231822;
    public static final int sport_icon_down_close = 2131231823;
    public static final int sport_icon_drop_down = 2131231824;
    public static final int sport_icon_invite_close = 2131231825;
    public static final int sport_icon_invite_open = 2131231826;
    /**
     * The four robot icons are consecutive, so sport_icon_robot_0k equals 2131231826 + k for k
     * from 1 to 4.
     */
    public static final int sport_icon_robot_01 = 2131231827;
    public static final int sport_icon_robot_02 = 2131231828;
    public static final int sport_icon_robot_03 = 2131231829;
    public static final int sport_icon_robot_04 = 2131231830;
    public static final int sport_icon_star_nd01 = 2131231831;
    public static final int sport_icon_star_nd03 = 2131231832;
    public static final int sport_icon_top_18 = 2131231833;
    public static final int sport_icon_top_18_2 = 2131231834;
    public static final int sport_icon_top_18_3 = 2131231835;
    /**
     * sport_icon_top_19 (2131231836) and sport_icon_top_19_ (2131231837) differ only by the
     * trailing underscore, yet are separate fields. Any lookup built from strings has to keep that
     * character.
     */
    public static final int sport_icon_top_19 = 2131231836;
    public static final int sport_icon_top_19_ = 2131231837;
    public static final int sport_icon_top_shouqi = 2131231838;
    public static final int sport_icon_top_tianjia = 2131231839;
    public static final int sport_level_circular_stroke = 2131231840;
    public static final int sport_mars_ground = 2131231841;
    public static final int sport_mars_hole = 2131231842;
    public static final int sport_mars_hole_m = 2131231843;
    public static final int sport_mars_hole_s = 2131231844;
    /**
     * The sport_mars_icon_dj_ and _za_ names group by their digit parts as text. For example,
     * za_03_1_2 (2131231853) precedes za_03_2_2 (2131231854), and za_06_1_3 precedes za_06_2_2.
     */
    public static final int sport_mars_icon_dj_01_1 = 2131231845;
    public static final int sport_mars_icon_dj_01_2 = 2131231846;
    public static final int sport_mars_icon_dj_02_1 = 2131231847;
    public static final int sport_mars_icon_dj_02_2 = 2131231848;
    public static final int sport_mars_icon_dj_02_3 = 2131231849;
    public static final int sport_mars_icon_dj_03_1 = 2131231850;
    public static final int sport_mars_icon_dj_03_2 = 2131231851;
    public static final int sport_mars_icon_za_02_1_2 = 2131231852;
    public static final int sport_mars_icon_za_03_1_2 = 2131231853;
    public static final int sport_mars_icon_za_03_2_2 = 2131231854;
    public static final int sport_mars_icon_za_03_2_3 = 2131231855;
    public static final int sport_mars_icon_za_04_3 = 2131231856;
    public static final int sport_mars_icon_za_05_2 = 2131231857;
    public static final int sport_mars_icon_za_06_1_2 = 2131231858;
    public static final int sport_mars_icon_za_06_1_3 = 2131231859;
    public static final int sport_mars_icon_za_06_2_2 = 2131231860;
    public static final int sport_mars_icon_za_06_3 = 2131231861;
    public static final int sport_mars_icon_za_07_1_3 = 2131231862;
    public static final int sport_mars_icon_za_07_2_3 = 2131231863;
    public static final int sport_mars_icon_zt_01 = 2131231864;
    public static final int sport_mars_icon_zt_01_1 = 2131231865;
    /**
     * The rover parts follow spelling order. wheel2 (2131231871) comes right after wheel
     * (2131231870), since the plain name is a prefix of it.
     */
    public static final int sport_mars_rover_01gg = 2131231866;
    public static final int sport_mars_rover_02js = 2131231867;
    public static final int sport_mars_rover_03sxt = 2131231868;
    public static final int sport_mars_rover_fire = 2131231869;
    public static final int sport_mars_rover_wheel = 2131231870;
    public static final int sport_mars_rover_wheel2 = 2131231871;
    /**
     * The season entries mix numbered names and words. The words (advance through silver) come
     * after every numbered one because digits sort before letters.
     */
    public static final int sport_mars_season_01_2 = 2131231872;
    public static final int sport_mars_season_01_3 = 2131231873;
    public static final int sport_mars_season_02_2_1 = 2131231874;
    public static final int sport_mars_season_02_3 = 2131231875;
    public static final int sport_mars_season_03_2_1 = 2131231876;
    public static final int sport_mars_season_advance = 2131231877;
    public static final int sport_mars_season_attack = 2131231878;
    public static final int sport_mars_season_diamond = 2131231879;
    public static final int sport_mars_season_event_mountain = 2131231880;
    public static final int sport_mars_season_gold = 2131231881;
    public static final int sport_mars_season_obs = 2131231882;
    public static final int sport_mars_season_silver = 2131231883;
    /**
     * sport_mars_terminal2_1 (2131231886) follows sport_mars_terminal2 (2131231885) because the
     * shorter name is its prefix.
     */
    public static final int sport_mars_terminal1 = 2131231884;
    public static final int sport_mars_terminal2 = 2131231885;
    public static final int sport_mars_terminal2_1 = 2131231886;
    public static final int sport_mars_za_01_1 = 2131231887;
    public static final int sport_mars_za_01_2 = 2131231888;
    public static final int sport_marsrover_hxc_cht = 2131231889;
    public static final int sport_radio_date_bg = 2131231890;
    public static final int sport_radio_selector_draw_n = 2131231891;
    public static final int sport_radio_selector_draw_r = 2131231892;
    public static final int sport_radio_selector_draw_zy = 2131231893;
    /**
     * sport_result_ic_close (2131231894) and result_ic_close (2131231553) are different fields.
     * The same holds for the open, menu and switch_bg twins, so the prefix decides which drawable
     * is used.
     */
    public static final int sport_result_ic_close = 2131231894;
    public static final int sport_result_ic_icon_menu_white = 2131231895;
    public static final int sport_result_ic_open = 2131231896;
    public static final int sport_result_switch_bg = 2131231897;
    /**
     * Rocket suffixes step by 4 while values step by 1. Frame index is therefore suffix / 4, for
     * example 00012 / 4 = 3, and 2131231898 + 3 = 2131231901 is sport_rocket_00012.
     */
    public static final int sport_rocket_00000 = 2131231898;
    public static final int sport_rocket_00004 = 2131231899;
    public static final int sport_rocket_00008 = 2131231900;
    public static final int sport_rocket_00012 = 2131231901;
    public static final int sport_rocket_00016 = 2131231902;
    /**
     * The rowing entries carry suffixes 01_a, 02 and 04 on consecutive values, 2131231903 to
     * 2131231905, with sport_rowing_background right after.
     */
    public static final int sport_rowing_01_a = 2131231903;
    public static final int sport_rowing_02 = 2131231904;
    public static final int sport_rowing_04 = 2131231905;
    public static final int sport_rowing_background = 2131231906;
    public static final int sport_seek_bar_thumb = 2131231907;
    public static final int sport_selector_gray_black_r4 = 2131231908;
    public static final int sport_shape_black_translucence_radius_4dp = 2131231909;
    public static final int sport_shape_circular_green = 2131231910;
    public static final int sport_shape_stroke_green = 2131231911;
    public static final int sport_sport_a_04 = 2131231912;
    public static final int sport_sport_gradient_progress_shape = 2131231913;
    public static final int sport_tab_gradient_bg = 2131231914;
    public static final int sport_tab_indicator_drawable = 2131231915;
    public static final int sport_top_more = 2131231916;
    public static final int sport_user_ic_back = 2131231917;
    /**
     * The seven sport_workout_ entries close the sport_ run. collect and collected are adjacent
     * (2131231919, 2131231920), and the four _type entries sort distance, ease, stroke, time.
     */
    public static final int sport_workout_add = 2131231918;
    public static final int sport_workout_collect = 2131231919;
    public static final int sport_workout_collected = 2131231920;
    public static final int sport_workout_distance_type = 2131231921;
    public static final int sport_workout_ease_type = 2131231922;
    public static final int sport_workout_stroke_type = 2131231923;
    public static final int sport_workout_time_type = 2131231924;
    public static final int start_competition_select = 2131231925;
    public static final int test_custom_background = 2131231926;
    public static final int theme_stroke_selector = 2131231927;
    public static final int tooltip_frame_dark = 2131231928;
    public static final int tooltip_frame_light = 2131231929;
    /**
     * The four upsdk_ entries fill 2131231930 to 2131231933. The next value, at vciv_et_cursor, is
     * 2131231935, a step of 2.
     */
    public static final int upsdk_cancel_bg = 2131231930;
    public static final int upsdk_cancel_normal = 2131231931;
    public static final int upsdk_cancel_pressed_bg = 2131231932;
    public static final int upsdk_third_download_bg = 2131231933;
    public static final int vciv_et_cursor = 2131231935;
    public static final int vciv_paste_bg = 2131231936;
    /**
     * white01_fill_radius10 (2131231937) precedes white_fill_r4 because '0' (48) sorts before '_'
     * (95).
     */
    public static final int white01_fill_radius10 = 2131231937;
    /**
     * white_fill_r4 holds 2131231938, the largest value in the class.
     */
    public static final int white_fill_r4 = 2131231938;

    /**
     * The private constructor with no other constructor keeps outside code from creating
     * instances; the class exists only as a holder for its static constants.
     */
    private R$drawable() {
    }
}
