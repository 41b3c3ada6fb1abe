/*
 * Holds a fixed table of named int constants in the com.lxj.xpopup package, one public static
 * final field per name, with no methods and no instances. Callers read a field such as
 * R$dimen.tooltip_margin to get its int, and nothing here maps an int back to a name or checks
 * what it refers to. Each field is a compile-time constant, so javac copies its value into every
 * class that reads it, and an edit here reaches those callers only when they are compiled again.
 * The values rise strictly in declaration order, so no two are equal.
 */
package com.lxj.xpopup;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside and acts purely as a namespace for its 344 static fields. Java allows
 * a dollar sign in identifiers, and because this is a top-level class, source code must spell it
 * R$dimen rather than reach it as a member type of some class R.
 */
public final class R$dimen {
    /**
     * Each field from here to the end is a constant variable in the Java sense, so it can appear
     * in switch case labels and annotation values. Because the values are pairwise distinct, a
     * switch listing several of them never has clashing labels. Every literal is below 0x7fffffff,
     * so all values are positive ints and compare by sign and order as written.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07070a;
    /**
     * Neighbours here differ by exactly one (0x7f07070a, then 0x7f07070b). That spacing does not
     * hold across the whole table, as the jump to abc_switch_padding shows, so no code should rely
     * on it.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f07070b;
    public static final int abc_action_bar_default_height_material = 0x7f07070c;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07070d;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07070e;
    public static final int abc_action_bar_elevation_material = 0x7f07070f;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070710;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070711;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070712;
    public static final int abc_action_bar_stacked_max_height = 0x7f070713;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070714;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070715;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070716;
    public static final int abc_action_button_min_height_material = 0x7f070717;
    public static final int abc_action_button_min_width_material = 0x7f070718;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070719;
    public static final int abc_alert_dialog_button_bar_height = 0x7f07071a;
    public static final int abc_alert_dialog_button_dimen = 0x7f07071b;
    public static final int abc_button_inset_horizontal_material = 0x7f07071c;
    public static final int abc_button_inset_vertical_material = 0x7f07071d;
    public static final int abc_button_padding_horizontal_material = 0x7f07071e;
    public static final int abc_button_padding_vertical_material = 0x7f07071f;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070720;
    public static final int abc_config_prefDialogWidth = 0x7f070721;
    public static final int abc_control_corner_material = 0x7f070722;
    public static final int abc_control_inset_material = 0x7f070723;
    public static final int abc_control_padding_material = 0x7f070724;
    public static final int abc_dialog_corner_radius_material = 0x7f070725;
    public static final int abc_dialog_fixed_height_major = 0x7f070726;
    public static final int abc_dialog_fixed_height_minor = 0x7f070727;
    public static final int abc_dialog_fixed_width_major = 0x7f070728;
    public static final int abc_dialog_fixed_width_minor = 0x7f070729;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07072a;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f07072b;
    public static final int abc_dialog_min_width_major = 0x7f07072c;
    public static final int abc_dialog_min_width_minor = 0x7f07072d;
    public static final int abc_dialog_padding_material = 0x7f07072e;
    public static final int abc_dialog_padding_top_material = 0x7f07072f;
    public static final int abc_dialog_title_divider_material = 0x7f070730;
    public static final int abc_disabled_alpha_material_dark = 0x7f070731;
    public static final int abc_disabled_alpha_material_light = 0x7f070732;
    public static final int abc_dropdownitem_icon_width = 0x7f070733;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070734;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070735;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070736;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070737;
    public static final int abc_edit_text_inset_top_material = 0x7f070738;
    public static final int abc_floating_window_z = 0x7f070739;
    public static final int abc_list_item_height_large_material = 0x7f07073a;
    public static final int abc_list_item_height_material = 0x7f07073b;
    public static final int abc_list_item_height_small_material = 0x7f07073c;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07073d;
    public static final int abc_panel_menu_list_width = 0x7f07073e;
    public static final int abc_progress_bar_height_material = 0x7f07073f;
    public static final int abc_search_view_preferred_height = 0x7f070740;
    public static final int abc_search_view_preferred_width = 0x7f070741;
    public static final int abc_seekbar_track_background_height_material = 0x7f070742;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070743;
    public static final int abc_select_dialog_padding_start_material = 0x7f070744;
    /**
     * abc_switch_padding is 0x7f070748, four above the previous field's 0x7f070744. An id
     * therefore must not be derived from a neighbouring field by adding an offset; read each field
     * by its name.
     */
    public static final int abc_switch_padding = 0x7f070748;
    public static final int abc_text_size_body_1_material = 0x7f070749;
    public static final int abc_text_size_body_2_material = 0x7f07074a;
    public static final int abc_text_size_button_material = 0x7f07074b;
    public static final int abc_text_size_caption_material = 0x7f07074c;
    public static final int abc_text_size_display_1_material = 0x7f07074d;
    public static final int abc_text_size_display_2_material = 0x7f07074e;
    public static final int abc_text_size_display_3_material = 0x7f07074f;
    public static final int abc_text_size_display_4_material = 0x7f070750;
    public static final int abc_text_size_headline_material = 0x7f070751;
    public static final int abc_text_size_large_material = 0x7f070752;
    public static final int abc_text_size_medium_material = 0x7f070753;
    public static final int abc_text_size_menu_header_material = 0x7f070754;
    public static final int abc_text_size_menu_material = 0x7f070755;
    public static final int abc_text_size_small_material = 0x7f070756;
    public static final int abc_text_size_subhead_material = 0x7f070757;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070758;
    public static final int abc_text_size_title_material = 0x7f070759;
    public static final int abc_text_size_title_material_toolbar = 0x7f07075a;
    /**
     * action_bar_size follows the abc_ run directly at 0x7f07075b, one past
     * abc_text_size_title_material_toolbar at 0x7f07075a. The next field then skips ahead to
     * 0x7f07075e.
     */
    public static final int action_bar_size = 0x7f07075b;
    public static final int appcompat_dialog_background_inset = 0x7f07075e;
    /**
     * The three cardview_ fields are consecutive, 0x7f07076e to 0x7f070770. The preceding
     * appcompat_dialog_background_inset sits at 0x7f07075e, sixteen lower, so the two groups are
     * not adjacent in value.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07076e;
    public static final int cardview_default_elevation = 0x7f07076f;
    public static final int cardview_default_radius = 0x7f070770;
    public static final int compat_button_inset_horizontal_material = 0x7f070772;
    public static final int compat_button_inset_vertical_material = 0x7f070773;
    public static final int compat_button_padding_horizontal_material = 0x7f070774;
    public static final int compat_button_padding_vertical_material = 0x7f070775;
    public static final int compat_control_corner_material = 0x7f070776;
    public static final int compat_notification_large_icon_max_height = 0x7f070777;
    public static final int compat_notification_large_icon_max_width = 0x7f070778;
    /**
     * default_dimension stands alone at 0x7f07077c. It lies between
     * compat_notification_large_icon_max_width at 0x7f070778 and design_appbar_elevation at
     * 0x7f07077e, so neither neighbour can be reached from it by adding or subtracting one.
     */
    public static final int default_dimension = 0x7f07077c;
    public static final int design_appbar_elevation = 0x7f07077e;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07077f;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070780;
    public static final int design_bottom_navigation_active_text_size = 0x7f070781;
    public static final int design_bottom_navigation_elevation = 0x7f070782;
    public static final int design_bottom_navigation_height = 0x7f070783;
    public static final int design_bottom_navigation_icon_size = 0x7f070784;
    public static final int design_bottom_navigation_item_max_width = 0x7f070785;
    public static final int design_bottom_navigation_item_min_width = 0x7f070786;
    /**
     * design_bottom_navigation_margin is 0x7f070788, two above
     * design_bottom_navigation_item_min_width at 0x7f070786, which leaves a single hole inside an
     * otherwise consecutive design_ run.
     */
    public static final int design_bottom_navigation_margin = 0x7f070788;
    public static final int design_bottom_navigation_shadow_height = 0x7f070789;
    public static final int design_bottom_navigation_text_size = 0x7f07078a;
    public static final int design_bottom_sheet_elevation = 0x7f07078b;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07078c;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07078d;
    public static final int design_fab_border_width = 0x7f07078e;
    public static final int design_fab_elevation = 0x7f07078f;
    public static final int design_fab_image_size = 0x7f070790;
    public static final int design_fab_size_mini = 0x7f070791;
    public static final int design_fab_size_normal = 0x7f070792;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070793;
    public static final int design_fab_translation_z_pressed = 0x7f070794;
    public static final int design_navigation_elevation = 0x7f070795;
    public static final int design_navigation_icon_padding = 0x7f070796;
    public static final int design_navigation_icon_size = 0x7f070797;
    public static final int design_navigation_item_horizontal_padding = 0x7f070798;
    public static final int design_navigation_item_icon_padding = 0x7f070799;
    public static final int design_navigation_max_width = 0x7f07079a;
    public static final int design_navigation_padding_bottom = 0x7f07079b;
    public static final int design_navigation_separator_vertical_padding = 0x7f07079c;
    public static final int design_snackbar_action_inline_max_width = 0x7f07079d;
    public static final int design_snackbar_action_text_color_alpha = 0x7f07079e;
    public static final int design_snackbar_background_corner_radius = 0x7f07079f;
    public static final int design_snackbar_elevation = 0x7f0707a0;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0707a1;
    public static final int design_snackbar_max_width = 0x7f0707a2;
    public static final int design_snackbar_min_width = 0x7f0707a3;
    public static final int design_snackbar_padding_horizontal = 0x7f0707a4;
    public static final int design_snackbar_padding_vertical = 0x7f0707a5;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0707a6;
    public static final int design_snackbar_text_size = 0x7f0707a7;
    public static final int design_tab_max_width = 0x7f0707a8;
    public static final int design_tab_scrollable_min_width = 0x7f0707a9;
    public static final int design_tab_text_size = 0x7f0707aa;
    public static final int design_tab_text_size_2line = 0x7f0707ab;
    public static final int design_textinput_caption_translate_y = 0x7f0707ac;
    /**
     * Fields whose names contain alpha, such as disabled_alpha_material_dark, are declared as
     * plain ints like every other field. This class holds only that int and supplies no fraction
     * or float itself.
     */
    public static final int disabled_alpha_material_dark = 0x7f0707ad;
    public static final int disabled_alpha_material_light = 0x7f0707ae;
    /**
     * fastscroll_default_thickness is 0x7f0707ba, twelve above disabled_alpha_material_light at
     * 0x7f0707ae. From here the three fastscroll_ fields, the highlight_ and hint_ fields and the
     * three item_touch_helper_ fields run consecutively up to 0x7f0707c6.
     */
    public static final int fastscroll_default_thickness = 0x7f0707ba;
    public static final int fastscroll_margin = 0x7f0707bb;
    public static final int fastscroll_minimum_range = 0x7f0707bc;
    public static final int highlight_alpha_material_colored = 0x7f0707bd;
    public static final int highlight_alpha_material_dark = 0x7f0707be;
    public static final int highlight_alpha_material_light = 0x7f0707bf;
    public static final int hint_alpha_material_dark = 0x7f0707c0;
    public static final int hint_alpha_material_light = 0x7f0707c1;
    public static final int hint_pressed_alpha_material_dark = 0x7f0707c2;
    public static final int hint_pressed_alpha_material_light = 0x7f0707c3;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0707c4;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0707c5;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0707c6;
    /**
     * material_emphasis_disabled jumps to 0x7f0707d6 from 0x7f0707c6, a step of sixteen. Value
     * order follows declaration order throughout, but with holes that code must not fill by
     * arithmetic.
     */
    public static final int material_emphasis_disabled = 0x7f0707d6;
    public static final int material_emphasis_high_type = 0x7f0707d7;
    public static final int material_emphasis_medium = 0x7f0707d8;
    /**
     * material_text_view_test_line_height and its _override sibling are consecutive at 0x7f0707e3
     * and 0x7f0707e4. Both come after a gap of eleven from material_emphasis_medium at 0x7f0707d8.
     */
    public static final int material_text_view_test_line_height = 0x7f0707e3;
    public static final int material_text_view_test_line_height_override = 0x7f0707e4;
    /**
     * The mtrl_ run spans 0x7f0707e6 up to 0x7f07089c, with holes at 0x7f0707f0-0x7f0707f1,
     * 0x7f070809, 0x7f070810, 0x7f07086b-0x7f070878 and 0x7f07088a-0x7f07088b. A range test over
     * this block would therefore accept values that match none of its fields.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0707e6;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0707e7;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0707e8;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0707e9;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0707ea;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0707eb;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0707ec;
    public static final int mtrl_badge_radius = 0x7f0707ed;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0707ee;
    public static final int mtrl_badge_text_size = 0x7f0707ef;
    public static final int mtrl_badge_with_text_radius = 0x7f0707f2;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode keeps its mixed-case spelling. Java field names are
     * case-sensitive, so any lookup of this field by its name string must match that spelling
     * exactly.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0707f3;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0707f4;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0707f5;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0707f6;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0707f7;
    public static final int mtrl_bottomappbar_height = 0x7f0707f8;
    public static final int mtrl_btn_corner_radius = 0x7f0707f9;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0707fa;
    public static final int mtrl_btn_disabled_elevation = 0x7f0707fb;
    public static final int mtrl_btn_disabled_z = 0x7f0707fc;
    public static final int mtrl_btn_elevation = 0x7f0707fd;
    public static final int mtrl_btn_focused_z = 0x7f0707fe;
    public static final int mtrl_btn_hovered_z = 0x7f0707ff;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070800;
    public static final int mtrl_btn_icon_padding = 0x7f070801;
    public static final int mtrl_btn_inset = 0x7f070802;
    public static final int mtrl_btn_letter_spacing = 0x7f070803;
    public static final int mtrl_btn_padding_bottom = 0x7f070804;
    public static final int mtrl_btn_padding_left = 0x7f070805;
    public static final int mtrl_btn_padding_right = 0x7f070806;
    public static final int mtrl_btn_padding_top = 0x7f070807;
    public static final int mtrl_btn_pressed_z = 0x7f070808;
    public static final int mtrl_btn_stroke_size = 0x7f07080a;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f07080b;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f07080c;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f07080d;
    public static final int mtrl_btn_text_size = 0x7f07080e;
    public static final int mtrl_btn_z = 0x7f07080f;
    /**
     * The mtrl_calendar_ fields form one consecutive block of 41 values, 0x7f070811 to 0x7f070839,
     * one value per field in declaration order.
     */
    public static final int mtrl_calendar_action_height = 0x7f070811;
    public static final int mtrl_calendar_action_padding = 0x7f070812;
    public static final int mtrl_calendar_bottom_padding = 0x7f070813;
    public static final int mtrl_calendar_content_padding = 0x7f070814;
    public static final int mtrl_calendar_day_corner = 0x7f070815;
    public static final int mtrl_calendar_day_height = 0x7f070816;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f070817;
    public static final int mtrl_calendar_day_today_stroke = 0x7f070818;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f070819;
    public static final int mtrl_calendar_day_width = 0x7f07081a;
    public static final int mtrl_calendar_days_of_week_height = 0x7f07081b;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f07081c;
    public static final int mtrl_calendar_header_content_padding = 0x7f07081d;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07081e;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f07081f;
    public static final int mtrl_calendar_header_height = 0x7f070820;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f070821;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070822;
    public static final int mtrl_calendar_header_text_padding = 0x7f070823;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070824;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070825;
    public static final int mtrl_calendar_landscape_header_width = 0x7f070826;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070827;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f070828;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f070829;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07082a;
    public static final int mtrl_calendar_navigation_height = 0x7f07082b;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f07082c;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07082d;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07082e;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07082f;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070830;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070831;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070832;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070833;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070834;
    public static final int mtrl_calendar_year_corner = 0x7f070835;
    public static final int mtrl_calendar_year_height = 0x7f070836;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f070837;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f070838;
    public static final int mtrl_calendar_year_width = 0x7f070839;
    public static final int mtrl_card_checked_icon_margin = 0x7f07083a;
    public static final int mtrl_card_checked_icon_size = 0x7f07083b;
    public static final int mtrl_card_corner_radius = 0x7f07083c;
    public static final int mtrl_card_dragged_z = 0x7f07083d;
    public static final int mtrl_card_elevation = 0x7f07083e;
    public static final int mtrl_card_spacing = 0x7f07083f;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070840;
    public static final int mtrl_chip_text_size = 0x7f070841;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f070842;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070843;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070844;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070845;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070846;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070847;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070848;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070849;
    public static final int mtrl_extended_fab_elevation = 0x7f07084a;
    public static final int mtrl_extended_fab_end_padding = 0x7f07084b;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f07084c;
    public static final int mtrl_extended_fab_icon_size = 0x7f07084d;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07084e;
    public static final int mtrl_extended_fab_min_height = 0x7f07084f;
    public static final int mtrl_extended_fab_min_width = 0x7f070850;
    public static final int mtrl_extended_fab_start_padding = 0x7f070851;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070852;
    public static final int mtrl_extended_fab_top_padding = 0x7f070853;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070854;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070855;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070856;
    public static final int mtrl_fab_elevation = 0x7f070857;
    public static final int mtrl_fab_min_touch_target = 0x7f070858;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070859;
    public static final int mtrl_fab_translation_z_pressed = 0x7f07085a;
    public static final int mtrl_high_ripple_default_alpha = 0x7f07085b;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f07085c;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07085d;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f07085e;
    public static final int mtrl_large_touch_target = 0x7f07085f;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070860;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070861;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070862;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070863;
    public static final int mtrl_min_touch_target_size = 0x7f070864;
    public static final int mtrl_navigation_elevation = 0x7f070865;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070866;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070867;
    public static final int mtrl_navigation_item_icon_size = 0x7f070868;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070869;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07086a;
    /**
     * mtrl_shape_corner_size_large_component is 0x7f070879, fifteen above
     * mtrl_navigation_item_shape_vertical_margin at 0x7f07086a. This is the widest hole inside the
     * mtrl_ run.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f070879;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f07087a;
    public static final int mtrl_shape_corner_size_small_component = 0x7f07087b;
    public static final int mtrl_slider_halo_radius = 0x7f07087c;
    public static final int mtrl_slider_label_padding = 0x7f07087d;
    public static final int mtrl_slider_label_radius = 0x7f07087e;
    public static final int mtrl_slider_label_square_side = 0x7f07087f;
    public static final int mtrl_slider_thumb_elevation = 0x7f070880;
    public static final int mtrl_slider_thumb_radius = 0x7f070881;
    public static final int mtrl_slider_track_height = 0x7f070882;
    public static final int mtrl_slider_track_side_padding = 0x7f070883;
    public static final int mtrl_slider_track_top = 0x7f070884;
    public static final int mtrl_slider_widget_height = 0x7f070885;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070886;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070887;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070888;
    public static final int mtrl_snackbar_margin = 0x7f070889;
    public static final int mtrl_switch_thumb_elevation = 0x7f07088c;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07088d;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07088e;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07088f;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070890;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070891;
    public static final int mtrl_textinput_counter_margin_start = 0x7f070892;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070893;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070894;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070895;
    public static final int mtrl_toolbar_default_height = 0x7f070896;
    /**
     * The mtrl_tooltip_ fields use mixed case (arrowSize, cornerSize, minHeight, minWidth), unlike
     * the snake_case tooltip_ fields at the end of the table. Both spellings are distinct
     * identifiers and must be written exactly as declared.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f070897;
    public static final int mtrl_tooltip_cornerSize = 0x7f070898;
    public static final int mtrl_tooltip_minHeight = 0x7f070899;
    public static final int mtrl_tooltip_minWidth = 0x7f07089a;
    public static final int mtrl_tooltip_padding = 0x7f07089b;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07089c;
    /**
     * The notification_ fields are consecutive from 0x7f07089d to 0x7f0708ab, fifteen values with
     * no holes, and they follow the last mtrl_ field directly.
     */
    public static final int notification_action_icon_size = 0x7f07089d;
    public static final int notification_action_text_size = 0x7f07089e;
    public static final int notification_big_circle_margin = 0x7f07089f;
    public static final int notification_content_margin_start = 0x7f0708a0;
    public static final int notification_large_icon_height = 0x7f0708a1;
    public static final int notification_large_icon_width = 0x7f0708a2;
    public static final int notification_main_column_padding_top = 0x7f0708a3;
    public static final int notification_media_narrow_margin = 0x7f0708a4;
    public static final int notification_right_icon_size = 0x7f0708a5;
    public static final int notification_right_side_padding_top = 0x7f0708a6;
    public static final int notification_small_icon_background_padding = 0x7f0708a7;
    public static final int notification_small_icon_size_as_large = 0x7f0708a8;
    public static final int notification_subtext_size = 0x7f0708a9;
    public static final int notification_top_pad = 0x7f0708aa;
    public static final int notification_top_pad_large_text = 0x7f0708ab;
    /**
     * test_mtrl_calendar_day_cornerSize sits at 0x7f07094c, 161 above
     * notification_top_pad_large_text at 0x7f0708ab. This is the largest step between neighbours
     * anywhere in the table.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f07094c;
    /**
     * The tooltip_ fields close the table as a consecutive block of eight values, 0x7f07096c
     * through 0x7f070973. The block starts 32 above the previous field.
     */
    public static final int tooltip_corner_radius = 0x7f07096c;
    public static final int tooltip_horizontal_padding = 0x7f07096d;
    public static final int tooltip_margin = 0x7f07096e;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07096f;
    public static final int tooltip_precise_anchor_threshold = 0x7f070970;
    public static final int tooltip_vertical_padding = 0x7f070971;
    public static final int tooltip_y_offset_non_touch = 0x7f070972;
    /**
     * tooltip_y_offset_touch holds the largest value, 0x7f070973, and
     * abc_action_bar_content_inset_material the smallest, 0x7f07070a. Every field lies within that
     * range.
     */
    public static final int tooltip_y_offset_touch = 0x7f070973;

    /**
     * The private constructor blocks instantiation from outside. The class has no instance fields
     * or methods, so an instance would carry nothing, and all use goes through the static fields.
     */
    private R$dimen() {}
}
