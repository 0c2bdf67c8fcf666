/*
 * Carries out the only choice in the clean-record dialog. It deletes the record by URL, clears the
 * directory at filePath, removes entries with the same URL from DownloadManager's finished task
 * list, and then rebuilds the downloaded page so the record disappears.
 */
package com.alreren.gamehall.dialog;

import android.content.DialogInterface;

import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadDao;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.main.mgr.DownedListFragment;
import com.alreren.gamehall.util.FileUtil;

import java.io.File;

class CleanRecordListener implements DialogInterface.OnClickListener {

  private final String url;
  private final String filePath;
  private final DownedListFragment recordPage;

  CleanRecordListener(String url, String filePath, DownedListFragment page) {
    this.url = url;
    this.filePath = filePath;
    this.recordPage = page;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        DownloadDao.getInstance().deleteByUrl(url);
        FileUtil.clearDirectory(new File(filePath));
        // Entries match by exact URL string, and the loop reads the size again each pass because
        // removal shrinks the list.
        for (int i = 0; i < DownloadManager.getInstance().finishedTasks.size(); i++) {
          if (url.equals(((DownloadBean) DownloadManager.getInstance().finishedTasks.get(i)).getUrl())) {
            DownloadManager.getInstance().finishedTasks.remove(i);
            i--;
          }
        }
        // The page is rebuilt last, after the database and the finished list have changed.
        recordPage.setupAdapter();
        break;
    }
  }
}
