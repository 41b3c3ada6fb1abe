/*
 * Holds a flat table of public static final int fields and no methods, so there is no call order
 * and no mutable state to share. Each field ties one identifier to one fixed number between
 * 2131951616 and 2131952434. The fields come in two runs: a first run of 536 fields from Average
 * down to zero, then a later run of 259 fields from about_weight_loss down to workout_desc_stroke.
 * Each run's values rise line by line, and the two runs interleave, so numbers skipped in one run
 * are often taken by the other.
 */
package com.jalmezo.sport;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; every member is a static constant read as R$string.name. Each field is a constant
 * variable set from a literal, so it can serve as a case label in a switch, and two labels with
 * the same number in one switch would not compile.
 */
public final class R$string {
  /**
   * Average (2131951616) is the lowest value in the class and High is one above it. Both sit
   * before abc_action_bar_home_description because uppercase letters come before lowercase in
   * ASCII, the same order the values follow here. Names are case-sensitive, so Average is a
   * separate field from average_speed (2131951672) and the other average_ fields.
   */
  public static final int Average = 2131951616;

  public static final int High = 2131951617;

  /**
   * abc_action_bar_home_description through abc_toolbar_collapse_description are 27 fields on
   * consecutive values 2131951618 to 2131951644. No number inside that run is unused, so a new
   * field given a value there would duplicate one of them.
   */
  public static final int abc_action_bar_home_description = 2131951618;

  public static final int abc_action_bar_up_description = 2131951619;

  public static final int abc_action_menu_overflow_description = 2131951620;

  public static final int abc_action_mode_done = 2131951621;

  public static final int abc_activity_chooser_view_see_all = 2131951622;

  public static final int abc_activitychooserview_choose_application = 2131951623;

  public static final int abc_capital_off = 2131951624;

  public static final int abc_capital_on = 2131951625;

  public static final int abc_menu_alt_shortcut_label = 2131951626;

  public static final int abc_menu_ctrl_shortcut_label = 2131951627;

  public static final int abc_menu_delete_shortcut_label = 2131951628;

  public static final int abc_menu_enter_shortcut_label = 2131951629;

  public static final int abc_menu_function_shortcut_label = 2131951630;

  public static final int abc_menu_meta_shortcut_label = 2131951631;

  public static final int abc_menu_shift_shortcut_label = 2131951632;

  public static final int abc_menu_space_shortcut_label = 2131951633;

  public static final int abc_menu_sym_shortcut_label = 2131951634;

  public static final int abc_prepend_shortcut_label = 2131951635;

  public static final int abc_search_hint = 2131951636;

  public static final int abc_searchview_description_clear = 2131951637;

  public static final int abc_searchview_description_query = 2131951638;

  public static final int abc_searchview_description_search = 2131951639;

  public static final int abc_searchview_description_submit = 2131951640;

  public static final int abc_searchview_description_voice = 2131951641;

  public static final int abc_shareactionprovider_share_with = 2131951642;

  public static final int abc_shareactionprovider_share_with_application = 2131951643;

  /**
   * The next field in this run, achieved, is 2131951647. The value 2131951645 belongs to
   * about_weight_loss in the later run, and 2131951646 appears in neither run.
   */
  public static final int abc_toolbar_collapse_description = 2131951644;

  public static final int achieved = 2131951647;

  /**
   * The two runs interleave here. add (2131951648, later run) sits just below add_a_new_session
   * (2131951649), and added, additional_exercise and adjust_plan (2131951653 to 2131951655) fill
   * the gap between add_to (2131951652) and adventure_mode (2131951656).
   */
  public static final int add_a_new_session = 2131951649;

  public static final int add_fail = 2131951650;

  public static final int add_friend = 2131951651;

  public static final int add_to = 2131951652;

  public static final int adventure_mode = 2131951656;

  public static final int age = 2131951657;

  /**
   * all (2131951658) is followed by appbar_scrolling_view_behavior at 2131951661, because already
   * and app_name take 2131951659 and 2131951660 in the later run. area then takes 2131951662,
   * between appbar_scrolling_view_behavior and authorize_huawei_sports_health.
   */
  public static final int all = 2131951658;

  public static final int appbar_scrolling_view_behavior = 2131951661;

  public static final int authorize_huawei_sports_health = 2131951663;

  /**
   * The five average_ fields run consecutively from 2131951668 to 2131951672. Just below them, the
   * later run's auto_pause_after_seconds, auto_stop, auto_stop_after_seconds and
   * automatic_pause_time occupy 2131951664 to 2131951667, and avg_force resumes that run at
   * 2131951673.
   */
  public static final int average_frequency = 2131951668;

  public static final int average_heart_rate = 2131951669;

  public static final int average_inclination = 2131951670;

  public static final int average_resistance = 2131951671;

  public static final int average_speed = 2131951672;

  /**
   * bluetooth_device_connection_service (2131951692) follows average_speed (2131951672). The later
   * run covers 2131951673 to 2131951679 (avg_force to bfr_record), which leaves the twelve values
   * 2131951680 to 2131951691 absent from both runs.
   */
  public static final int bluetooth_device_connection_service = 2131951692;

  public static final int bottom_sheet_behavior = 2131951693;

  public static final int bottomsheet_action_expand_halfway = 2131951694;

  /**
   * brvah_load_complete starts at 2131951699 because break_the_diamond, break_the_gold,
   * break_the_silver and brief take 2131951695 to 2131951698 in the later run. The four brvah_
   * fields are consecutive up to 2131951702.
   */
  public static final int brvah_load_complete = 2131951699;

  public static final int brvah_load_end = 2131951700;

  public static final int brvah_load_failed = 2131951701;

  public static final int brvah_loading = 2131951702;

  /**
   * calendar (2131951705), calorie_kcal (2131951707) and
   * camera_storage_phone_number_location_recording (2131951709) alternate with calorie, calories
   * and cancel (2131951706, 2131951708, 2131951710) from the later run. Names as close as calorie,
   * calorie_kcal and calories are therefore three separate constants, one apart in value.
   */
  public static final int calendar = 2131951705;

  public static final int calorie_kcal = 2131951707;

  public static final int camera_storage_phone_number_location_recording = 2131951709;

  /**
   * capital_adventure to capital_workout are six consecutive values, 2131951711 to 2131951716.
   * change, channel_name and the three character_counter_ fields continue the run without a gap up
   * to 2131951721.
   */
  public static final int capital_adventure = 2131951711;

  public static final int capital_course = 2131951712;

  public static final int capital_game = 2131951713;

  public static final int capital_live = 2131951714;

  public static final int capital_smart = 2131951715;

  public static final int capital_workout = 2131951716;

