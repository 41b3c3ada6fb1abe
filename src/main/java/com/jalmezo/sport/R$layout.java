/*
 * Holds layout resource identifiers as public static final int constants, one per layout name, so
 * other code can name a layout by field instead of by a literal number. The class has no behaviour
 * and no state: every member is a compile-time constant, and the private constructor keeps it from
 * being instantiated. Java inlines constant ints into the classes that read them, so a value
 * edited here reaches those callers only after they are recompiled as well. Values rise strictly
 * in declaration order from 2131558400 to 2131558858, but with gaps, so an ID must be taken by
 * field name and never worked out from a neighbouring field.
 */
package com.jalmezo.sport;

public final class R$layout {
  /**
   * Lowest value in the class; every other field is greater. The _xpopup_ fields run without a gap
   * from 2131558400 to 2131558415, so inside this group each value is the one before plus one, but
   * that pattern does not hold across the whole class.
   */
  public static final int _xpopup_adapter_text = 2131558400;

  /**
   * Differs from _xpopup_adapter_text only by the _match suffix and by value, 2131558401 against
   * 2131558400; the two are separate identifiers, and using one in place of the other selects a
   * different layout.
   */
  public static final int _xpopup_adapter_text_match = 2131558401;

  public static final int _xpopup_attach_impl_list = 2131558402;

  public static final int _xpopup_attach_popup_view = 2131558403;

  public static final int _xpopup_bottom_impl_list = 2131558404;

  public static final int _xpopup_bottom_popup_view = 2131558405;

  public static final int _xpopup_center_impl_confirm = 2131558406;

  public static final int _xpopup_center_impl_list = 2131558407;

  public static final int _xpopup_center_impl_loading = 2131558408;

  public static final int _xpopup_center_popup_view = 2131558409;

  public static final int _xpopup_divider = 2131558410;

  public static final int _xpopup_drawer_popup_view = 2131558411;

  public static final int _xpopup_fullscreen_popup_view = 2131558412;

  public static final int _xpopup_image_viewer_popup_view = 2131558413;

  /**
   * This name and the one on the next field differ only by an underscore, yet they hold 2131558414
   * and 2131558415. Because both fields exist, a caller that picks the wrong spelling still
   * compiles and quietly gets the other layout.
   */
  public static final int _xpopup_part_shadow_popup_view = 2131558414;

  public static final int _xpopup_partshadow_popup_view = 2131558415;

  /**
   * The abc_ fields start at 2131558416, one past the last _xpopup_ value, and continue with no
   * gap up to abc_tooltip at 2131558443. Here alphabetical order and value order happen to match.
   */
  public static final int abc_action_bar_title_item = 2131558416;

  public static final int abc_action_bar_up_container = 2131558417;

  public static final int abc_action_menu_item_layout = 2131558418;

  public static final int abc_action_menu_layout = 2131558419;

  public static final int abc_action_mode_bar = 2131558420;

  public static final int abc_action_mode_close_item_material = 2131558421;

  public static final int abc_activity_chooser_view = 2131558422;

  public static final int abc_activity_chooser_view_list_item = 2131558423;

  public static final int abc_alert_dialog_button_bar_material = 2131558424;

  public static final int abc_alert_dialog_material = 2131558425;

  public static final int abc_alert_dialog_title_material = 2131558426;

  public static final int abc_cascading_menu_item_layout = 2131558427;

  public static final int abc_dialog_title_material = 2131558428;

  public static final int abc_expanded_menu_layout = 2131558429;

  public static final int abc_list_menu_item_checkbox = 2131558430;

  public static final int abc_list_menu_item_icon = 2131558431;

  public static final int abc_list_menu_item_layout = 2131558432;

  public static final int abc_list_menu_item_radio = 2131558433;

  public static final int abc_popup_menu_header_item_layout = 2131558434;

  public static final int abc_popup_menu_item_layout = 2131558435;

  public static final int abc_screen_content_include = 2131558436;

  public static final int abc_screen_simple = 2131558437;

  public static final int abc_screen_simple_overlay_action_mode = 2131558438;

  public static final int abc_screen_toolbar = 2131558439;

  public static final int abc_search_dropdown_item_icons_2line = 2131558440;

  public static final int abc_search_view = 2131558441;

  public static final int abc_select_dialog_material = 2131558442;

  public static final int abc_tooltip = 2131558443;

