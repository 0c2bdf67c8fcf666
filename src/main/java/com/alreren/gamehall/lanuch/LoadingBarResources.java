/*
 * Holds a single int constant, which javac inlines into every class that reads it.
 */
package com.alreren.gamehall.lanuch;

public final class LoadingBarResources {

    /**
     * LoadingBar
     */
    public static final int loadingbar = 0x7f040000;

}
