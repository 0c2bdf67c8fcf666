/*
 * doInBackground loads the ad list straight into the fragment's adItems. onFinished then gives a
 * non-empty list to the cover flow's ImageAdapter, refreshes it and installs the click listener. A
 * null or empty result changes nothing, so onResume tries again.
 */
package com.alreren.gamehall.main.homepage;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.http.GameHallApi;

/**
 * 后台加载coverFlow 广告数据
 */
class HomeDataCallback extends BaseCallback {
   final HomeFragment owner;

   HomeDataCallback(HomeFragment owner)
   {
      this.owner = owner;
   }

   @Override
   public void onFinished()
   {
      if (owner.adItems != null && owner.adItems.size() > 0) {

         ((ImageAdapter) owner.coverFlow.getAdapter()).setItems(owner.adItems);
         ((ImageAdapter) owner.coverFlow.getAdapter()).notifyDataSetChanged();

         //广告栏目跳转游戏详情点击事件
         owner.coverFlow.setOnItemClickListener(new CoverFlowItemClickListener(this));
      }
   }

   @Override
   public void doInBackground()
   {
      owner.adItems = GameHallApi.loadAdList();
   }
}
