/*
 * Serializable wrapper around a list of RefItemBean entries, sent as the "ref" extra of the game
 * detail intent; refList is null until setRefList is called.
 */
package com.alreren.gamehall.main.market;

import java.io.Serializable;
import java.util.List;

public class RefGameBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private List refList;

  public RefGameBean() {}

  public void setRefList(List refList) {
    this.refList = refList;
  }

  public List getRefList() {
    return refList;
  }
}
