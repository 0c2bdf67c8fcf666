/*
 * Carries out the only choice in the download cancel dialog. It deletes the download's database
 * record by URL, clears the directory at filePath, drops entries with the same URL from
 * DownloadManager's running task list, and then rebuilds the downloading page so the entry
 * disappears.
 */
package com.alreren.gamehall.dialog;

import android.content.DialogInterface;

import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadDao;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.main.mgr.DowningListFragment;
import com.alreren.gamehall.util.FileUtil;

import java.io.File;

class DownloadCancelListener implements DialogInterface.OnClickListener {

  private final String url;
  private final String filePath;
  private final DowningListFragment downloadPage;

  DownloadCancelListener(String url, String filePath, DowningListFragment downloadPage) {
    this.url = url;
    this.filePath = filePath;
    this.downloadPage = downloadPage;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        DownloadDao.getInstance().deleteByUrl(url);
        FileUtil.clearDirectory(new File(filePath));
        // Entries match by exact URL string, and the loop reads the size again on each pass
        // because removal shrinks the list.
        for (int i = 0; i < DownloadManager.getInstance().runningTasks.size(); i++) {
          if (url.equals(((DownloadBean) DownloadManager.getInstance().runningTasks.get(i)).getUrl())) {
            DownloadManager.getInstance().runningTasks.remove(i);
            i--;
          }
        }
        // The page is rebuilt only after the database and the shared list have changed, so it
        // reflects the removal.
        downloadPage.setupAdapter();
        break;
    }
  }
}
