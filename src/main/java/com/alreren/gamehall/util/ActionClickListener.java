/*
 * Handles taps on a game's download button by reading the button's current text and running the
 * matching step: launch, start, pause, resume, install, or offer re-download or cancel after a
 * failure. Each step rewrites the button text, so the next tap picks its branch from that new
 * text. Pause, resume and the failure branch look up the game's entry in DownloadManager's running
 * task list and pass its index to DownloadUtil. The failure branch hands this listener to
 * ActionDialogListener, which reads its package-private fields, including the index found just
 * before the dialog opens.
 */
package com.alreren.gamehall.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.main.homepage.GameItem;

import java.util.List;

/**
 * 下载按钮事件代码，按按钮当前文字执行对应操作
 */
public class ActionClickListener implements OnClickListener {

    TextView progressView;
    /**
     * Its text is the only state this listener keys on, so every branch that changes the download
     * state also sets this text.
     */
    TextView actionButton;
    GameItem gameItem;
    Activity activity;
    /**
     * Position in DownloadManager.runningTasks; refreshed by the lookups in onClick, and left at
     * its last value when no task matches.
     */
    int taskIndex;

    public ActionClickListener(final TextView progressView, TextView actionButton,
            GameItem gameItem, int taskIndex, Activity activity) {
        super();
        this.activity = activity;
        this.gameItem = gameItem;
        this.taskIndex = taskIndex;
        this.progressView = progressView;
        this.actionButton = actionButton;
    }

    public void onClick(View view) {
        String actionLabel = actionButton.getText().toString();
        // Opening an installed game needs no storage, so this check comes before the SD card test.
        if ("打开".equals(actionLabel)) {
            gameItem.launchGame(activity);
        } else if (!SYYApp.getInstance().isSdCardMounted()) {
            ToastUtil.showToast("sd卡不可用");
        } else {
            int i = 0;
            int j = 0;
            // Start and upgrade share one path: the button switches to the pause label before
            // DownloadUtil starts the task.
            if ("下载".equals(actionLabel) || "升级".equals(actionLabel)) {
                LogUtil.info(" down *** " + gameItem.downUrl);
                progressView.setVisibility(View.VISIBLE);
                actionButton.setText("暂停");
                // 下载前弹出提示
                DownloadTipUtil.showWifiDataWarning();
                // Bumped after the warning check, so the check sees the count from before this
                // download.
                DownloadTipUtil.incrementDownloadTipCount();
                // 开始下载
                DownloadUtil.startDownload(gameItem, activity);
                return;
            }

            if ("暂停".equals(actionLabel)) {

                List<DownloadBean> runningTasks = DownloadManager.getInstance().runningTasks;

                // Matches by softIdentifier; if nothing matches, the stored taskIndex is used
                // unchanged.
                for (i = 0; i < runningTasks.size();) {

                    if (runningTasks.get(i).getSoftIdentifier().equals(gameItem.softIdentifier)) {
                        taskIndex = i;
                        break;
                    }
                    i++;
                }
                LogUtil.info(" pause *** site : **" + taskIndex + "****" + gameItem.downUrl);
                DownloadUtil.pauseDownload(taskIndex, activity);
                actionButton.setText("继续");
                return;
            }
            if ("继续".equals(actionLabel)) {
                List<DownloadBean> runningTasks = DownloadManager
                        .getInstance().runningTasks;
                // Matches by softId; with no match the stored taskIndex is used.
                for (j = 0; j < runningTasks
                        .size(); j++) {
                    if (runningTasks.get(j).getSoftId().equals(gameItem.softId)) {
                        taskIndex = j;
                        break;
                    }
                }
                LogUtil.info(" resume *** site : **" + taskIndex + "****"
                        + gameItem.downUrl);
                DownloadUtil.resumeDownload(taskIndex, activity);
                actionButton.setText("暂停");
                return;
            }
            if ("安装".equals(actionLabel)) {
                // Without a saved path nothing is installed and the label stays the same.
                if (gameItem.saveDir != null) {
                    PackageUtil.installApk(gameItem.saveDir, gameItem.softIdentifier);
                }
                return;
            }

            if ("下载失败".equals(actionLabel)) {
                List<DownloadBean> runningTasks = DownloadManager
                        .getInstance().runningTasks;
                // The index found here is what ActionDialogListener uses to re-download or remove,
                // so it must be set before the dialog opens.
                for (i = 0; i < runningTasks.size(); i++) {
                    if (runningTasks.get(i).getSoftId().equals(gameItem.softId)) {
                        taskIndex = i;
                        break;
                    }
                }
                String[] items = {"重新下载", "取消下载"};
                AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
                // Item positions 0 and 1 map to the two cases in ActionDialogListener, so
                // reordering the items changes which action runs.
                dlg.setTitle("选项")
                        .setItems(items, new ActionDialogListener(this))
                        .setNegativeButton("取消",
                                new ActionDialogCancelListener(this)).show();

            }

        }
    }

}