  public static final int change = 2131951717;

  public static final int channel_name = 2131951718;

  public static final int character_counter_content_description = 2131951719;

  public static final int character_counter_overflowed_content_description = 2131951720;

  public static final int character_counter_pattern = 2131951721;

  /**
   * check (2131951722) and checkout_page (2131951723) come next. chip_text skips to 2131951725
   * because chinese takes 2131951724 in the later run.
   */
  public static final int check = 2131951722;

  public static final int checkout_page = 2131951723;

  public static final int chip_text = 2131951725;

  public static final int clear_cache = 2131951726;

  public static final int clear_text_end_icon_content_description = 2131951727;

  public static final int click_to_exit_the_course = 2131951728;

  public static final int cm = 2131951729;

  public static final int code_hint = 2131951730;

  public static final int code_incorrect = 2131951731;

  public static final int color = 2131951732;

  public static final int competition_cancel = 2131951734;

  public static final int complete_plan = 2131951736;

  /**
   * Several names containing confirm hold different numbers: confirm is 2131951742, confirm_exit
   * 2131951743, course_confirm 2131951753, create_confirm 2131951770 and hms_confirm 2131951963.
   * Each is its own constant, so swapping one for a similar name yields a different value.
   */
  public static final int confirm = 2131951742;

  public static final int connect = 2131951746;

  /**
   * The course_ fields here, from course_bfr (2131951750) to course_my_weight_loss_goal
   * (2131951761), are twelve consecutive values. course_recommended_target_weight from the later
   * run takes 2131951762, between course_my_weight_loss_goal and course_start_plan (2131951763).
   */
  public static final int course_bfr = 2131951750;

  public static final int course_bmi = 2131951751;

  public static final int course_complete_the_total_progress = 2131951752;

  public static final int course_confirm = 2131951753;

  public static final int course_daily_consumption = 2131951754;

  public static final int course_daily_consumption_des_ruler = 2131951755;

  public static final int course_days_of_exercise = 2131951756;

  public static final int course_height_weight = 2131951757;

  public static final int course_max_resistance_warning = 2131951758;

  public static final int course_mode = 2131951759;

  public static final int course_months_des_ruler = 2131951760;

  public static final int course_my_weight_loss_goal = 2131951761;

  public static final int course_start_plan = 2131951763;

  /**
   * course_step_add_consume (2131951764) is followed by crash_hint at 2131951768.
   * course_value_kcal, course_value_kg and course_value_months fill 2131951765 to 2131951767 in
   * the later run.
   */
  public static final int course_step_add_consume = 2131951764;

  public static final int crash_hint = 2131951768;

  public static final int crash_history_record = 2131951769;

  public static final int create_confirm = 2131951770;

  public static final int current = 2131951772;

  public static final int daily_calorie_burning = 2131951774;

  public static final int debug_safe_mode = 2131951776;

  /**
   * device_auth_error through device_type are 22 consecutive values from 2131951780 to 2131951801,
   * and the dfu_ fields continue straight on from 2131951802. destroy, at 2131951779 in the later
   * run, sits just below this block.
   */
  public static final int device_auth_error = 2131951780;

  public static final int device_auth_success = 2131951781;

  public static final int device_bluetooth = 2131951782;

  public static final int device_connecting = 2131951783;

  public static final int device_disconnected = 2131951784;

  public static final int device_heart_connected = 2131951785;

  public static final int device_heart_disconnected = 2131951786;

  public static final int device_hihealth_confirm = 2131951787;

  public static final int device_hihealth_heart_hint = 2131951788;

  public static final int device_manager_app_name = 2131951789;

  public static final int device_manager_location_hint = 2131951790;

  public static final int device_manager_no_activate = 2131951791;

  public static final int device_manager_no_ble = 2131951792;

  public static final int device_manager_open_location = 2131951793;

  public static final int device_manager_open_location_hint = 2131951794;

  public static final int device_manager_open_write = 2131951795;

  public static final int device_manager_ota_info1 = 2131951796;

  public static final int device_manager_ota_info2 = 2131951797;

  public static final int device_manager_yes_activate = 2131951798;

  public static final int device_no_ble = 2131951799;

  public static final int device_settings = 2131951800;

  public static final int device_type = 2131951801;

  /**
   * The 27 dfu_ fields occupy 2131951802 to 2131951828 without gaps. diamond_ore (2131951829,
   * later run) then separates dfu_unknown_name from discard_plan (2131951830).
   */
  public static final int dfu_action_abort = 2131951802;

  public static final int dfu_channel_description = 2131951803;

  public static final int dfu_channel_name = 2131951804;

  public static final int dfu_status_aborted = 2131951805;

  public static final int dfu_status_aborted_msg = 2131951806;

  public static final int dfu_status_aborting = 2131951807;

  public static final int dfu_status_completed = 2131951808;

  public static final int dfu_status_completed_msg = 2131951809;

  public static final int dfu_status_connecting = 2131951810;

  public static final int dfu_status_connecting_msg = 2131951811;

  public static final int dfu_status_disconnecting = 2131951812;

  public static final int dfu_status_disconnecting_msg = 2131951813;

  public static final int dfu_status_error = 2131951814;

  public static final int dfu_status_error_msg = 2131951815;

  public static final int dfu_status_foreground_content = 2131951816;

  public static final int dfu_status_foreground_title = 2131951817;

  public static final int dfu_status_initializing = 2131951818;

  public static final int dfu_status_starting = 2131951819;

  public static final int dfu_status_starting_msg = 2131951820;

  public static final int dfu_status_switching_to_dfu = 2131951821;

  public static final int dfu_status_switching_to_dfu_msg = 2131951822;

  public static final int dfu_status_uploading = 2131951823;

  public static final int dfu_status_uploading_msg = 2131951824;

  public static final int dfu_status_uploading_part = 2131951825;

  public static final int dfu_status_validating = 2131951826;

  public static final int dfu_status_validating_msg = 2131951827;

  public static final int dfu_unknown_name = 2131951828;

  public static final int discard_plan = 2131951830;

  public static final int disconnect = 2131951831;

  public static final int distance_m = 2131951833;

  public static final int do_not_auto_pause = 2131951835;

  public static final int done = 2131951836;

  /**
   * double_two (2131951837) is followed by duration at 2131951841. download_service,
   * download_video and drive take 2131951838 to 2131951840 in the later run.
   */
  public static final int double_two = 2131951837;

  public static final int duration = 2131951841;

  public static final int duration_min = 2131951842;

  public static final int edit_workout = 2131951844;

  public static final int email_address = 2131951847;

  public static final int email_hint = 2131951848;

