/*
 * Callback for a login attempt, reporting success or failure with no data.
 */
package com.alreren.gamehall.main.account;

public interface LoginListener {
    void onSuccess();

    void onFailure();
}
