/*
 * Lists int constants for indicator attributes, compiled into callers as static final values. The
 * declaration order does not follow the values: UseReflection holds the lowest value yet is
 * declared near the end, and footerLineHeight, footerIndicatorStyle and footerIndicatorHeight
 * appear out of numeric order. Code must therefore refer to the fields by name, not by position.
 */
package com.alreren.gamehall.lanuch;

public final class IndicatorAttrs {

    public static final int Items = 0x7f010001;

    public static final int SelectedItem = 0x7f010002;

    public static final int maxTheta = 0x7f010003;

    public static final int minQuantity = 0x7f010004;

    public static final int maxQuantity = 0x7f010005;

    public static final int Names = 0x7f010006;

    /**
     * VPITitlePageIndicator Style
     */
    public static final int vpiTitlePageIndicatorStyle = 0x7f010007;

    public static final int centered = 0x7f010008;

    public static final int selectedColor = 0x7f010009;

    public static final int strokeWidth = 0x7f01000a;

    public static final int unselectedColor = 0x7f01000b;

    public static final int UseReflection = 0x7f010000;

    public static final int clipPadding = 0x7f01000c;

    public static final int footerColor = 0x7f01000d;

    public static final int footerIndicatorHeight = 0x7f010010;

    public static final int footerIndicatorStyle = 0x7f01000f;

    public static final int footerIndicatorUnderlinePadding = 0x7f010011;

    public static final int footerLineHeight = 0x7f01000e;

    public static final int footerPadding = 0x7f010012;

    public static final int selectedBold = 0x7f010013;

    public static final int titlePadding = 0x7f010014;

    public static final int topPadding = 0x7f010015;
}