  /**
   * The activity_ fields start at 2131558444. From here on the sequence has holes: 2131558455,
   * 2131558460 and 2131558463 belong to no field in this class, so adding an offset to a known ID
   * can produce a number with no declared name.
   */
  public static final int activity_area = 2131558444;

  public static final int activity_base_deep_link = 2131558445;

  public static final int activity_competition_room = 2131558446;

  public static final int activity_course_details = 2131558447;

  public static final int activity_course_video = 2131558448;

  public static final int activity_create_room = 2131558449;

  public static final int activity_create_workout = 2131558450;

  public static final int activity_endisable_service = 2131558451;

  public static final int activity_friends_list = 2131558452;

  public static final int activity_game_detail = 2131558453;

  /**
   * The field is spelled activity_lanauge. Java resolves the identifier by its exact spelling, and
   * this class has no differently spelled alias, so code must use it exactly as written.
   */
  public static final int activity_lanauge = 2131558454;

  /**
   * Holds 2131558456 although the field before it holds 2131558454. The difference is 2, and no
   * field here equals 2131558455.
   */
  public static final int activity_mine_weight = 2131558456;

  public static final int activity_plan_layout = 2131558457;

  public static final int activity_room_new = 2131558458;

  public static final int activity_safe_mode_warning = 2131558459;

  public static final int activity_sport_data = 2131558461;

  public static final int activity_third_party_layout = 2131558462;

  /**
   * Holds 2131558464 after activity_third_party_layout at 2131558462, so this field is not simply
   * the previous value plus one.
   */
  public static final int activity_weight_record_layout = 2131558464;

  public static final int activity_workout_detail = 2131558465;

  public static final int activity_workout_list_detail = 2131558466;

  /**
   * One of the few names with no prefix. Its value 2131558468 skips 2131558467 after
   * activity_workout_list_detail, and base_dialog on the next field takes 2131558469.
   */
  public static final int avatar = 2131558468;

  public static final int base_dialog = 2131558469;

  /**
   * The widest jump so far. base_dialog holds 2131558469 and this field holds 2131558489, which
   * leaves the 19 values from 2131558470 to 2131558488 with no field in this class.
   */
  public static final int brvah_quick_view_load_more = 2131558489;

  public static final int coach_dialog_layout = 2131558490;

  public static final int competition_empty = 2131558491;

  public static final int confirm_cancel_layout = 2131558492;

  public static final int course_adjust_h_w_fragment = 2131558493;

  public static final int course_adjust_plan_fragment = 2131558494;

  public static final int course_create_plan_fragment = 2131558495;

  /**
   * A separate constant from course_create_plan_fragment: 2131558496 here against 2131558495
   * there. The trailing 2 is part of the identifier, and Java gives no compile-time way to build a
   * field name from a base name plus a number, so each must be named directly.
   */
  public static final int course_create_plan_fragment2 = 2131558496;

  public static final int course_dialog_abandon_plan = 2131558497;

  public static final int course_dialog_save_modified = 2131558498;

  public static final int course_empty_layout = 2131558499;

  public static final int course_history_plan_empty_view = 2131558500;

  public static final int course_history_plan_fragment = 2131558501;

  public static final int course_item_history_plan = 2131558502;

  public static final int course_popup_plan_more = 2131558503;

  public static final int custom_dialog = 2131558504;

  public static final int data_item_layout = 2131558505;

  /**
   * The design_ fields run without a gap from 2131558506 to 2131558520. They follow device-free
   * names such as data_item_layout at 2131558505.
   */
  public static final int design_bottom_navigation_item = 2131558506;

  public static final int design_bottom_sheet_dialog = 2131558507;

  public static final int design_layout_snackbar = 2131558508;

  public static final int design_layout_snackbar_include = 2131558509;

  public static final int design_layout_tab_icon = 2131558510;

  public static final int design_layout_tab_text = 2131558511;

  public static final int design_menu_item_action_area = 2131558512;

  public static final int design_navigation_item = 2131558513;

  public static final int design_navigation_item_header = 2131558514;

  public static final int design_navigation_item_separator = 2131558515;

  public static final int design_navigation_item_subheader = 2131558516;

  public static final int design_navigation_menu = 2131558517;

  public static final int design_navigation_menu_item = 2131558518;

  public static final int design_text_input_end_icon = 2131558519;

  public static final int design_text_input_start_icon = 2131558520;

