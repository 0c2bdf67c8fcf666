/*
 * Groups int color constants as static final fields, so javac copies each value into the classes
 * that use it, and a changed value reaches them only after they are recompiled. Several names here
 * also appear in DrawableResources with different values: background, black, blue, gray, orange,
 * white and yellow. Callers must therefore name the class to get the right one. The constants are
 * declared out of numeric order, and code refers to each one by name, so moving lines around
 * changes nothing.
 */
package com.alreren.gamehall.lanuch;

public final class ColorResources {

    public static final int background = 0x7f070003;

    public static final int background_down = 0x7f070011;

    /**
     * 主页
     */
    public static final int background_home_page = 0x7f070010;

    /**
     * 黑色
     */
    public static final int black = 0x7f070002;

    /**
     * 蓝色
     */
    public static final int blue = 0x7f070004;

    /**
     * 浅绿色
     */
    public static final int light_green = 0x7f070005;

    /**
     * 浅灰色
     */
    public static final int light_gray = 0x7f070006;

    /**
     * 橙色
     */
    public static final int orange = 0x7f070007;

    public static final int btn_font_color = 0x7f070009;

    public static final int font_color = 0x7f070008;

    public static final int dark_blue = 0x7f07000a;

    public static final int red = 0x7f07000b;

    /**
     * 灰色
     */
    public static final int gray = 0x7f07000c;

    /**
     * 宝石蓝
     */
    public static final int sapphire_blue = 0x7f07000d;

    /**
     * 高亮颜色
     */
    public static final int hight_light_color = 0x7f07000e;

    /**
     * 字体颜色
     */
    public static final int text_color = 0x7f07000f;

    public static final int transport = 0x7f070012;

    /**
     * 详情页背景色
     */
    public static final int detail = 0x7f070013;

    /**
     * 黄色
     */
    public static final int yellow = 0x7f070000;

    public static final int dark_yellow = 0x7f070014;

    /**
     * The vpi__ constants come in dark and light pairs, and each pair member has its own value, so
     * choosing a theme variant means choosing the matching field.
     */
    public static final int vpi__background_holo_dark = 0x7f070015;

    public static final int vpi__background_holo_light = 0x7f070016;

    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f070019;

    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f07001a;

    public static final int vpi__bright_foreground_holo_dark = 0x7f070017;

    public static final int vpi__bright_foreground_holo_light = 0x7f070018;

    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f07001b;

    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f07001c;

    public static final int vpi__dark_theme = 0x7f070020;

    public static final int vpi__light_theme = 0x7f070021;

    /**
     * 白色
     */
    public static final int white = 0x7f070001;

    /**
     * Default Footer Color
     */
    public static final int default_title_indicator_footer_color = 0x7f07001d;

    /**
     * Default Selected Color
     */
    public static final int default_title_indicator_selected_color = 0x7f07001e;

    /**
     * Default Title Text Color
     */
    public static final int default_title_indicator_text_color = 0x7f07001f;
}