  /**
   * empty_string (2131951850) and empty (2131951849, later run) are adjacent values but distinct
   * fields. The same holds for end_the_exercise (2131951851) and energy (2131951852).
   */
  public static final int empty_string = 2131951850;

  public static final int end_the_exercise = 2131951851;

  public static final int enter_age = 2131951854;

  public static final int enter_height = 2131951855;

  public static final int enter_id = 2131951856;

  public static final int enter_nickname = 2131951857;

  public static final int enter_weight = 2131951858;

  public static final int enter_your_code = 2131951859;

  public static final int environment_switcher_app_name = 2131951860;

  public static final int error_des = 2131951862;

  public static final int error_icon_content_description = 2131951863;

  public static final int estimated_time = 2131951865;

  public static final int exercise_history = 2131951868;

  public static final int exit = 2131951872;

  public static final int exit_hint = 2131951873;

  /**
   * The 37 exo_ fields run from 2131951874 to 2131951910 with no gap.
   * exposed_dropdown_menu_content_description and the two fab_transformation_ fields extend the
   * run to 2131951913.
   */
  public static final int exo_controls_fastforward_description = 2131951874;

  public static final int exo_controls_fullscreen_description = 2131951875;

  public static final int exo_controls_next_description = 2131951876;

  public static final int exo_controls_pause_description = 2131951877;

  public static final int exo_controls_play_description = 2131951878;

  public static final int exo_controls_previous_description = 2131951879;

  public static final int exo_controls_repeat_all_description = 2131951880;

  public static final int exo_controls_repeat_off_description = 2131951881;

  public static final int exo_controls_repeat_one_description = 2131951882;

  public static final int exo_controls_rewind_description = 2131951883;

  public static final int exo_controls_shuffle_description = 2131951884;

  public static final int exo_controls_stop_description = 2131951885;

  public static final int exo_controls_vr_description = 2131951886;

  public static final int exo_download_completed = 2131951887;

  public static final int exo_download_description = 2131951888;

  public static final int exo_download_downloading = 2131951889;

  public static final int exo_download_failed = 2131951890;

  public static final int exo_download_notification_channel_name = 2131951891;

  public static final int exo_download_removing = 2131951892;

  public static final int exo_item_list = 2131951893;

  public static final int exo_track_bitrate = 2131951894;

  public static final int exo_track_mono = 2131951895;

  public static final int exo_track_resolution = 2131951896;

  public static final int exo_track_role_alternate = 2131951897;

  public static final int exo_track_role_closed_captions = 2131951898;

  public static final int exo_track_role_commentary = 2131951899;

  public static final int exo_track_role_supplementary = 2131951900;

  public static final int exo_track_selection_auto = 2131951901;

  public static final int exo_track_selection_none = 2131951902;

  public static final int exo_track_selection_title_audio = 2131951903;

  public static final int exo_track_selection_title_text = 2131951904;

  public static final int exo_track_selection_title_video = 2131951905;

  public static final int exo_track_stereo = 2131951906;

  public static final int exo_track_surround = 2131951907;

  public static final int exo_track_surround_5_point_1 = 2131951908;

  public static final int exo_track_surround_7_point_1 = 2131951909;

  public static final int exo_track_unknown = 2131951910;

  public static final int exposed_dropdown_menu_content_description = 2131951911;

  public static final int fab_transformation_scrim_behavior = 2131951912;

  public static final int fab_transformation_sheet_behavior = 2131951913;

  /**
   * failed_to_load is 2131951914. fat_rate_record_detail and featured_by_Mobi take 2131951915 and
   * 2131951916 in the later run, before female at 2131951917.
   */
  public static final int failed_to_load = 2131951914;

  public static final int female = 2131951917;

  public static final int following = 2131951922;

  public static final int forget_your_password = 2131951924;

  public static final int free_mode = 2131951925;

  public static final int friend_list = 2131951927;

  public static final int game_desc = 2131951930;

  public static final int game_mode = 2131951931;

  public static final int game_room = 2131951932;

  public static final int general_settings = 2131951933;

  public static final int got_it = 2131951941;

  public static final int grant_the_permission = 2131951942;

  public static final int half_way_description = 2131951944;

  public static final int have_denied_permission_tip = 2131951945;

  public static final int head_capital_coach = 2131951946;

  public static final int head_capital_equipment = 2131951947;

  public static final int head_capital_racing = 2131951948;

  public static final int help_describe = 2131951951;

  public static final int hide = 2131951952;

  public static final int hide_bottom_view_on_scroll_behavior = 2131951953;

  /**
   * The 21 hms_ fields fill 2131951956 to 2131951976 consecutively, starting directly after the
   * later run's historical_weight_data_detail at 2131951955.
   */
  public static final int hms_abort = 2131951956;

  public static final int hms_abort_message = 2131951957;

  public static final int hms_bindfaildlg_message = 2131951958;

  public static final int hms_bindfaildlg_title = 2131951959;

  public static final int hms_cancel = 2131951960;

  public static final int hms_check_failure = 2131951961;

  public static final int hms_checking = 2131951962;

  public static final int hms_confirm = 2131951963;

  public static final int hms_download_failure = 2131951964;

  public static final int hms_download_no_space = 2131951965;

  public static final int hms_download_retry = 2131951966;

  public static final int hms_downloading_loading = 2131951967;

  public static final int hms_install = 2131951968;

  public static final int hms_install_message = 2131951969;

  public static final int hms_retry = 2131951970;

  public static final int hms_update = 2131951971;

  public static final int hms_update_continue = 2131951972;

  public static final int hms_update_message = 2131951973;

  public static final int hms_update_message_new = 2131951974;

  public static final int hms_update_nettype = 2131951975;

  public static final int hms_update_title = 2131951976;

  /**
   * hour (2131951977) and hwid_huawei_login_button_text (2131951979) are split by how_many_seconds
   * (2131951978) from the later run.
   */
  public static final int hour = 2131951977;

  public static final int hwid_huawei_login_button_text = 2131951979;

  /**
   * icon_content_description (2131951980) is followed by incorrect_email_password at 2131951987.
   * The later run's ignore_exercises, imperial, imperial_value, in_this_week, inclination and
   * incline fill 2131951981 to 2131951986 exactly.
   */
  public static final int icon_content_description = 2131951980;

  public static final int incorrect_email_password = 2131951987;

  public static final int initial_weight = 2131951989;

  public static final int intelligent_control_mode = 2131951990;

  public static final int introduction = 2131951991;

  public static final int invalid_email = 2131951992;

  public static final int invite = 2131951993;

  public static final int invite_only = 2131951994;

  public static final int item_view_role_description = 2131951995;

  public static final int join_us_and_start = 2131951996;

  public static final int kg = 2131952000;

