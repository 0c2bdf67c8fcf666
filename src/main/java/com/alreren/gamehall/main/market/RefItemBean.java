/*
 * Serializable name, icon URL and softId of one related game. It is filled from a GameItem's
 * gameName, iconUrl and softId when the detail page is opened.
 */
package com.alreren.gamehall.main.market;

import java.io.Serializable;

public class RefItemBean implements Serializable {

  private static final long serialVersionUID = 1L;

  public String name;
  public String icon;
  public String softId;

  public RefItemBean() {}

  public RefItemBean(String name, String icon, String softId) {
    this.name = name;
    this.icon = icon;
    this.softId = softId;
  }
}
