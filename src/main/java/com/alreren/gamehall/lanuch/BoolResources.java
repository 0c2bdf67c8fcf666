/*
 * Holds one int constant, which javac copies into every class that reads it.
 */
package com.alreren.gamehall.lanuch;

public final class BoolResources {

    /**
     * Default Selected Bold
     */
    public static final int default_title_indicator_selected_bold = 0x7f0c0000;
}