  public static final int learn_mode = 2131952004;

  public static final int live_countdown = 2131952006;

  public static final int load_more = 2131952007;

  public static final int loading = 2131952008;

  public static final int location = 2131952009;

  public static final int locked = 2131952010;

  /**
   * The 13 login_ fields occupy 2131952011 to 2131952023 consecutively. The later run's
   * longer_duration_detail and three losing_fat_ fields take 2131952024 to 2131952027, so
   * lower_frequency resumes this run at 2131952028. login_verify_count_down and verify_count_down
   * (2131952402) are separate fields.
   */
  public static final int login_agree = 2131952011;

  public static final int login_area_code_china_mainland = 2131952012;

  public static final int login_code = 2131952013;

  public static final int login_get = 2131952014;

  public static final int login_mobile = 2131952015;

  public static final int login_ok = 2131952016;

  public static final int login_privacy = 2131952017;

  public static final int login_privacy_cancel = 2131952018;

  public static final int login_privacy_content = 2131952019;

  public static final int login_privacy_ok = 2131952020;

  public static final int login_privacy_title = 2131952021;

  public static final int login_user = 2131952022;

  public static final int login_verify_count_down = 2131952023;

  public static final int lower_frequency = 2131952028;

  public static final int lower_month = 2131952029;

  public static final int main_class = 2131952031;

  public static final int main_home = 2131952032;

  public static final int main_profile = 2131952033;

  public static final int maker = 2131952034;

  public static final int male = 2131952035;

  /**
   * The material_ fields span 15 consecutive values, 2131952037 to 2131952051, and the four
   * message_ fields follow at 2131952052 to 2131952055. manual (2131952036, later run) sits just
   * before them.
   */
  public static final int material_clock_display_divider = 2131952037;

  public static final int material_clock_toggle_content_description = 2131952038;

  public static final int material_hour_selection = 2131952039;

  public static final int material_hour_suffix = 2131952040;

  public static final int material_minute_selection = 2131952041;

  public static final int material_minute_suffix = 2131952042;

  public static final int material_slider_range_end = 2131952043;

  public static final int material_slider_range_start = 2131952044;

  public static final int material_timepicker_am = 2131952045;

  public static final int material_timepicker_clock_mode_description = 2131952046;

  public static final int material_timepicker_hour = 2131952047;

  public static final int material_timepicker_minute = 2131952048;

  public static final int material_timepicker_pm = 2131952049;

  public static final int material_timepicker_select_time = 2131952050;

  public static final int material_timepicker_text_input_mode_description = 2131952051;

  public static final int message_avatar = 2131952052;

  public static final int message_back = 2131952053;

  public static final int message_hint = 2131952054;

  public static final int message_vs = 2131952055;

  public static final int meters = 2131952056;

  public static final int min = 2131952059;

  public static final int mobi_id = 2131952063;

  public static final int month = 2131952065;

  public static final int more = 2131952066;

  /**
   * The 35 mtrl_ fields cover 2131952069 to 2131952103. Between more (2131952066) and this block
   * lie more_stage_coming and more_than_meters (2131952067, 2131952068) from the later run.
   */
  public static final int mtrl_badge_numberless_content_description = 2131952069;

  public static final int mtrl_chip_close_icon_content_description = 2131952070;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131952071;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131952072;

  public static final int mtrl_picker_a11y_next_month = 2131952073;

  public static final int mtrl_picker_a11y_prev_month = 2131952074;

  public static final int mtrl_picker_announce_current_selection = 2131952075;

  public static final int mtrl_picker_cancel = 2131952076;

  public static final int mtrl_picker_confirm = 2131952077;

  public static final int mtrl_picker_date_header_selected = 2131952078;

  public static final int mtrl_picker_date_header_title = 2131952079;

  public static final int mtrl_picker_date_header_unselected = 2131952080;

  public static final int mtrl_picker_day_of_week_column_header = 2131952081;

  public static final int mtrl_picker_invalid_format = 2131952082;

  public static final int mtrl_picker_invalid_format_example = 2131952083;

  public static final int mtrl_picker_invalid_format_use = 2131952084;

  public static final int mtrl_picker_invalid_range = 2131952085;

  public static final int mtrl_picker_navigate_to_year_description = 2131952086;

  public static final int mtrl_picker_out_of_range = 2131952087;

  public static final int mtrl_picker_range_header_only_end_selected = 2131952088;

  public static final int mtrl_picker_range_header_only_start_selected = 2131952089;

  public static final int mtrl_picker_range_header_selected = 2131952090;

  public static final int mtrl_picker_range_header_title = 2131952091;

  public static final int mtrl_picker_range_header_unselected = 2131952092;

  public static final int mtrl_picker_save = 2131952093;

  public static final int mtrl_picker_text_input_date_hint = 2131952094;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131952095;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131952096;

  public static final int mtrl_picker_text_input_day_abbr = 2131952097;

  public static final int mtrl_picker_text_input_month_abbr = 2131952098;

  public static final int mtrl_picker_text_input_year_abbr = 2131952099;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952100;

  public static final int mtrl_picker_toggle_to_day_selection = 2131952101;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131952102;

  public static final int mtrl_picker_toggle_to_year_selection = 2131952103;

  /**
   * my_device (2131952105) and my_equipment (2131952106) are separated from the mtrl_ block by
   * my_creation (2131952104). They are followed by my_favorite, my_weight and
   * my_weight_loss_record (2131952107 to 2131952109) before nav_app_bar_navigate_up_description at
   * 2131952110.
   */
  public static final int my_device = 2131952105;

  public static final int my_equipment = 2131952106;

  public static final int nav_app_bar_navigate_up_description = 2131952110;

  public static final int nav_app_bar_open_drawer_description = 2131952111;

  public static final int network_timeout = 2131952112;

  public static final int new_line = 2131952113;

  public static final int next = 2131952114;

  public static final int nickname = 2131952115;

  public static final int no_data = 2131952117;

  public static final int no_more_data = 2131952120;

  public static final int no_network = 2131952121;

  public static final int no_record_uploaded = 2131952124;

  public static final int note = 2131952127;

  public static final int number_of_steps = 2131952128;

  public static final int number_of_stroke = 2131952129;

  public static final int one_minutes = 2131952132;

  public static final int other_equipment = 2131952134;

  public static final int overview = 2131952135;

  public static final int pair_a_device = 2131952138;

  public static final int password = 2131952139;

  public static final int password_limit = 2131952140;

  public static final int password_toggle_content_description = 2131952141;

  public static final int paste_hint = 2131952142;

  public static final int path_password_eye = 2131952143;

  public static final int path_password_eye_mask_strike_through = 2131952144;

  public static final int path_password_eye_mask_visible = 2131952145;

