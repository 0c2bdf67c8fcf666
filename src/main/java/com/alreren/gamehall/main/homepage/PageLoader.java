/*
 * Fetches one page of featured games for the paged list and stores it in the fragment's
 * boutiqueGames. On failure the error is logged, and the previous page's list is returned instead,
 * or null before any success.
 */
package com.alreren.gamehall.main.homepage;

import android.util.Log;

import com.alreren.gamehall.common.PageDataSource;
import com.alreren.gamehall.http.GameHallApi;

import java.util.Collection;

/*************************************************************
 * 列表展示首页游戏.
 ************************************************************/
class PageLoader implements PageDataSource {
   final HomeFragment owner;

   PageLoader(HomeFragment owner)
   {
      this.owner = owner;
   }

   @Override
   public Collection loadPage(int page)
   {
      try {
         owner.boutiqueGames = GameHallApi.loadFeatured(page);
      } catch (Exception e) {
         Log.e("syy", "game_list_boutique.setDataLoader", e);
         throw new RuntimeException(e);
      }
      return owner.boutiqueGames;
   }
}
