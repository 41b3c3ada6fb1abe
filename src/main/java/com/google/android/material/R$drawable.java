/*
 * Holds integer IDs for drawable resources as public static final int fields, one per named
 * drawable, and code hands them to resource lookups. Most fields are set where they are declared.
 * Some are declared blank and set in the static initializer at the end of the class, and those are
 * only filled when the class is initialized. The class holds no other state and cannot be
 * instantiated, so callers only read these fields through the class name.
 */
package com.google.android.material;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated. Every field is static, and the values in this class all share the upper half
 * 0x7f08.
 */
public final class R$drawable {
  /**
   * Fields with an initializer are compile-time constants, so the compiler inlines these values
   * into any code that uses them. Changing a value here has no effect on already-compiled callers
   * until they are rebuilt. Across the whole class the values rise in the same order as the
   * alphabetical field names, for example 0x7f08010c here, then 0x7f08010d and 0x7f08010e below.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08010c;

  public static final int abc_action_bar_item_background_material = 0x7f08010d;

  public static final int abc_btn_borderless_material = 0x7f08010e;

  public static final int abc_btn_check_material = 0x7f08010f;

  public static final int abc_btn_check_material_anim = 0x7f080110;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080111;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080112;

  public static final int abc_btn_colored_material = 0x7f080113;

  public static final int abc_btn_default_mtrl_shape = 0x7f080114;

  public static final int abc_btn_radio_material = 0x7f080115;

  public static final int abc_btn_radio_material_anim = 0x7f080116;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080117;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080118;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080119;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08011a;

  public static final int abc_cab_background_internal_bg = 0x7f08011b;

  public static final int abc_cab_background_top_material = 0x7f08011c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08011d;

  public static final int abc_control_background_material = 0x7f08011e;

  public static final int abc_dialog_material_background = 0x7f08011f;

  public static final int abc_edit_text_material = 0x7f080120;

  public static final int abc_ic_ab_back_material = 0x7f080121;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080122;

  public static final int abc_ic_clear_material = 0x7f080123;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080124;

  public static final int abc_ic_go_search_api_material = 0x7f080125;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080126;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080127;

  public static final int abc_ic_menu_overflow_material = 0x7f080128;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080129;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08012a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08012b;

  public static final int abc_ic_search_api_material = 0x7f08012c;

  public static final int abc_ic_voice_search_api_material = 0x7f08012d;

  public static final int abc_item_background_holo_dark = 0x7f08012e;

  public static final int abc_item_background_holo_light = 0x7f08012f;

  public static final int abc_list_divider_material = 0x7f080130;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080131;

  public static final int abc_list_focused_holo = 0x7f080132;

  public static final int abc_list_longpressed_holo = 0x7f080133;

  public static final int abc_list_pressed_holo_dark = 0x7f080134;

  public static final int abc_list_pressed_holo_light = 0x7f080135;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080136;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080137;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080138;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080139;

  public static final int abc_list_selector_holo_dark = 0x7f08013a;

  public static final int abc_list_selector_holo_light = 0x7f08013b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08013c;

  public static final int abc_popup_background_mtrl_mult = 0x7f08013d;

  public static final int abc_ratingbar_indicator_material = 0x7f08013e;

  public static final int abc_ratingbar_material = 0x7f08013f;

  public static final int abc_ratingbar_small_material = 0x7f080140;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080141;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080142;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080143;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080144;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080145;

  public static final int abc_seekbar_thumb_material = 0x7f080146;

  public static final int abc_seekbar_tick_mark_material = 0x7f080147;

  public static final int abc_seekbar_track_material = 0x7f080148;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080149;

  public static final int abc_spinner_textfield_background_material = 0x7f08014a;

  /**
   * The sequence is not dense: it jumps from 0x7f08014a on the field above to 0x7f08014d here.
   * Code should not derive one ID by adding an offset to another.
   */
  public static final int abc_switch_thumb_material = 0x7f08014d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08014e;

  public static final int abc_tab_indicator_material = 0x7f08014f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080150;

  public static final int abc_text_cursor_material = 0x7f080151;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080155;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080156;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080157;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080158;

  public static final int abc_textfield_search_material = 0x7f080159;

  public static final int abc_vector_test = 0x7f08015a;

  /**
   * These two neighbouring IDs are used as separate values; nothing in this class ties one to the
   * other.
   */
  public static final int avd_hide_password = 0x7f08015b;

  public static final int avd_show_password = 0x7f08015c;