  public static final int path_password_strike_through = 2131952146;

  public static final int percent = 2131952150;

  public static final int permission_camera = 2131952151;

  public static final int permission_desc = 2131952152;

  public static final int perspective = 2131952153;

  public static final int phone_right_num = 2131952154;

  /**
   * physical_mode is 2131952155 and the next field in this run, plan_compared_to_initial, is
   * 2131952166. plan_alert_give_up and plan_alert_save take 2131952164 and 2131952165, while
   * 2131952156 to 2131952163 appear in neither run.
   */
  public static final int physical_mode = 2131952155;

  public static final int plan_compared_to_initial = 2131952166;

  /**
   * Between plan_compared_to_last (2131952167) and plan_tab (2131952179), the later run supplies
   * eleven fields, plan_current_initial_bfr through plan_step_upcoming, on 2131952168 to
   * 2131952178. That span is fully used.
   */
  public static final int plan_compared_to_last = 2131952167;

  public static final int plan_tab = 2131952179;

  public static final int plan_weight_state = 2131952180;

  public static final int planet_adventure = 2131952181;

  public static final int play_with_Kinomap = 2131952183;

  public static final int play_with_Zwift = 2131952184;

  public static final int please_enter_manually = 2131952186;

  public static final int please_wait = 2131952188;

  public static final int prepare_plan_detail = 2131952193;

  public static final int privacy_policy = 2131952195;

  public static final int profile = 2131952196;

  public static final int progress = 2131952197;

  public static final int public_app_name = 2131952198;

  public static final int put_the_barcode = 2131952199;

  public static final int qmui_cancel = 2131952200;

  public static final int qmui_tool_fixellipsize = 2131952201;

  public static final int race = 2131952203;

  public static final int racing = 2131952204;

  public static final int random_add = 2131952205;

  /**
   * random_join (2131952206) is followed by recommended_program at 2131952212. ranking, ready and
   * real_scene take 2131952207, 2131952210 and 2131952211, and 2131952208 and 2131952209 appear in
   * neither run.
   */
  public static final int random_join = 2131952206;

  public static final int recommended_program = 2131952212;

  public static final int record_uploaded = 2131952215;

  public static final int reject_permission_tip = 2131952220;

  public static final int remove_device = 2131952221;

  public static final int resend = 2131952222;

  public static final int reset_your_new_password = 2131952223;

  public static final int reset_your_password = 2131952224;

  /**
   * result_good_point_price to result_sport_records are seven consecutive values, 2131952227 to
   * 2131952233. They sit just above the later run's resistance_data (2131952226), and resume
   * (2131952234) follows before retry (2131952235).
   */
  public static final int result_good_point_price = 2131952227;

  public static final int result_open_wechat = 2131952228;

  public static final int result_share_album = 2131952229;

  public static final int result_share_qrcode_describe = 2131952230;

  public static final int result_share_wechat = 2131952231;

  public static final int result_share_wechat_group = 2131952232;

  public static final int result_sport_records = 2131952233;

  public static final int resume = 2131952234;

  public static final int rowing_frequency = 2131952237;

  /**
   * rpm (2131952239), standard_rpm (2131952298) and unit_rpm (2131952364) are three separate
   * constants, as are spm (2131952275) and unit_spm (2131952366). A shared word in the names does
   * not mean a shared number.
   */
  public static final int rpm = 2131952239;

  public static final int safe_mode_black_screen_tips = 2131952240;

  public static final int safe_mode_excep_tips = 2131952241;

  public static final int safe_mode_tips = 2131952242;

  public static final int scan_code_to_add = 2131952244;

  public static final int scene_mode = 2131952245;

  public static final int scheduled_time = 2131952247;

  public static final int search = 2131952250;

  public static final int search_menu_title = 2131952251;

  public static final int seconds = 2131952252;

  public static final int session = 2131952253;

  public static final int sex = 2131952256;

  public static final int shadow_player = 2131952257;

  public static final int shadow_player_description = 2131952258;

  public static final int show = 2131952261;

  public static final int sign_in = 2131952262;

  public static final int sign_out = 2131952263;

  public static final int sign_tips = 2131952264;

  public static final int sign_up = 2131952265;

  public static final int sign_up_hint = 2131952266;

  public static final int skip = 2131952268;

  public static final int smart_device_data_is_abnormal = 2131952269;

  public static final int software_version = 2131952270;

  /**
   * spm (2131952275) and sport_arena (2131952276) follow speed and speed_unit (2131952273,
   * 2131952274) from the later run. sport_in_the_game jumps to 2131952280 because
   * sport_competition_only_invite_type, sport_competition_type and sport_create_room take
   * 2131952277 to 2131952279.
   */
  public static final int spm = 2131952275;

  public static final int sport_arena = 2131952276;

  public static final int sport_in_the_game = 2131952280;

  /**
   * The five sport_level_ fields, sport_only_invite and sport_randomly_join run consecutively from
   * 2131952281 to 2131952287. After them, sport_release_on (2131952288) and sport_smart_mode
   * (2131952290) from the later run interleave with sport_resistance (2131952289) and
   * sport_step_hint (2131952291).
   */
  public static final int sport_level_advanced = 2131952281;

  public static final int sport_level_beginner = 2131952282;

  public static final int sport_level_inferno = 2131952283;

  public static final int sport_level_intermediate = 2131952284;

  public static final int sport_level_light = 2131952285;

  public static final int sport_only_invite = 2131952286;

  public static final int sport_randomly_join = 2131952287;

  public static final int sport_resistance = 2131952289;

  public static final int sport_step_hint = 2131952291;

  public static final int sports_equipment_connected = 2131952294;

  public static final int sports_equipment_no_connected = 2131952295;

  public static final int standard_rpm = 2131952298;

  public static final int start_an_exercise = 2131952300;

  public static final int status_bar_notification_info_overflow = 2131952304;

  public static final int stop = 2131952306;

  public static final int storage = 2131952307;

  public static final int sure = 2131952313;

  public static final int sure_upload_record = 2131952314;

  public static final int switch_environment = 2131952315;

  public static final int take_photos = 2131952316;

  public static final int take_photos_and_access_your_album = 2131952317;

  public static final int target_user = 2131952320;

  public static final int target_weight = 2131952321;

  /**
   * this_Month (2131952324) and this_Week (2131952325) keep their capital letters. They sit
   * between third_party_apps (2131952323) and thursday (2131952326) of the later run, in line with
   * ASCII name order.
   */
  public static final int this_Month = 2131952324;

  public static final int this_Week = 2131952325;

