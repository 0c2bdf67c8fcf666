/*
 * Drives a download button whose action is fixed when the listener is built, rather than read from
 * the button. Each branch performs its step, updates the button text, and installs a new
 * DownloadClickListener carrying the next action, so the button's state lives in this chain of
 * listeners. Pause, resume and failure look up the game's task in DownloadManager.runningTasks to
 * get the index passed to DownloadUtil. The failure branch opens a dialog whose
 * DownloadDialogListener reads this instance's fields and installs the following listener itself.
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
 * 主页下载按钮事件代码
 */
public class DownloadClickListener implements OnClickListener {

    /**
     * Selects the branch in onClick; the button's text is not consulted.
     */
    private String actionLabel;
    TextView progressView;
    TextView actionButton;
    GameItem gameItem;
    Activity activity;
    /**
     * Index into DownloadManager.runningTasks, copied into each successor listener so the next
     * step starts from the last known position.
     */
    int taskIndex;

    public DownloadClickListener(final String actionLabel, final TextView progressView, TextView actionButton,
                                 GameItem gameItem, int taskIndex, Activity activity) {
        super();
        this.actionLabel = actionLabel;
        this.activity = activity;
        this.gameItem = gameItem;
        this.taskIndex = taskIndex;
        this.progressView = progressView;
        this.actionButton = actionButton;
    }

    /**
     * There is no branch for opening an installed game; once the SD card is mounted, any label
     * other than the six handled ones does nothing.
     */
    public void onClick(View view) {

        if (!SYYApp.getInstance().isSdCardMounted()) {
            ToastUtil.showToast("sd卡不可用");
        } else {
            int pauseIndex = 0, resumeIndex = 0;
            if ("下载".equals(this.actionLabel) || "升级".equals(this.actionLabel)) {
                LogUtil.info(" down *** " + gameItem.downUrl);
                progressView.setVisibility(View.VISIBLE);
                actionButton.setText("暂停");
                // 下载前弹出提示
                DownloadTipUtil.showWifiDataWarning();
                DownloadTipUtil.incrementDownloadTipCount();
                // 开始下载
                DownloadUtil.startDownload(gameItem, activity);

                // Passes the index given at construction, since a new task's position is not
                // looked up here; the pause branch looks it up on the next tap.
                actionButton.setOnClickListener(new DownloadClickListener("暂停", progressView,
                        actionButton, gameItem, taskIndex, activity));
                return ;
            }

            if ("暂停".equals(this.actionLabel)) {

                List<DownloadBean> runningTasks = DownloadManager.getInstance().runningTasks;

                for (pauseIndex = 0; pauseIndex < runningTasks.size()
                        ; pauseIndex++) {

                    // Matches by softIdentifier; with no match the previous taskIndex is kept and
                    // passed on.
                    if (runningTasks.get(pauseIndex).getSoftIdentifier().equals(gameItem.softIdentifier)) {
                        taskIndex = pauseIndex;
                        break;
                    }
                }
                LogUtil.info(" pause *** site : **" + taskIndex + "****" + gameItem.downUrl);
                DownloadUtil.pauseDownload(taskIndex, activity);
                actionButton.setText("继续");
                actionButton.setOnClickListener(new DownloadClickListener("继续", progressView,
                        actionButton, gameItem, taskIndex, activity));
                return ;
            }
            if ("继续".equals(this.actionLabel)) {
                List<DownloadBean> runningTasks = DownloadManager
                        .getInstance().runningTasks;
                for (resumeIndex = 0; resumeIndex < runningTasks
                        .size(); resumeIndex++) {
                    // Matches by softId; with no match the previous taskIndex is kept.
                    if (runningTasks.get(resumeIndex).getSoftId().equals(gameItem.softId)) {
                        taskIndex = resumeIndex;
                        break;
                    }
                }
                LogUtil.info(" resume *** site : **" + taskIndex + "****"
                        + gameItem.downUrl);
                DownloadUtil.resumeDownload(taskIndex, activity);
                actionButton.setText("暂停");
                actionButton.setOnClickListener(new DownloadClickListener("暂停", progressView,
                        actionButton, gameItem, taskIndex, activity));
                return ;
            }
            if ("安装".equals(this.actionLabel)) {
                if (gameItem.saveDir != null) {
                    PackageUtil.installApk(gameItem.saveDir, gameItem.softIdentifier);
                }
                // Re-arms the same install action so the button can try installing again.
                actionButton.setOnClickListener(new DownloadClickListener("安装", progressView,
                        actionButton, gameItem, taskIndex, activity));

                return ;
            }

            if ("下载失败".equals(this.actionLabel)) {
                List<DownloadBean> runningTasks = DownloadManager
                        .getInstance().runningTasks;
                // The index found here is what DownloadDialogListener acts on, so it must be set
                // before the dialog is shown; no new listener is installed until a dialog choice
                // is made.
                for (int j = 0; j < runningTasks.size(); j++) {
                    if (runningTasks.get(j).getSoftId().equals(gameItem.softId)) {
                        taskIndex = j;
                        break;
                    }
                }
                String[] items = {"重新下载", "取消下载"};
                AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
                dlg.setTitle("选项")
                        .setItems(items, new DownloadDialogListener(this))
                        .setNegativeButton("取消",
                                new DownloadDialogCancelListener(this)).show();


            }
        }
    }

}