  /**
   * The device_manager_ fields run without a gap from 2131558521 to 2131558533.
   */
  public static final int device_manager_activate_activity = 2131558521;

  public static final int device_manager_activate_dialog = 2131558522;

  public static final int device_manager_ble_guide = 2131558523;

  public static final int device_manager_ble_info_activity = 2131558524;

  public static final int device_manager_ble_manager_activity = 2131558525;

  public static final int device_manager_ble_top_popwindow = 2131558526;

  public static final int device_manager_ble_top_toolbar = 2131558527;

  public static final int device_manager_factory_data_activity = 2131558528;

  public static final int device_manager_factory_data_adapter = 2131558529;

  public static final int device_manager_fitness_device_activity = 2131558530;

  public static final int device_manager_item_ble_adapter = 2131558531;

  public static final int device_manager_item_ble_top_adapter = 2131558532;

  public static final int device_manager_item_fitness_device = 2131558533;

  /**
   * Holds 2131558544 right after device_manager_item_fitness_device at 2131558533, so the ten
   * values from 2131558534 to 2131558543 have no field here.
   */
  public static final int distance_type_workout_layout = 2131558544;

  public static final int easy_type_workout_layout = 2131558545;

  public static final int em_simple_notification = 2131558546;

  public static final int empty_layout = 2131558547;

  public static final int environment_switcher_activity = 2131558548;

  public static final int environment_switcher_item_environment = 2131558549;

  public static final int environment_switcher_item_module = 2131558550;

  /**
   * The exo_ fields run without a gap from 2131558551 to 2131558556.
   */
  public static final int exo_list_divider = 2131558551;

  public static final int exo_playback_control_view = 2131558552;

  public static final int exo_player_control_view = 2131558553;

  public static final int exo_player_view = 2131558554;

  public static final int exo_simple_player_view = 2131558555;

  public static final int exo_track_selection_dialog = 2131558556;

  public static final int fitness_dialog_with_ruler_layout = 2131558557;

  /**
   * footer_loadmore, brvah_quick_view_load_more and view_load_more have similar names but three
   * different values, 2131558558, 2131558489 and 2131558854, so none of them can stand in for
   * another.
   */
  public static final int footer_loadmore = 2131558558;

  public static final int fragment_action = 2131558559;

  /**
   * Holds 2131558561 after fragment_action at 2131558559, which skips 2131558560.
   */
  public static final int fragment_competition_list = 2131558561;

  public static final int fragment_course = 2131558562;

  public static final int fragment_crash_log = 2131558563;

  public static final int fragment_ease_main = 2131558564;

  public static final int fragment_game_list = 2131558565;

  public static final int fragment_main = 2131558566;

  /**
   * Holds 2131558569 after fragment_main at 2131558566, which skips 2131558567 and 2131558568.
   * fragment_user on the field after next skips three more values, 2131558570 to 2131558572.
   */
  public static final int fragment_plan = 2131558569;

  public static final int fragment_user = 2131558573;

  public static final int fragment_welcome = 2131558574;

  public static final int fragment_workout_list = 2131558575;

  public static final int game_stage_dialog_layout = 2131558576;

  public static final int gray_line_layout = 2131558577;

  public static final int healthkit_waitting = 2131558578;

  public static final int healthkit_webview = 2131558579;

  /**
   * Holds 2131558581 after healthkit_webview at 2131558579, which skips 2131558580.
   */
  public static final int hms_download_progress = 2131558581;

  public static final int include_distance_workout_type = 2131558582;

  public static final int include_incline_workout_type = 2131558583;

  /**
   * Holds 2131558585 after include_incline_workout_type at 2131558583. 2131558584 belongs to no
   * field, so the include_ fields are not contiguous.
   */
  public static final int include_res_workout_type = 2131558585;

  public static final int include_rpm_workout_type = 2131558586;

  public static final int include_speed_workout_type = 2131558587;

  public static final int include_spm_workout_type = 2131558588;

  public static final int include_time_workout_type = 2131558589;

  public static final int include_title_layout = 2131558590;

  public static final int item_add_player_layout = 2131558591;

  /**
   * Holds 2131558596 after item_add_player_layout at 2131558591, so the four values from
   * 2131558592 to 2131558595 have no field.
   */
  public static final int item_competition_layout = 2131558596;

  public static final int item_competition_player_layout = 2131558597;

  public static final int item_course_layout = 2131558598;

