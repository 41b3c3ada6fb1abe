/*
 * Holds fixed int identifiers, each bound to a named string entry, so other code can refer to a
 * string by a constant instead of writing out the number.
 */
package skin.support.appcompat;

public final class R$string {
    /**
     * The private constructor keeps the class from being instantiated; it exists only for its
     * static fields.
     */
    private R$string() {
    }

    /**
     * These are compile-time constants, so code that reads them gets the number inlined; a change
     * here reaches callers only after they are rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131951618;
    public static final int abc_action_bar_up_description = 2131951619;
    public static final int abc_action_menu_overflow_description = 2131951620;
    public static final int abc_action_mode_done = 2131951621;
    public static final int abc_activity_chooser_view_see_all = 2131951622;
    public static final int abc_activitychooserview_choose_application = 2131951623;
    /**
     * The off and on entries are adjacent, differing by one.
     */
    public static final int abc_capital_off = 2131951624;
    public static final int abc_capital_on = 2131951625;
    /**
     * The shortcut label entries run in alphabetical order of name with consecutive values.
     */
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
    public static final int abc_toolbar_collapse_description = 2131951644;
    /**
     * The value jumps here instead of following on by one, so values are not contiguous across the
     * class.
     */
    public static final int app_name = 2131951660;
    public static final int search_menu_title = 2131952251;
    /**
     * Every constant in the class is distinct.
     */
    public static final int status_bar_notification_info_overflow = 2131952304;
}
