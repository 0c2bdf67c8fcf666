/*
 * Market page with two lists in one layout, a category list and a paged game list, with only one
 * visible at a time. setPageMode switches between them and records in pagedVisible which one is
 * shown. backToList lets a caller step back from the paged list to the categories. A refresh task
 * is posted to the app handler on resume and removed on pause.
 */
package com.alreren.gamehall.main.market;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.common.PagedListView;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.GameMarketActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.CategoryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MarketFragmentAll extends Fragment {

  /**
   * True while the paged list is showing; reset to false whenever the view is recreated.
   */
  private boolean pagedVisible = false;

  private ListView categoryListView;
  PagedListView pagedListView;

  private GameCategoryListAdapter categoryAdapter;
  BoutiqueGameListAdapter boutiqueAdapter;

  ArrayList categories;
  public ArrayList extraItems;

  /**
   * Adapter for the category list that binds each CategoryItem's icon resource, name and game
   * count.
   */
  public class GameCategoryListAdapter extends BaseAdapter {
    final MarketFragmentAll owner = MarketFragmentAll.this;

    private Context context;
    private List categories;

    public GameCategoryListAdapter(Context context, List categories) {
      this.context = context;
      this.categories = categories;
    }

    public String getMapValue(int index, Object key) {
      return ((Map) getItem(index)).get(key).toString();
    }

    @Override
    public int getCount() {
      return categories.size();
    }

    @Override
    public Object getItem(int position) {
      return categories.get(position);
    }

    @Override
    public long getItemId(int id) {
      return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      CategoryViewHolder holder = null;
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.game_category_item, null);
        holder = new CategoryViewHolder(GameCategoryListAdapter.this);
        holder.icon = (ImageView) convertView.findViewById(R.id.category_icon);
        holder.titleView = (TextView) convertView.findViewById(R.id.category_name);
        holder.gameNumText = (TextView) convertView.findViewById(R.id.game_num);
        holder.container = (RelativeLayout) convertView.findViewById(R.id.game_category_bg);
        convertView.setTag(holder);
      } else {
        holder = (CategoryViewHolder) convertView.getTag();
      }
      CategoryItem item = (CategoryItem) categories.get(position);
      // The touch listener is rebuilt with this row's position on every bind, so a recycled row
      // carries its current index.
      holder.container.setOnTouchListener(new CategoryTouchListener(this, holder, position));
      holder.icon.setBackgroundResource(item.getCategoryIconId());
      holder.titleView.setText(item.getCategoryName());
      holder.gameNumText.setText(item.getGameNum());
      return convertView;
    }
  }

  /**
   * Mode 0 shows the paged list and, inside GameMarketActivity, its back button; mode 1 restores
   * the category list and hides that button. Any other value changes nothing.
   */
  final void setPageMode(int pageMode) {
    switch (pageMode) {
      case 0:
        pagedListView.setVisibility(View.VISIBLE);
        categoryListView.setVisibility(View.GONE);
        pagedVisible = true;
        if (getActivity() instanceof GameMarketActivity) {
          ((GameMarketActivity) getActivity()).backButton.setVisibility(View.VISIBLE);
        }
        break;
      case 1:
        categoryListView.setVisibility(View.VISIBLE);
        pagedListView.setVisibility(View.GONE);
        pagedVisible = false;
        if (getActivity() instanceof GameMarketActivity) {
          ((GameMarketActivity) getActivity()).backButton.setVisibility(View.GONE);
        }
        break;
    }
  }

  public static MarketFragmentAll newInstance() {
    return new MarketFragmentAll();
  }

  /**
   * Returns true when it handled the back step by switching from the paged list to the categories.
   * Returns false when the category list was already showing, so the caller can handle the back
   * step itself.
   */
  public boolean backToList() {
    if (pagedVisible) {
      setPageMode(1);
      return true;
    }
    return false;
  }

  public boolean isPagedVisible() {
    return pagedVisible;
  }

  /**
   * Created once with the fragment, so onResume and onPause post and remove the same instance.
   */
  Runnable refreshTask = new AllListProgressRefresher(MarketFragmentAll.this);

  public MarketFragmentAll() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.game_market_fm_all, null);
    categoryListView = (ListView) rootView.findViewById(R.id.game_list_all);
    pagedListView = (PagedListView) rootView.findViewById(R.id.game_list_all_item);
    // The current categories list is passed in, and the returned list replaces it before the
    // adapter is built.
    categories = CategoryUtil.getCategories(categories);
    categoryAdapter = new GameCategoryListAdapter(getActivity(), categories);
    categoryListView.setAdapter(categoryAdapter);
    pagedVisible = false;

    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Drops any pending run of the refresh task while the page is hidden; onResume posts it again.
    SYYApp.getInstance().handler.removeCallbacks(refreshTask);
  }

  @Override
  public void onResume() {
    super.onResume();
    SYYApp.getInstance().handler.post(refreshTask);
    // This class never assigns boutiqueAdapter, so it may be null here. When it is set, its rows
    // are rebound, which recomputes each game's action label.
    if (this.boutiqueAdapter != null) {
      boutiqueAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

}