  /**
   * to_authorize (2131952334) follows this_Week (2131952325). thursday, the time_ and timed_
   * fields and times take 2131952326 to 2131952332 in the later run, and 2131952333 appears in
   * neither run.
   */
  public static final int to_authorize = 2131952334;

  /**
   * The toast_ fields are split across both runs. toast_enter_new_password,
   * toast_failed_activate_device and toast_fill_the_number sit here on 2131952336 to 2131952338,
   * with toast_message at 2131952340. toast_content_not_be_empty (2131952335), toast_maximum_words
   * (2131952339) and toast_name_not_be_empty (2131952341) are in the later run.
   */
  public static final int toast_enter_new_password = 2131952336;

  public static final int toast_failed_activate_device = 2131952337;

  public static final int toast_fill_the_number = 2131952338;

  public static final int toast_message = 2131952340;

  public static final int toast_record_upload_failed = 2131952342;

  public static final int toast_succeed_activate_device = 2131952343;

  public static final int training_m = 2131952346;

  public static final int try_again = 2131952348;

  /**
   * unit_bpm and unit_cal (2131952353, 2131952354), unit_kj, unit_km and unit_km_h (2131952358 to
   * 2131952360) and unit_miles (2131952362) interleave with the later run. There, unit_cm, unit_j
   * and unit_kcal take 2131952355 to 2131952357, unit_m takes 2131952361, and unit_n onward starts
   * at 2131952363.
   */
  public static final int unit_bpm = 2131952353;

  public static final int unit_cal = 2131952354;

  public static final int unit_kj = 2131952358;

  public static final int unit_km = 2131952359;

  public static final int unit_km_h = 2131952360;

  public static final int unit_miles = 2131952362;

  /**
   * unknown_host (2131952368) follows unit_w (2131952367) from the later run. unplanned
   * (2131952369) separates it from unstalled_Kinomap_yet (2131952370).
   */
  public static final int unknown_host = 2131952368;

  public static final int unstalled_Kinomap_yet = 2131952370;

  public static final int unstalled_Zwift_yet = 2131952371;

  public static final int upgrade_version = 2131952372;

  public static final int upload_avatar = 2131952373;

  public static final int upload_fail = 2131952374;

  public static final int upload_success = 2131952375;

  /**
   * The 24 upsdk_ fields are consecutive from 2131952376 to 2131952399. upgrade_version,
   * upload_avatar, upload_fail and upload_success lead into the block at 2131952372 to 2131952375.
   */
  public static final int upsdk_app_download_info_new = 2131952376;

  public static final int upsdk_app_download_installing = 2131952377;

  public static final int upsdk_app_size = 2131952378;

  public static final int upsdk_app_version = 2131952379;

  public static final int upsdk_appstore_install = 2131952380;

  public static final int upsdk_apptouch_store_url = 2131952381;

  public static final int upsdk_cancel = 2131952382;

  public static final int upsdk_checking_update_prompt = 2131952383;

  public static final int upsdk_choice_update = 2131952384;

  public static final int upsdk_detail = 2131952385;

  public static final int upsdk_getting_message_fail_prompt_toast = 2131952386;

  public static final int upsdk_mobile_dld_warn = 2131952387;

  public static final int upsdk_no_available_network_prompt_toast = 2131952388;

  public static final int upsdk_ota_app_name = 2131952389;

  public static final int upsdk_ota_cancel = 2131952390;

  public static final int upsdk_ota_force_cancel_new = 2131952391;

  public static final int upsdk_ota_notify_updatebtn = 2131952392;

  public static final int upsdk_ota_title = 2131952393;

  public static final int upsdk_storage_utils = 2131952394;

  public static final int upsdk_store_url = 2131952395;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131952396;

  public static final int upsdk_third_app_dl_install_failed = 2131952397;

  public static final int upsdk_third_app_dl_sure_cancel_download = 2131952398;

  public static final int upsdk_update_check_no_new_version = 2131952399;

  /**
   * user_workout (2131952400) directly follows the upsdk_ block. users_custom_plans (2131952401)
   * from the later run sits between it and verify_count_down (2131952402).
   */
  public static final int user_workout = 2131952400;

  public static final int verify_count_down = 2131952402;

  public static final int view_exercise_history = 2131952403;

  public static final int wait_to_join = 2131952404;

  /**
   * week (2131952408) is followed by winner_description at 2131952412. week_days_per_week, weight
   * and weight_record take 2131952409 to 2131952411 in the later run.
   */
  public static final int week = 2131952408;

  public static final int winner_description = 2131952412;

  /**
   * work (2131952413) and workout_name (2131952426) bracket the later run's workout and eleven
   * workout_desc_ fields on 2131952414 to 2131952425. That span is fully used.
   */
  public static final int work = 2131952413;

  public static final int workout_name = 2131952426;

  public static final int workout_type = 2131952427;

  /**
   * xpopup_cancel through zero are seven consecutive values ending at 2131952434, the largest in
   * the class. cancel (2131951710), mtrl_picker_cancel (2131952076), hms_cancel (2131951960),
   * qmui_cancel (2131952200) and upsdk_cancel (2131952382) are separate constants, each with its
   * own value.
   */
  public static final int xpopup_cancel = 2131952428;

  public static final int xpopup_ok = 2131952429;

  public static final int xpopup_save = 2131952430;

  public static final int year = 2131952431;

  public static final int yesterday = 2131952432;

  public static final int you_have_no_plans = 2131952433;

  public static final int zero = 2131952434;

  /**
   * The later run starts here at 2131951645, below most of the first run's values. Its fields are
   * not stacked above the first run's range but slot into numbers that run skips. For example,
   * about_weight_loss lies between abc_toolbar_collapse_description (2131951644) and achieved
   * (2131951647). The run rises line by line up to 2131952425.
   */
  public static final int about_weight_loss = 2131951645;

  public static final int add = 2131951648;

  public static final int added = 2131951653;

  public static final int additional_exercise = 2131951654;

  public static final int adjust_plan = 2131951655;

  public static final int already = 2131951659;

  public static final int app_name = 2131951660;

  public static final int area = 2131951662;

  public static final int auto_pause_after_seconds = 2131951664;

  public static final int auto_stop = 2131951665;

  public static final int auto_stop_after_seconds = 2131951666;

  public static final int automatic_pause_time = 2131951667;

  public static final int avg_force = 2131951673;

  public static final int be_attacked = 2131951674;

  public static final int become_owner = 2131951675;

  public static final int before_exercise = 2131951676;

  public static final int best_record = 2131951677;

  public static final int best_record_float = 2131951678;

  public static final int bfr_record = 2131951679;

  public static final int break_the_diamond = 2131951695;

  public static final int break_the_gold = 2131951696;

  public static final int break_the_silver = 2131951697;

