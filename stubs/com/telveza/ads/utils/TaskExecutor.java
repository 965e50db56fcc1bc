// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs each task on the main thread, after the caller returns. */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
