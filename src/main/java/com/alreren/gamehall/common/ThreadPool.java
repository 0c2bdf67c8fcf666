/*
 * Process-wide singleton around a cached thread pool, created eagerly when the class loads.
 * execute submits a Runnable, which reuses an idle thread or starts a new one.
 */
package com.alreren.gamehall.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static ThreadPool instance;
    private ExecutorService executor;

    static {
        instance = new ThreadPool();
    }

    private ThreadPool() {
        this.executor = Executors.newCachedThreadPool();
    }

    public static ThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        // submit wraps the task in a Future that is discarded here, so an exception from the
        // runnable is caught in that Future and not rethrown.
        this.executor.submit(runnable);
    }
}