  public static final int brief = 2131951698;

  public static final int building_muscle = 2131951703;

  public static final int cadence = 2131951704;

  /**
   * calorie (2131951706) and calories (2131951708) differ by one letter but are two fields with
   * different values. calorie_kcal (2131951707), unit_cal (2131952354) and unit_kcal (2131952357)
   * are separate again.
   */
  public static final int calorie = 2131951706;

  public static final int calories = 2131951708;

  public static final int cancel = 2131951710;

  public static final int chinese = 2131951724;

  public static final int competition = 2131951733;

  public static final int competition_not_join = 2131951735;

  public static final int complete_program_detail_2 = 2131951737;

  public static final int complete_program_detail_3 = 2131951738;

  public static final int complete_program_detail_4 = 2131951739;

  public static final int completed = 2131951740;

  public static final int completed_the_program = 2131951741;

  public static final int confirm_exit = 2131951743;

  public static final int confirm_remove = 2131951744;

  public static final int congratulations = 2131951745;

  public static final int connect_bluetooth = 2131951747;

  public static final int course = 2131951748;

  public static final int course_basic_information = 2131951749;

  /**
   * course_recommended_target_weight (2131951762) is the one field of this run that falls inside
   * the first run's course_ block. It sits between course_my_weight_loss_goal (2131951761) and
   * course_start_plan (2131951763).
   */
  public static final int course_recommended_target_weight = 2131951762;

  public static final int course_value_kcal = 2131951765;

  public static final int course_value_kg = 2131951766;

  public static final int course_value_months = 2131951767;

  public static final int create_plan = 2131951771;

  public static final int cycling_bike = 2131951773;

  public static final int day = 2131951775;

  public static final int delete = 2131951777;

  public static final int delete_workout = 2131951778;

  public static final int destroy = 2131951779;

  public static final int diamond_ore = 2131951829;

  public static final int distance = 2131951832;

  public static final int distance_stroke = 2131951834;

  public static final int download_service = 2131951838;

  public static final int download_video = 2131951839;

  public static final int drive = 2131951840;

  public static final int easy = 2131951843;

  public static final int elaborated = 2131951845;

  public static final int elliptical_machine = 2131951846;

  public static final int empty = 2131951849;

  public static final int energy = 2131951852;

  public static final int english = 2131951853;

  public static final int equivalent_to_consuming = 2131951861;

  public static final int estimate_daily_calorie_detail = 2131951864;

  public static final int europe = 2131951866;

  public static final int exercise_30_minutes = 2131951867;

  public static final int exercise_policy = 2131951869;

  public static final int exercise_stop_time = 2131951870;

  public static final int exercise_update = 2131951871;

  public static final int fat_rate_record_detail = 2131951915;

  public static final int featured_by_Mobi = 2131951916;

  public static final int finish_strokes_time = 2131951918;

  public static final int follow = 2131951919;

  public static final int followed = 2131951920;

  public static final int follower = 2131951921;

  public static final int force = 2131951923;

  public static final int friday = 2131951926;

  public static final int from_the_community = 2131951928;

  public static final int game = 2131951929;

  public static final int get_data_abnormal = 2131951934;

  public static final int get_data_abnormal_click_me = 2131951935;

  public static final int getting_toned = 2131951936;

  public static final int give_up = 2131951937;

  public static final int give_up_detail = 2131951938;

  public static final int go = 2131951939;

  public static final int gold_ore = 2131951940;

  public static final int h = 2131951943;

  public static final int heart_rate = 2131951949;

  public static final int height = 2131951950;

  public static final int higher_calorie_detail = 2131951954;

  public static final int historical_weight_data_detail = 2131951955;

  public static final int how_many_seconds = 2131951978;

  public static final int ignore_exercises = 2131951981;

  /**
   * imperial and imperial_value (2131951982, 2131951983) are an adjacent pair, like metric and
   * metric_value (2131952057, 2131952058). Each pair fills part of a gap left by the first run.
   */
  public static final int imperial = 2131951982;

  public static final int imperial_value = 2131951983;

  public static final int in_this_week = 2131951984;

  public static final int inclination = 2131951985;

  public static final int incline = 2131951986;

  public static final int initial = 2131951988;

  /**
   * keep_fighting_1, keep_fighting_2 and keep_track_fat_rate take 2131951997 to 2131951999. They
   * fill the span between join_us_and_start (2131951996) and kg (2131952000) of the first run.
   */
  public static final int keep_fighting_1 = 2131951997;

  public static final int keep_fighting_2 = 2131951998;

  public static final int keep_track_fat_rate = 2131951999;

  public static final int korea = 2131952001;

  public static final int lane = 2131952002;

  public static final int language = 2131952003;

  public static final int less_than_meters = 2131952005;

  public static final int longer_duration_detail = 2131952024;

  public static final int losing_fat_1 = 2131952025;

  public static final int losing_fat_2 = 2131952026;

  public static final int losing_fat_3 = 2131952027;

  public static final int lower_resistance = 2131952030;

  public static final int manual = 2131952036;

  public static final int metric = 2131952057;

  public static final int metric_value = 2131952058;

  public static final int minute = 2131952060;

  public static final int mission_completed = 2131952061;

  public static final int mission_failed = 2131952062;

  /**
   * monday is 2131952064, while friday is 2131951926, saturday 2131952243, sunday 2131952312,
   * thursday 2131952326, tuesday 2131952349 and wednesday 2131952407. The numbers follow the
   * names' letter order, so a weekday's field cannot be reached by adding a day index to monday.
   */
  public static final int monday = 2131952064;

  public static final int more_stage_coming = 2131952067;

  public static final int more_than_meters = 2131952068;

  public static final int my_creation = 2131952104;

  public static final int my_favorite = 2131952107;

  public static final int my_weight = 2131952108;

  public static final int my_weight_loss_record = 2131952109;

  public static final int no_available_match = 2131952116;

  public static final int no_internet_connection = 2131952118;

  public static final int no_limit = 2131952119;

  public static final int no_people_invite = 2131952122;

  public static final int no_preparation_time = 2131952123;

  public static final int no_weight_loss_record = 2131952125;

  public static final int north_america = 2131952126;

  /**
   * obese (2131952130), overweight (2131952136), plump (2131952189), standard (2131952297) and
   * thin (2131952322) rise in letter order of their names. Comparing these numbers gives name
   * order and nothing more.
   */
  public static final int obese = 2131952130;

  public static final int offline = 2131952131;

  public static final int online = 2131952133;

  public static final int overweight = 2131952136;

  public static final int owner = 2131952137;

  public static final int pause = 2131952147;

  public static final int peak_force = 2131952148;

  public static final int people_unready = 2131952149;

