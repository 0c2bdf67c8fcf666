/*
 * Runs every second on the app handler while the home page is visible and updates the download
 * progress text of featured games in the visible range. Each row is found with findViewWithTag,
 * using the game's iconUrl as the tag, and the found view is treated as a TextView. A first pass
 * writes the percentage of matching running tasks; a second pass refreshes the whole adapter when
 * a shown game appears among the finished tasks.
 */
package com.alreren.gamehall.main.homepage;

import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;

import java.util.List;

/***
 * 定时刷新列表中可见游戏的下载进度.
 */
class DownloadProgressUpdater implements Runnable {
   final HomeFragment owner;

   DownloadProgressUpdater(HomeFragment owner)
   {
      this.owner = owner;
   }

   @Override
   public void run()
   {

      if(null!=owner.adapter){
         int from = owner.listView.getFirstVisiblePosition();
         // The last position is clamped so getItem never reads past the adapter's end: 12 with a
         // count of 10 becomes 9.
         int to = owner.listView.getLastVisiblePosition();
         if (to >= owner.adapter.getCount()) {
            to = owner.adapter.getCount() - 1;
         }
         for (int i = from; i <= to; i++) {
            // Looked up by the iconUrl tag; a row with no such tagged view is skipped.
            TextView view = (TextView)owner.listView.findViewWithTag(((GameItem) owner.adapter.getItem(i)).iconUrl);
            if (view != null) {
               final List<DownloadBean> runingList = DownloadManager.getInstance().runningTasks;
               for (int j = 0; j < runingList.size(); j++) {
                  if (runingList.get(j).getSoftIdentifier().equals(((GameItem) owner.adapter.getItem(i)).softIdentifier)) {
                     int progress = runingList.get(j).progress;
                     // A task at 42 shows "42 %"; a game with no running task keeps its current
                     // text.
                     view.setText(progress + " %");
                     break;
                  }
               }
               view.invalidate();
            }
         }
         
         for(int i = from; i <= to; i++){
            TextView view = (TextView)owner.listView.findViewWithTag(((GameItem) owner.adapter.getItem(i)).iconUrl);
            if(view!=null&&view.isShown()){
               final List<DownloadBean>finishedList = DownloadManager.getInstance().finishedTasks;
               for(int j = 0; j< finishedList.size();j++){
                  if(finishedList.get(j).getSoftIdentifier().equals(((GameItem) owner.adapter.getItem(i)).softIdentifier)){
                     // Rebinds the list so the row can show its finished state. It is called once
                     // for each matching finished task.
                     owner.adapter.notifyDataSetChanged();
                  }
               }
            }
         }
         
      }
      // Reposted unconditionally, so the loop goes on until onPause removes it.
      SYYApp.getInstance().handler.postDelayed(owner.progressTask, 1000);
   }
}
