/*
 * Page source for the boutique list: it fetches the requested recommendation page and keeps the
 * result on the fragment's loadedList.
 */
package com.alreren.gamehall.main.market;

import android.util.Log;

import com.alreren.gamehall.common.PageDataSource;
import com.alreren.gamehall.http.GameHallApi;

import java.util.Collection;

class BoutiqueDataLoader implements PageDataSource {
  final BoutiqueFragment fragment;

  BoutiqueDataLoader(BoutiqueFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Collection loadPage(int page)
  {
    try
    {
      this.fragment.loadedList = GameHallApi.loadRecommend(page);
    } catch (Exception exception) {
      // On failure the error is logged and passed on, so the list shows its error view.
      Log.e("syy", "game_list_boutique.setDataLoader", exception);
      throw new RuntimeException(exception);
    }

    return this.fragment.loadedList;
  }
}