  public static final int plan_alert_give_up = 2131952164;

  public static final int plan_alert_save = 2131952165;

  public static final int plan_current_initial_bfr = 2131952168;

  public static final int plan_current_initial_bmi = 2131952169;

  public static final int plan_lost_weight = 2131952170;

  public static final int plan_other_consume = 2131952171;

  /**
   * The plan_step_ values also follow letter order rather than step order. completed is
   * 2131952172, first_title 2131952173, four_title 2131952174, ongoing 2131952175, second_title
   * 2131952176 and third_title 2131952177. Adding one to plan_step_first_title therefore gives
   * plan_step_four_title, not the second step's field.
   */
  public static final int plan_step_completed = 2131952172;

  public static final int plan_step_first_title = 2131952173;

  public static final int plan_step_four_title = 2131952174;

  public static final int plan_step_ongoing = 2131952175;

  public static final int plan_step_second_title = 2131952176;

  public static final int plan_step_third_title = 2131952177;

  public static final int plan_step_upcoming = 2131952178;

  public static final int play_service_channel_id = 2131952182;

  public static final int please_connect_device = 2131952185;

  public static final int please_select_friend = 2131952187;

  public static final int plump = 2131952189;

  public static final int power = 2131952190;

  public static final int preparation_much_time = 2131952191;

  public static final int preparation_time = 2131952192;

  public static final int previous_plans = 2131952194;

  public static final int quick_start = 2131952202;

  public static final int ranking = 2131952207;

  public static final int ready = 2131952210;

  public static final int real_scene = 2131952211;

  public static final int record = 2131952213;

  public static final int record_daily = 2131952214;

  public static final int recovery = 2131952216;

  public static final int refuse_auto_pause = 2131952217;

  public static final int refuse_auto_stop = 2131952218;

  public static final int refuse_record_short_exercise = 2131952219;

  /**
   * resistance (2131952225) and resistance_data (2131952226) sit just below the first run's
   * result_ fields. average_resistance (2131951671), lower_resistance (2131952030),
   * sport_resistance (2131952289) and workout_desc_resistance (2131952418) are all separate
   * fields.
   */
  public static final int resistance = 2131952225;

  public static final int resistance_data = 2131952226;

  public static final int retry = 2131952235;

  public static final int review = 2131952236;

  public static final int rowing_machine = 2131952238;

  public static final int saturday = 2131952243;

  public static final int scenery = 2131952246;

  public static final int score = 2131952248;

  public static final int score_num = 2131952249;

  public static final int sessions = 2131952254;

  public static final int setting = 2131952255;

  public static final int shorter_calorie_detai = 2131952259;

  public static final int shorter_duration_detail = 2131952260;

  public static final int silver_ore = 2131952267;

  public static final int space_hunter = 2131952271;

  public static final int space_ranger = 2131952272;

  public static final int speed = 2131952273;

  public static final int speed_unit = 2131952274;

  public static final int sport_competition_only_invite_type = 2131952277;

  public static final int sport_competition_type = 2131952278;

  public static final int sport_create_room = 2131952279;

  public static final int sport_release_on = 2131952288;

  public static final int sport_smart_mode = 2131952290;

  public static final int sport_time_format = 2131952292;

  public static final int sport_whose_competition = 2131952293;

  public static final int stage = 2131952296;

  public static final int standard = 2131952297;

  public static final int start = 2131952299;

  public static final int start_download = 2131952301;

  public static final int start_download_now = 2131952302;

  public static final int start_match = 2131952303;

  public static final int step_pace = 2131952305;

  public static final int stride = 2131952308;

  public static final int stroke_length = 2131952309;

  public static final int stroke_rate = 2131952310;

  public static final int strokes = 2131952311;

  public static final int sunday = 2131952312;

  public static final int target = 2131952318;

  public static final int target_kcal = 2131952319;

  public static final int thin = 2131952322;

  public static final int third_party_apps = 2131952323;

  public static final int thursday = 2131952326;

  /**
   * time (2131952327), time_format (2131952328) and time_s (2131952329) are consecutive.
   * sport_time_format (2131952292) is a different field from time_format.
   */
  public static final int time = 2131952327;

  public static final int time_format = 2131952328;

  public static final int time_s = 2131952329;

  public static final int timed_automatic_end = 2131952330;

  public static final int timed_automatic_pause = 2131952331;

  public static final int times = 2131952332;

  public static final int toast_content_not_be_empty = 2131952335;

  public static final int toast_maximum_words = 2131952339;

  public static final int toast_name_not_be_empty = 2131952341;

  public static final int today = 2131952344;

  public static final int total_loss_kg = 2131952345;

  public static final int treadmill = 2131952347;

  public static final int tuesday = 2131952349;

  public static final int type_fitness = 2131952350;

  public static final int uncompleted = 2131952351;

  public static final int unit = 2131952352;

  public static final int unit_cm = 2131952355;

  public static final int unit_j = 2131952356;

  public static final int unit_kcal = 2131952357;

  public static final int unit_m = 2131952361;

  public static final int unit_n = 2131952363;

  public static final int unit_rpm = 2131952364;

  public static final int unit_s = 2131952365;

  public static final int unit_spm = 2131952366;

  public static final int unit_w = 2131952367;

  public static final int unplanned = 2131952369;

  public static final int users_custom_plans = 2131952401;

  /**
   * warning (2131952405), watt (2131952406) and wednesday (2131952407) fill the span between
   * wait_to_join (2131952404) and week (2131952408) of the first run.
   */
  public static final int warning = 2131952405;

  public static final int watt = 2131952406;

  public static final int wednesday = 2131952407;

  public static final int week_days_per_week = 2131952409;

  public static final int weight = 2131952410;

  public static final int weight_record = 2131952411;

  public static final int workout = 2131952414;

  public static final int workout_desc_and = 2131952415;

  public static final int workout_desc_at = 2131952416;

  public static final int workout_desc_incline = 2131952417;

  public static final int workout_desc_resistance = 2131952418;

  public static final int workout_desc_ride = 2131952419;

  public static final int workout_desc_row = 2131952420;

  public static final int workout_desc_rpm = 2131952421;

  public static final int workout_desc_run = 2131952422;

  public static final int workout_desc_speed = 2131952423;

  public static final int workout_desc_spm = 2131952424;

  /**
   * workout_desc_stroke (2131952425) is the largest value in the later run. It is still below the
   * first run's workout_name (2131952426), so the two runs stay interleaved to the end.
   */
  public static final int workout_desc_stroke = 2131952425;

  /**
   * This empty private constructor is the only constructor, so no code outside the class can
   * create an instance. The fields are used only through the class name.
   */
  private R$string() {}
}
