/*
 * Page source for the boutique list: it fetches recommendation page paramInt and keeps the result
 * on the fragment's loadedList.
 */
package com.alreren.gamehall.main.market;

import android.util.Log;

import com.alreren.gamehall.common.PageDataSource;
import com.alreren.gamehall.http.GameHallApi;

import java.util.Collection;

class BoutiqueDataLoader implements PageDataSource {
  final BoutiqueFragment fragment;

  BoutiqueDataLoader(BoutiqueFragment paramBoutiqueFragment) {
    this.fragment = paramBoutiqueFragment;
  }

  @Override
  public Collection loadPage(int paramInt)
  {
    try
    {
      this.fragment.loadedList = GameHallApi.loadRecommend(paramInt);
    } catch (Exception localException) {
      // On failure the error is logged and passed on, so the list shows its error view.
      Log.e("syy", "game_list_boutique.setDataLoader", localException);
      throw new RuntimeException(localException);
    }

    return this.fragment.loadedList;
  }
}