  public static final int item_crash_log = 2131558599;

  public static final int item_create_session_layout = 2131558600;

  public static final int item_friend_layout = 2131558601;

  public static final int item_game_layout = 2131558602;

  public static final int item_game_type_layout = 2131558603;

  public static final int item_main_tab = 2131558604;

  public static final int item_plan_step_layout = 2131558605;

  public static final int item_real_scene_layout = 2131558606;

  public static final int item_recycle_empty = 2131558607;

  /**
   * Holds 2131558611 after item_recycle_empty at 2131558607, which skips 2131558608 to 2131558610.
   */
  public static final int item_step_week_day = 2131558611;

  public static final int item_step_week_layout = 2131558612;

  public static final int item_weight_record_layout = 2131558613;

  public static final int item_workout_detail_layout = 2131558614;

  public static final int item_workout_layout = 2131558615;

  public static final int item_workout_list_detail_layout = 2131558616;

  public static final int item_workout_session_layout = 2131558617;

  /**
   * The jiesuan_ fields, named as they stand, run without a gap from 2131558618 to 2131558623.
   */
  public static final int jiesuan_competion_item_layout = 2131558618;

  public static final int jiesuan_competion_layout = 2131558619;

  public static final int jiesuan_course_layout = 2131558620;

  public static final int jiesuan_ease_layout = 2131558621;

  public static final int jiesuan_game_layout = 2131558622;

  public static final int jiesuan_live_layout = 2131558623;

  public static final int language_item = 2131558624;

  /**
   * Holds 2131558626 after language_item at 2131558624, which skips 2131558625.
   */
  public static final int live_share_item_layout = 2131558626;

  /**
   * The material_ fields run without a gap from 2131558627 to 2131558640: fourteen fields over
   * fourteen consecutive values.
   */
  public static final int material_chip_input_combo = 2131558627;

  public static final int material_clock_display = 2131558628;

  public static final int material_clock_display_divider = 2131558629;

  public static final int material_clock_period_toggle = 2131558630;

  /**
   * The _land suffix makes this a separate constant from material_clock_period_toggle, 2131558631
   * against 2131558630. Choosing between them is left to the code that references them; this class
   * does not do it.
   */
  public static final int material_clock_period_toggle_land = 2131558631;

  public static final int material_clockface_textview = 2131558632;

  public static final int material_clockface_view = 2131558633;

  public static final int material_radial_view_group = 2131558634;

  public static final int material_textinput_timepicker = 2131558635;

  public static final int material_time_chip = 2131558636;

  public static final int material_time_input = 2131558637;

  public static final int material_timepicker = 2131558638;

  public static final int material_timepicker_dialog = 2131558639;

  public static final int material_timepicker_textinput_display = 2131558640;

  /**
   * The message_ fields run without a gap from 2131558641 to 2131558647. message_sixsixsix is a
   * field like any other here.
   */
  public static final int message_activity = 2131558641;

  public static final int message_conversation_fragment = 2131558642;

  public static final int message_conversation_item = 2131558643;

  public static final int message_conversations_fragment = 2131558644;

  public static final int message_from_item = 2131558645;

  public static final int message_sixsixsix = 2131558646;

  public static final int message_to_item = 2131558647;

  /**
   * The mtrl_ fields run without a gap from 2131558648 to 2131558675, twenty-eight fields over
   * twenty-eight consecutive values.
   */
  public static final int mtrl_alert_dialog = 2131558648;

  public static final int mtrl_alert_dialog_actions = 2131558649;

  public static final int mtrl_alert_dialog_title = 2131558650;

  public static final int mtrl_alert_select_dialog_item = 2131558651;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558652;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558653;

  public static final int mtrl_calendar_day = 2131558654;

  public static final int mtrl_calendar_day_of_week = 2131558655;

  public static final int mtrl_calendar_days_of_week = 2131558656;

  public static final int mtrl_calendar_horizontal = 2131558657;

  public static final int mtrl_calendar_month = 2131558658;

  public static final int mtrl_calendar_month_labeled = 2131558659;

  public static final int mtrl_calendar_month_navigation = 2131558660;

  public static final int mtrl_calendar_months = 2131558661;

  public static final int mtrl_calendar_vertical = 2131558662;

  public static final int mtrl_calendar_year = 2131558663;

  public static final int mtrl_layout_snackbar = 2131558664;

