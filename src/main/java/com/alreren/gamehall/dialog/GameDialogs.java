/*
 * Builds the list-style option dialogs for game entries and download entries, each with a title,
 * one or two choices and a cancel button. The position of each choice in its array is the which
 * index that the matching listener switches on, so reordering or adding items means changing that
 * listener too. The cancel buttons get listeners that do nothing, because the dialog closes itself
 * when a button is pressed.
 */
package com.alreren.gamehall.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.main.mgr.DownedListFragment;
import com.alreren.gamehall.main.mgr.DowningListFragment;

public class GameDialogs {
  /**
   * Has an empty body, so calling it has no effect.
   */
  public static void init(final Context context) {
  
  }
  
  /**
   * 游戏列表选项
   * 
   * @param item
   * @param context
   */
  public static void showItemOptionsDialog(final Context context, final GameItem item) {
    // Index 0 maps to uninstall and index 1 to open in GameOptionListener.
    String[] itemsList = new String[2];
    itemsList[0] = context.getString(R.string.dmr_uninstall);
    itemsList[1] = context.getString(R.string.dmr_open);

    new AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.option))
        .setItems(itemsList, new GameOptionListener(item, context))
        .setNegativeButton(context.getString(R.string.cancel), new IgnoreOptionClick())
        .show();
  }

  /**
   * 清除已下载记录
   * 
   * @param page
   * @param url
   * @param filePath
   */
  public static void showCleanRecordDialog(final DownedListFragment page,
      final String url, final String filePath) {
    String[] itemsList = new String[1];
    // getActivity must be non-null, so the fragment has to be attached when this is called.
    itemsList[0] = page.getActivity().getString(R.string.dmr_clean_record);

    new AlertDialog.Builder(page.getActivity())
        .setTitle(page.getString(R.string.option))
        .setItems(itemsList, new CleanRecordListener(url, filePath, page))
        .setNegativeButton(page.getString(R.string.cancel), new IgnoreCleanRecordClick())
        .show();
  }

  /**
   * Offers a single choice to cancel an in-progress download, which DownloadCancelListener handles
   * as index 0.
   */
  public static void showDownloadCancelDialog(final DowningListFragment page,
      final String url, final String filePath) {
    String[] itemsList = new String[1];
    itemsList[0] = page.getActivity().getString(R.string.dmr_down_cancel);

    new AlertDialog.Builder(page.getActivity())
        .setTitle(page.getString(R.string.option))
        .setItems(itemsList, new DownloadCancelListener(url, filePath, page))
        .setNegativeButton(page.getString(R.string.cancel), new IgnoreDownloadCancelClick())
        .show();
  }
}
