/*
 * Opens the game detail screen for the tapped ad and reports the click in the background. The
 * position wraps onto adItems with a modulo, as in ImageAdapter, so with 4 ads position 10 opens
 * ad 2. The intent carries the soft id, an empty RefGameBean and the f_adv flag, and the report
 * runs on the shared thread pool after the activity starts.
 */
package com.alreren.gamehall.main.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alreren.gamehall.common.ThreadPool;
import com.alreren.gamehall.entity.ADGameItem;
import com.alreren.gamehall.lanuch.GameDetailActivity;
import com.alreren.gamehall.main.market.RefGameBean;

/***
 * coverFlow/ AD middle item listener
 */
class CoverFlowItemClickListener implements AdapterView.OnItemClickListener {
   final HomeDataCallback parentCallback;

   CoverFlowItemClickListener(HomeDataCallback parentCallback)
   {
      this.parentCallback = parentCallback;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {

      ADGameItem item = (ADGameItem) parentCallback.owner.adItems.get(position % parentCallback.owner.adItems.size());
      final Intent intent = new Intent(parentCallback.owner.getActivity(), GameDetailActivity.class);
      intent.putExtra("soft_id", item.getSoftid());
      final RefGameBean data = new RefGameBean();
      intent.putExtra("ref", data);
      intent.putExtra("f_adv", true);
      parentCallback.owner.getActivity().startActivity(intent);
      //广告 点击行为:告知服务器
      ThreadPool.getInstance().execute(new AdClickReportTask(this, item));
   }

}
