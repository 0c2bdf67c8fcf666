/*
 * Serializable record for one game category: a type id, a display name, a game count and a
 * drawable resource id for its icon.
 */
package com.alreren.gamehall.main.market;

import java.io.Serializable;

public class CategoryItem implements Serializable {

  private static final long serialVersionUID = 1L;

  private String typeid;
  /**
   * The constructor does not set game_num, so it stays null until setGameNum is called; the
   * category list displays getGameNum directly.
   */
  private String game_num;
  private String category_name;
  private int category_icon_id;

  public CategoryItem(String typeid, String category_name, int category_icon) {
    this.typeid = typeid;
    this.category_name = category_name;
    this.category_icon_id = category_icon;
  }

  public void setCategoryIconId(int id) {
    this.category_icon_id = id;
  }

  public void setTypeid(String typeid) {
    this.typeid = typeid;
  }

  public void setGameNum(String num) {
    this.game_num = num;
  }

  public void setCategoryName(String name) {
    this.category_name = name;
  }

  public String getTypeid() {
    return typeid;
  }

  public String getGameNum() {
    return game_num;
  }

  public String getCategoryName() {
    return category_name;
  }

  public int getCategoryIconId() {
    return category_icon_id;
  }

}
