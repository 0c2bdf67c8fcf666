/*
 * Moves the cover flow one item by simulating a right-key press, then reposts the fragment's
 * coverFlowTask after scrollDelay (2000 ms). This forms a loop that HomeFragment.onPause breaks.
 */
package com.alreren.gamehall.main.homepage;

import android.view.KeyEvent;

import com.alreren.gamehall.common.SYYApp;

/***
 * 这里处理CoverFlow Fragment,自动滚动迟滞.
 */
class CoverFlowScroller implements Runnable {
   final HomeFragment owner;

   CoverFlowScroller(HomeFragment owner)
   {
      this.owner = owner;
   }

   @Override
   public void run()
   {

      owner.coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
      SYYApp.getInstance().handler.postDelayed(owner.coverFlowTask, owner.scrollDelay);

   }
}
