/*
 * Runnable that DownloadTask posts when a response is an error or has no usable size; it shows the
 * file-not-exist toast.
 */
package com.alreren.gamehall.download;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class FileNotFoundNotifier implements Runnable {

    final DownloadTask task;
    FileNotFoundNotifier(DownloadTask downloadTask){
        this.task = downloadTask;
    }

    @Override
    public void run() {
        ToastUtil.showResToast(R.string.dmr_file_not_exsit);
    }
}
