package com.alreren.gamehall.widget;

/**
 *index changed event
 */
public interface IndexListener {
    void onIndexChanged(int index);
}
