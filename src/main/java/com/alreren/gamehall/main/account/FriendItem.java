/*
 * Serializable data holder for one friend row that keeps the icon URL, nickname, user state and
 * grade as plain strings with no checks. FriendListAdapter reads the icon URL and nickname to fill
 * a row. Every field stays null until its setter is called.
 */
package com.alreren.gamehall.main.account;

import java.io.Serializable;

public class FriendItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String icon_url;
    private String nick_name;
    private String user_state;
    private String grade;

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickName(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUserState(String user_state) {
        this.user_state = user_state;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public String getNickName() {
        return nick_name;
    }

    public String getUserState() {
        return user_state;
    }

    public String getGrade() {
        return grade;
    }
}
