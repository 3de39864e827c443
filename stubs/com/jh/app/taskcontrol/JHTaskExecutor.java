package com.jh.app.taskcontrol;

import android.os.Handler;
import android.os.Looper;

import com.jh.exception.JHException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the maker's task executor: a worker pool, results back on the main thread. */
public class JHTaskExecutor {
    private static final JHTaskExecutor INSTANCE = new JHTaskExecutor();
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static JHTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void addTask(JHBaseTask task) {
        Handler main = new Handler(Looper.getMainLooper());
        workers.execute(() -> {
            try {
                task.doTask();
                main.post(task::success);
            } catch (JHException | RuntimeException e) {
                main.post(() -> task.fail(e.getMessage()));
            }
        });
    }
}
