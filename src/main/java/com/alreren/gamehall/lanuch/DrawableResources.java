/*
 * Collects int drawable constants as static final fields, so each value is compiled into every
 * class that reads it, and a change needs those classes rebuilt. Code refers to the fields by name
 * only. Their declaration order does not follow their values, and the groupings noted below go by
 * name, not by number. Names such as background, black, white and yellow repeat fields of
 * ColorResources with different values, so static imports of both classes would clash, and callers
 * should qualify each name with its class.
 */
package com.alreren.gamehall.lanuch;

public final class DrawableResources {

    /**
     * This background is a different constant from ColorResources.background, so taking the field
     * from the wrong class passes a different value.
     */
    public static final int background = 0x7f020094;

    public static final int detail_tab_normal = 0x7f020033;

    public static final int lr_left = 0x7f02004e;

    public static final int lr_right = 0x7f02004f;

    public static final int right_boult = 0x7f02005e;
	/**
     * 获焦
     */
    public static final int background_focus = 0x7f020004;

    /**
     * 黑色
     */
    public static final int black = 0x7f02008d;

    /**
     * 蓝色
     */
    public static final int blue = 0x7f02008f;

    /**
     * 灰色
     */
    public static final int gray = 0x7f02008e;

    /**
     * 橙色
     */
    public static final int orange = 0x7f020092;

    /**
     * 白色
     */
    public static final int white = 0x7f02008b;

    /**
     * Custom Tab Indicator Focused
     */
    public static final int custom_tab_indicator_focused = 0x7f02002b;

    /**
     * Custom Tab Indicator Selected
     */
    public static final int custom_tab_indicator_selected = 0x7f02002c;

    /**
     * Custom Tab Indicator Selected Pressed
     */
    public static final int custom_tab_indicator_selected_pressed = 0x7f02002d;

    /**
     * Custom Tab Indicator Unselected
     */
    public static final int custom_tab_indicator_unselected = 0x7f02002e;

    /**
     * Custom Tab Indicator Unselected Focused
     */
    public static final int custom_tab_indicator_unselected_focused = 0x7f02002f;

    /**
     * Custom Tab Indicator Unselected Pressed
     */
    public static final int custom_tab_indicator_unselected_pressed = 0x7f020030;

    public static final int indicator_bg = 0x7f020040;

    public static final int market_radio_bottom = 0x7f020052;

    public static final int slider_1 = 0x7f020071;

    public static final int update = 0x7f02007b;

    /**
     * The vpi__tab entries cover selected and unselected states, each with plain, focused and
     * pressed variants: six fields with six distinct values, plus vpi__tab_indicator itself.
     */
    public static final int vpi__tab_indicator = 0x7f02007e;

    public static final int vpi__tab_selected_focused_holo = 0x7f02007f;

    public static final int vpi__tab_selected_holo = 0x7f020080;

    public static final int vpi__tab_selected_pressed_holo = 0x7f020081;

    public static final int vpi__tab_unselected_focused_holo = 0x7f020082;

    public static final int vpi__tab_unselected_holo = 0x7f020083;

    public static final int vpi__tab_unselected_pressed_holo = 0x7f020084;

    /**
     * translucent, transparent and transparent_full are three distinct values, so code needing one
     * of them must pick it by its exact name.
     */
    public static final int translucent = 0x7f02008c;
	public static final int transparent = 0x7f02008a;

