/*
 * Reports a click on one ad by passing the item's soft id and a fixed "0" to
 * MiscApi.reportAdClick. The thread pool runs it off the UI thread.
 */
package com.alreren.gamehall.main.homepage;

import com.alreren.gamehall.entity.ADGameItem;
import com.alreren.gamehall.http.MiscApi;

/***
 * 广告游戏被点击后,向服务器报告此点击事件.
 */
class AdClickReportTask implements Runnable {
   final CoverFlowItemClickListener listener;

   private final ADGameItem item;

   AdClickReportTask(CoverFlowItemClickListener listener, ADGameItem item)
   {
      this.listener = listener;
      this.item = item;
   }

   @Override
   public void run()
   {
      MiscApi.reportAdClick(item.getSoftid(), "0");
   }
}