  public static final int mtrl_layout_snackbar_include = 2131558665;

  public static final int mtrl_picker_actions = 2131558666;

  public static final int mtrl_picker_dialog = 2131558667;

  public static final int mtrl_picker_fullscreen = 2131558668;

  public static final int mtrl_picker_header_dialog = 2131558669;

  public static final int mtrl_picker_header_fullscreen = 2131558670;

  public static final int mtrl_picker_header_selection_text = 2131558671;

  public static final int mtrl_picker_header_title_text = 2131558672;

  public static final int mtrl_picker_header_toggle = 2131558673;

  public static final int mtrl_picker_text_input_date = 2131558674;

  public static final int mtrl_picker_text_input_date_range = 2131558675;

  /**
   * Holds 2131558677 after mtrl_picker_text_input_date_range at 2131558675, which skips
   * 2131558676.
   */
  public static final int notification_action = 2131558677;

  public static final int notification_action_tombstone = 2131558678;

  /**
   * Holds 2131558682 after notification_action_tombstone at 2131558678, which skips the three
   * values 2131558679 to 2131558681.
   */
  public static final int notification_media_action = 2131558682;

  public static final int notification_media_cancel_action = 2131558683;

  public static final int notification_template_big_media = 2131558684;

  public static final int notification_template_big_media_custom = 2131558685;

  public static final int notification_template_big_media_narrow = 2131558686;

  public static final int notification_template_big_media_narrow_custom = 2131558687;

  public static final int notification_template_custom_big = 2131558688;

  public static final int notification_template_icon_group = 2131558689;

  public static final int notification_template_lines_media = 2131558690;

  public static final int notification_template_media = 2131558691;

  public static final int notification_template_media_custom = 2131558692;

  public static final int notification_template_part_chronometer = 2131558693;

  public static final int notification_template_part_time = 2131558694;

  public static final int person_information_layout = 2131558695;

  /**
   * Holds 2131558698 after person_information_layout at 2131558695, which skips 2131558696 and
   * 2131558697.
   */
  public static final int public_dialog_load = 2131558698;

  public static final int public_include_title = 2131558699;

  public static final int public_status_empty_view = 2131558700;

  public static final int public_status_error_view = 2131558701;

  public static final int public_status_loading_view = 2131558702;

  public static final int public_status_no_network_view = 2131558703;

  /**
   * The qmui_ fields run without a gap from 2131558704 to 2131558707.
   */
  public static final int qmui_bottom_sheet_dialog = 2131558704;

  public static final int qmui_common_list_item = 2131558705;

  public static final int qmui_empty_view = 2131558706;

  public static final int qmui_group_list_section_layout = 2131558707;

  public static final int radio_date_layout = 2131558708;

  public static final int record_title_layout = 2131558709;

  public static final int refresh_recycler_layout = 2131558710;

  /**
   * The result_ fields run without a gap from 2131558711 to 2131558733, twenty-three fields in
   * all.
   */
  public static final int result_actionbar_mine = 2131558711;

  public static final int result_activity_checkout = 2131558712;

  public static final int result_adapter_sum_sport_data = 2131558713;

  public static final int result_bottom_layout = 2131558714;

  public static final int result_header_normal_layout = 2131558715;

  public static final int result_header_not_normal_layout = 2131558716;

  public static final int result_introduce_layout = 2131558717;

  public static final int result_item_activity = 2131558718;

  public static final int result_item_article = 2131558719;

  public static final int result_item_checkout_data = 2131558720;

  public static final int result_item_count = 2131558721;

  public static final int result_item_episode = 2131558722;

  public static final int result_item_good = 2131558723;

  public static final int result_item_graph_view = 2131558724;

  public static final int result_item_scan = 2131558725;

  public static final int result_item_share = 2131558726;

  public static final int result_parent_chat_layout = 2131558727;

  public static final int result_second_fragment = 2131558728;

  public static final int result_share_dialog = 2131558729;

  public static final int result_sport_data_item_layout = 2131558730;

  public static final int result_sport_data_upload_activity = 2131558731;

  public static final int result_sport_record_condition_layout = 2131558732;

  public static final int result_upload_dialog = 2131558733;

  /**
   * These select_dialog_ fields are distinct from the skin_select_dialog_ fields further down,
   * 2131558734 to 2131558736 against 2131558744 to 2131558747, despite sharing a suffix.
   */
  public static final int select_dialog_item_material = 2131558734;