    public static final int apk_icon_background = 0x7f020000;
    public static final int back_n = 0x7f020001;
    public static final int back_s = 0x7f020002;
    public static final int back_selector = 0x7f020003;
    public static final int bg_edittext = 0x7f020005;
    public static final int bg_edittext_focused = 0x7f020006;
    public static final int bg_edittext_normal = 0x7f020007;
    /**
     * The bottom_* entries form normal, pressed and selector triples for app, focus, manage, more
     * and personal, and each triple takes consecutive values. bottom_bg sits between the app and
     * focus triples but belongs to neither.
     */
    public static final int bottom_app_normal = 0x7f020008;
    public static final int bottom_app_pressed = 0x7f020009;
    public static final int bottom_app_selector = 0x7f02000a;
    public static final int bottom_bg = 0x7f02000b;
    public static final int bottom_focus_normal = 0x7f02000c;
    public static final int bottom_focus_pressed = 0x7f02000d;
    public static final int bottom_focus_selector = 0x7f02000e;
    public static final int bottom_manage_normal = 0x7f02000f;
    public static final int bottom_manage_pressed = 0x7f020010;
    public static final int bottom_manage_selector = 0x7f020011;
    public static final int bottom_more_normal = 0x7f020012;
    public static final int bottom_more_pressed = 0x7f020013;
    public static final int bottom_more_selector = 0x7f020014;
    public static final int bottom_personal_normal = 0x7f020015;
    public static final int bottom_personal_pressed = 0x7f020016;
    public static final int bottom_personal_selector = 0x7f020017;
    public static final int button_normal = 0x7f020018;
    public static final int button_selector = 0x7f020019;
    public static final int button_touch = 0x7f02001a;
    /**
     * category_37 through category_49 are thirteen fields whose values rise by one with each
     * suffix; for example, category_40 is three above category_37.
     */
    public static final int category_37 = 0x7f02001b;
    public static final int category_38 = 0x7f02001c;
    public static final int category_39 = 0x7f02001d;
    public static final int category_40 = 0x7f02001e;
    public static final int category_41 = 0x7f02001f;
    public static final int category_42 = 0x7f020020;
    public static final int category_43 = 0x7f020021;
    public static final int category_44 = 0x7f020022;
    public static final int category_45 = 0x7f020023;
    public static final int category_46 = 0x7f020024;
    public static final int category_47 = 0x7f020025;
    public static final int category_48 = 0x7f020026;
    public static final int category_49 = 0x7f020027;
    public static final int checkbox_false = 0x7f020028;
    public static final int checkbox_true = 0x7f020029;
    public static final int connect_bg = 0x7f02002a;
    public static final int detail_power_expand = 0x7f020031;
    public static final int detail_power_shrink = 0x7f020032;
    public static final int edit_text_select = 0x7f020034;
    public static final int feed_bg = 0x7f020035;
    public static final int feed_edit = 0x7f020036;
    public static final int game_adv_default = 0x7f020037;
    public static final int gray_white = 0x7f020091;
    public static final int home_page_score_half_icon = 0x7f020038;
    public static final int home_page_score_icon = 0x7f020039;
    public static final int home_page_user_icon = 0x7f02003a;
    /**
     * ic_delete_normal, ic_delete_pressed and ic_delete_selector form another triple with
     * consecutive values. The same holds for the search_history_delete, search_icon and top_search
     * triples further down.
     */
    public static final int ic_delete_normal = 0x7f02003b;
    public static final int ic_delete_pressed = 0x7f02003c;
    public static final int ic_delete_selector = 0x7f02003d;
    public static final int icon = 0x7f02003e;
    public static final int icon_frame = 0x7f02003f;
    public static final int info = 0x7f020041;
    public static final int infoicon = 0x7f020042;
    public static final int left_1 = 0x7f020043;
    public static final int left_2 = 0x7f020044;
    public static final int list_background_n = 0x7f020045;
    public static final int list_background_s = 0x7f020046;
    public static final int list_divider = 0x7f020047;
    public static final int list_item_background_selector = 0x7f020048;
    public static final int loading = 0x7f020049;
    public static final int loading_selector = 0x7f02004a;
    public static final int loadingimage = 0x7f02004b;
    public static final int login_regist_chekcbox = 0x7f02004c;
    public static final int login_splite_img = 0x7f02004d;
    public static final int main_bg = 0x7f020050;
    public static final int main_menu_press = 0x7f020051;
    /**
     * The five more_*_1 entries take consecutive values in the order they are declared.
     */
    public static final int more_active_1 = 0x7f020053;
    public static final int more_check_ud_1 = 0x7f020054;
    public static final int more_connect_1 = 0x7f020055;
    public static final int more_feedback_1 = 0x7f020056;
    public static final int more_recharge_1 = 0x7f020057;
    public static final int qq = 0x7f020058;
    public static final int radio_select = 0x7f020059;
    public static final int regist_has_account = 0x7f02005a;
    public static final int regist_icon = 0x7f02005b;
    public static final int right_1 = 0x7f02005c;
    public static final int right_2 = 0x7f02005d;
    public static final int search_bg = 0x7f02005f;
    public static final int search_content_bg = 0x7f020060;
    public static final int search_history_delete_normal = 0x7f020061;
    public static final int search_history_delete_pressed = 0x7f020062;
    public static final int search_history_delete_selector = 0x7f020063;
    public static final int search_icon_normal = 0x7f020064;
    public static final int search_icon_pressed = 0x7f020065;
    public static final int search_icon_selector = 0x7f020066;
    /**
     * search_tab_left and search_tab_right each have a base field followed by normal, pressed and
     * selected variants, giving four consecutive values per side.
     */
    public static final int search_tab_left = 0x7f020067;
    public static final int search_tab_left_normal = 0x7f020068;
    public static final int search_tab_left_pressed = 0x7f020069;
    public static final int search_tab_left_selected = 0x7f02006a;
    public static final int search_tab_right = 0x7f02006b;
    public static final int search_tab_right_normal = 0x7f02006c;
    public static final int search_tab_right_pressed = 0x7f02006d;
    public static final int search_tab_right_selected = 0x7f02006e;
    public static final int sina = 0x7f02006f;
    public static final int slide_line = 0x7f020070;
    public static final int textfield_default = 0x7f020072;
    public static final int textfield_disabled = 0x7f020073;
    public static final int textview_background_selector = 0x7f020074;
    public static final int tip = 0x7f020075;
    public static final int tip_split = 0x7f020076;
    public static final int title_bg = 0x7f020077;
    public static final int top_search_normal = 0x7f020078;
    public static final int top_search_pressed = 0x7f020079;
    public static final int top_search_selector = 0x7f02007a;
    public static final int transparent_full = 0x7f020093;
    public static final int update_bt_bg = 0x7f02007c;
    public static final int uptip_bg = 0x7f02007d;
    /**
     * webview_title_left, webview_title_middle and webview_title_right are three consecutive
     * values.
     */
    public static final int webview_title_left = 0x7f020085;
    public static final int webview_title_middle = 0x7f020086;
    public static final int webview_title_right = 0x7f020087;
    public static final int welcome_blackgound = 0x7f020088;
    public static final int welcome_blackgound_l = 0x7f020089;
    public static final int yellow = 0x7f020090;

}
