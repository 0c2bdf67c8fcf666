/*
 * Page source for one category's game list: each requested page is fetched with the stored
 * category id and kept on the owner fragment's extraItems before it is returned.
 */
package com.alreren.gamehall.main.market;

import com.alreren.gamehall.common.PageDataSource;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.util.LogUtil;

import java.util.Collection;

class CategoryDataLoader
  implements PageDataSource
{
  private final String categoryId;
  final CategoryTouchListener parent;

  CategoryDataLoader(CategoryTouchListener parent, String categoryId)
  {
    this.parent = parent;

    this.categoryId = categoryId;
  }

  @Override
  public Collection loadPage(int page)
  {
    try
    {
      this.parent.adapter.owner.extraItems = GameHallApi.loadCategory(page, this.categoryId);
    }
    catch (Exception exception)
    {
      // On failure the error is logged and passed on, so the list shows its error view rather
      // than the earlier collection.
      LogUtil.error("SYY", "game_list_all.setOnItemClickListener", exception);
      throw new RuntimeException(exception);
    }

    return this.parent.adapter.owner.extraItems;
  }
}