  public static final int select_dialog_multichoice_material = 2131558735;

  public static final int select_dialog_singlechoice_material = 2131558736;

  public static final int setting_actionbar_mine = 2131558737;

  public static final int shadow_player_list_item = 2131558738;

  public static final int share_bottom_tab_layout = 2131558739;

  public static final int share_jiesuan_layout = 2131558740;

  /**
   * The skin_ fields run without a gap from 2131558741 to 2131558747.
   */
  public static final int skin_alert_dialog = 2131558741;

  public static final int skin_alert_dialog_button_bar = 2131558742;

  public static final int skin_alert_dialog_title = 2131558743;

  public static final int skin_select_dialog = 2131558744;

  public static final int skin_select_dialog_item = 2131558745;

  public static final int skin_select_dialog_multichoice = 2131558746;

  public static final int skin_select_dialog_singlechoice = 2131558747;

  /**
   * The field is spelled spori_user_calendar_dialog and has to be referenced with exactly that
   * spelling.
   */
  public static final int spori_user_calendar_dialog = 2131558748;

  /**
   * The sport_ fields form the largest group, seventy-four fields running without a gap from
   * 2131558749 to 2131558822.
   */
  public static final int sport_activity_follower = 2131558749;

  public static final int sport_activity_game_play = 2131558750;

  public static final int sport_activity_search = 2131558751;

  public static final int sport_activity_setting = 2131558752;

  public static final int sport_activity_setting_detail = 2131558753;

  public static final int sport_activity_sport = 2131558754;

  public static final int sport_activity_sport_data = 2131558755;

  public static final int sport_bike_ease_layout = 2131558756;

  public static final int sport_bike_smart_layout = 2131558757;

  public static final int sport_buddy_fragment = 2131558758;

  public static final int sport_buddy_list_item = 2131558759;

  public static final int sport_competition_dialog = 2131558760;

  public static final int sport_competition_pop_item = 2131558761;

  public static final int sport_connect_ble_layout = 2131558762;

  public static final int sport_dialog_seekbar = 2131558763;

  public static final int sport_dialog_sport_pause_end_layout = 2131558764;

  public static final int sport_elliptical_ease_layout = 2131558765;

  public static final int sport_elliptical_smart_layout = 2131558766;

  public static final int sport_elliptical_workout_layout = 2131558767;

  public static final int sport_event_layout = 2131558768;

  public static final int sport_fragment_base_mode = 2131558769;

  public static final int sport_fragment_bike_competition = 2131558770;

  public static final int sport_fragment_bike_ease_mode = 2131558771;

  public static final int sport_fragment_bike_smart_mode = 2131558772;

  public static final int sport_fragment_bike_workout = 2131558773;

  public static final int sport_fragment_create_workout_dialog = 2131558774;

  public static final int sport_fragment_elliptical_competition = 2131558775;

  public static final int sport_fragment_elliptical_ease_mode = 2131558776;

  public static final int sport_fragment_elliptical_smart_mode = 2131558777;

  public static final int sport_fragment_elliptical_workout_mode = 2131558778;

  public static final int sport_fragment_game_play_success_dialog = 2131558779;

  public static final int sport_fragment_professional_perspective = 2131558780;

  public static final int sport_fragment_rowing_competition_skill = 2131558781;

  public static final int sport_fragment_rowing_competitions = 2131558782;

  public static final int sport_fragment_rowing_live_action = 2131558783;

  public static final int sport_fragment_rowing_mode = 2131558784;

  public static final int sport_fragment_rowing_workout = 2131558785;

  public static final int sport_fragment_treadmill_competition = 2131558786;

  public static final int sport_fragment_treadmill_ease = 2131558787;

  public static final int sport_fragment_treadmill_workout = 2131558788;

  public static final int sport_game_energy_layout = 2131558789;

  public static final int sport_game_event_count_down_layout = 2131558790;

  public static final int sport_game_event_layout = 2131558791;

  public static final int sport_game_item = 2131558792;

  public static final int sport_game_list_item = 2131558793;

  public static final int sport_header_data_layout = 2131558794;

  public static final int sport_invite_member_dialog = 2131558795;

  public static final int sport_invite_text_style_dialog = 2131558796;

  public static final int sport_item_competition_rank_layout = 2131558797;

  public static final int sport_item_follower = 2131558798;

  public static final int sport_item_list_dialog_item = 2131558799;

