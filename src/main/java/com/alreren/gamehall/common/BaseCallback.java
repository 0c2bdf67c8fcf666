/*
 * Unit of work: TaskHandler runs doInBackground, and AsyncTaskRunner.startTask fills targetUrl and
 * listener.
 */
package com.alreren.gamehall.common;

public abstract class BaseCallback {
    public LoadingDialog listener;
    public String targetUrl;

    public abstract void doInBackground();

    public abstract void onFinished();
}
