/*
 * Unit of work: TaskHandler runs doInBackground, and AsyncTaskRunner.startTask fills loadingMessage and
 * loadingDialog.
 */
package com.alreren.gamehall.common;

public abstract class BaseCallback {
    public LoadingDialog loadingDialog;
    public String loadingMessage;

    public abstract void doInBackground();

    public abstract void onFinished();
}
