/*
 * Runs the choice made in the failed-download dialog, acting on the task at the owner's taskIndex
 * and updating the owner's progress view and button text.
 */
package com.alreren.gamehall.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;

import java.io.File;

class ActionDialogListener implements OnClickListener {
    final ActionClickListener owner;

    ActionDialogListener(ActionClickListener listener) {
        owner = listener;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Re-download first deletes the file at the task's save path, then resumes the same
            // task index and shows progress again.
            case 0: {
                LogUtil.info(" down *** " + owner.gameItem.downUrl);
                File file = new File(((DownloadBean) DownloadManager.getInstance().runningTasks.get(owner.taskIndex)).getSaveDir());
                FileUtil.deleteFile(file);
                owner.progressView.setVisibility(View.VISIBLE);
                owner.actionButton.setText("暂停");
                DownloadUtil.resumeDownload(owner.taskIndex, owner.activity);
                break;
            }
            // Cancel removes the task and resets the button to the download label, so the next tap
            // starts a new download.
            case 1:
                DownloadUtil.deleteDownload(owner.taskIndex, owner.activity);
                owner.progressView.setVisibility(View.GONE);
                owner.actionButton.setText("下载");
                break;
            default:
                break;

        }
    }
}