  public static final int sport_item_rowing_view_mode = 2131558800;

  public static final int sport_item_video_view_mode = 2131558801;

  public static final int sport_music_control_layout = 2131558802;

  public static final int sport_oval_rect_layout = 2131558803;

  public static final int sport_peak_item_layout = 2131558804;

  /**
   * The _01 suffix makes this a separate constant from sport_peak_item_layout, 2131558805 against
   * 2131558804, not an index into it.
   */
  public static final int sport_peak_item_layout_01 = 2131558805;

  public static final int sport_play_status_layout = 2131558806;

  public static final int sport_play_top_status_popup_layout = 2131558807;

  public static final int sport_pop_item = 2131558808;

  public static final int sport_professional_bottom_layout = 2131558809;

  /**
   * A separate constant from sport_professional_bottom_layout, 2131558810 against 2131558809; the
   * two _land fields here are picked by name only.
   */
  public static final int sport_professional_bottom_layout_land = 2131558810;

  public static final int sport_professional_date_item = 2131558811;

  public static final int sport_professional_left_top_layout_land = 2131558812;

  public static final int sport_pulling_force_layout = 2131558813;

  public static final int sport_radio_date_layout = 2131558814;

  public static final int sport_record_title_layout = 2131558815;

  public static final int sport_result_actionbar_mine = 2131558816;

  public static final int sport_result_fail_layout = 2131558817;

  public static final int sport_room_list_item = 2131558818;

  public static final int sport_rowing_ease_layout = 2131558819;

  public static final int sport_shadow_player_fragment = 2131558820;

  public static final int sport_user_item_day = 2131558821;

  public static final int sport_user_item_mouth = 2131558822;

  /**
   * The spotr_ fields, spelled as they stand, take 2131558823 and 2131558824, straight after the
   * last sport_ value.
   */
  public static final int spotr_setting_detail_item = 2131558823;

  public static final int spotr_setting_item = 2131558824;

  public static final int standard_rpm_layout = 2131558825;

  public static final int stroke_type_workout_layout = 2131558826;

  public static final int support_simple_spinner_dropdown_item = 2131558827;

  public static final int tension_view_layout = 2131558828;

  /**
   * The test_ fields run without a gap from 2131558829 to 2131558838.
   */
  public static final int test_action_chip = 2131558829;

  public static final int test_chip_zero_corner_radius = 2131558830;

  public static final int test_design_checkbox = 2131558831;

  public static final int test_design_radiobutton = 2131558832;

  public static final int test_reflow_chipgroup = 2131558833;

  public static final int test_sport_layout_vertical = 2131558834;

  public static final int test_toolbar = 2131558835;

  public static final int test_toolbar_custom_background = 2131558836;

  public static final int test_toolbar_elevation = 2131558837;

  public static final int test_toolbar_surface = 2131558838;

  /**
   * The text_view_with fields run without a gap from 2131558839 to 2131558843, with
   * text_view_without_line_height on the last of those values.
   */
  public static final int text_view_with_line_height_from_appearance = 2131558839;

  public static final int text_view_with_line_height_from_layout = 2131558840;

  public static final int text_view_with_line_height_from_style = 2131558841;

  public static final int text_view_with_theme_line_height = 2131558842;

  public static final int text_view_without_line_height = 2131558843;

  public static final int time_type_workout_layout = 2131558844;

  public static final int toast_layout = 2131558845;

  public static final int treadmill_avatar_layout = 2131558846;

  public static final int upsdk_app_dl_progress_dialog = 2131558847;

  public static final int upsdk_ota_update_view = 2131558848;

  /**
   * Holds 2131558854 after upsdk_ota_update_view at 2131558848, so the five values from 2131558849
   * to 2131558853 have no field.
   */
  public static final int view_load_more = 2131558854;

  public static final int wave_line_layout = 2131558855;

  public static final int workout_detail_head_layout = 2131558856;

  public static final int workout_top_popup_layout = 2131558857;

  /**
   * Highest value in the class. A range check over these IDs would use 2131558400 to 2131558858,
   * but not every number in that range has a field, and none of the values is zero.
   */
  public static final int workout_top_status_layout = 2131558858;

  /**
   * With a private constructor and a final class, the class can be neither instantiated nor
   * subclassed, so callers reach the constants only through static access such as R$layout.avatar.
   */
  private R$layout() {}
}