  /**
   * After avd_show_password at 0x7f08015c, the order continues here at 0x7f080178, so alphabetical
   * order holds even across gaps.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080178;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080179;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08017a;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017b;

  public static final int btn_radio_off_mtrl = 0x7f08017c;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08017d;

  public static final int btn_radio_on_mtrl = 0x7f08017e;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08017f;

  /**
   * A blank final with no initializer is not a constant expression, so it cannot appear as a case
   * label in a switch. Callers read its value at run time, which triggers class initialization.
   * Its value, 0x7f0801b2, comes from the static block and fits between its neighbours 0x7f08017f
   * and 0x7f0801b3.
   */
  public static final int design_bottom_navigation_item_background;

  public static final int design_fab_background = 0x7f0801b3;

  public static final int design_ic_visibility = 0x7f0801b4;

  public static final int design_ic_visibility_off = 0x7f0801b5;

  /**
   * Also a blank final; the static block sets it to 0x7f0801b6, between design_ic_visibility_off
   * at 0x7f0801b5 and design_snackbar_background at 0x7f0801b7.
   */
  public static final int design_password_eye;

  public static final int design_snackbar_background = 0x7f0801b7;

  /**
   * From here the IDs jump to 0x7f080230 and later to 0x7f080257, so consecutive fields here can
   * be far apart in value.
   */
  public static final int ic_clock_black_24dp = 0x7f080230;

  public static final int ic_keyboard_black_24dp = 0x7f080257;

  public static final int ic_mtrl_checked_circle = 0x7f080260;

  public static final int ic_mtrl_chip_checked_black = 0x7f080261;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080262;

  public static final int ic_mtrl_chip_close_circle = 0x7f080263;

  public static final int material_cursor_drawable = 0x7f0802ad;

  /**
   * Set in the static block to 0x7f0802ae, placed between material_cursor_drawable at 0x7f0802ad
   * and material_ic_clear_black_24dp at 0x7f0802af.
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp = 0x7f0802af;

  /**
   * Set in the static block to 0x7f0802b0, filling the slot between 0x7f0802af and 0x7f0802b1.
   */
  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802b1;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802b2;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802b3;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802b4;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802b5;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802b6;

  public static final int mtrl_dialog_background = 0x7f0802c1;

  /**
   * Set in the static block to 0x7f0802c2, between mtrl_dialog_background and
   * mtrl_ic_arrow_drop_down.
   */
  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0802c3;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0802c4;

  /**
   * Set in the static block to 0x7f0802c5, between mtrl_ic_arrow_drop_up at 0x7f0802c4 and
   * mtrl_ic_error at 0x7f0802c6.
   */
  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_error = 0x7f0802c6;

  public static final int mtrl_popupmenu_background = 0x7f0802c7;

  public static final int mtrl_popupmenu_background_dark = 0x7f0802c8;

  public static final int mtrl_tabs_default_indicator = 0x7f0802c9;

  /**
   * Set in the static block to 0x7f0802ca, right after mtrl_tabs_default_indicator at 0x7f0802c9.
   */
  public static final int navigation_empty_icon;

  public static final int notification_action_background = 0x7f0802cb;

  public static final int notification_bg = 0x7f0802cc;

  public static final int notification_bg_low = 0x7f0802cd;

  public static final int notification_bg_low_normal = 0x7f0802ce;

  public static final int notification_bg_low_pressed = 0x7f0802cf;

  public static final int notification_bg_normal = 0x7f0802d0;

  public static final int notification_bg_normal_pressed = 0x7f0802d1;

  public static final int notification_icon_background = 0x7f0802d2;

  public static final int notification_template_icon_bg = 0x7f0802d3;

  public static final int notification_template_icon_low_bg = 0x7f0802d4;

  public static final int notification_tile_bg = 0x7f0802d5;

  public static final int notify_panel_notification_icon_bg = 0x7f0802d6;

  /**
   * Values jump again, from 0x7f0802d6 to 0x7f0804b6 here, and the two tooltip IDs that follow are
   * not adjacent to it either.
   */
  public static final int test_custom_background = 0x7f0804b6;

  public static final int tooltip_frame_dark = 0x7f0804b8;

  public static final int tooltip_frame_light = 0x7f0804b9;

  static {
    // Each blank final field above is assigned exactly once here, as Java requires, or the class
    // would not compile. Every assigned value lands in the slot left open between its alphabetical
    // neighbours, so the full set of IDs stays in ascending name order. Until this block runs,
    // these fields are not yet set. If one were turned into a declared constant, the compiler
    // would begin inlining it into callers.
    design_bottom_navigation_item_background = 0x7f0801b2;
    design_password_eye = 0x7f0801b6;
    material_ic_calendar_black_24dp = 0x7f0802ae;
    material_ic_edit_black_24dp = 0x7f0802b0;
    mtrl_dropdown_arrow = 0x7f0802c2;
    mtrl_ic_cancel = 0x7f0802c5;
    navigation_empty_icon = 0x7f0802ca;
  }

  /**
   * Private and empty, so instances can be created neither outside the class nor by accident
   * inside it.
   */
  private R$drawable() {
  }
}
