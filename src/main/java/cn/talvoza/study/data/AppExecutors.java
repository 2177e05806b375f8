/*
 * Holds three executors the app hands work to: one for disk work, one for network work and one
 * that runs tasks on the Android main thread. The no-argument constructor builds default pools,
 * while the other takes any three executors.
 */
package cn.talvoza.study.data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public final class AppExecutors {
    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors(Executor diskIO, Executor networkIO,
                        Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * Disk tasks share a single thread, so they run one at a time in submission order; network
     * tasks share a pool of three threads.
     */
    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting to a Handler on the main Looper queues the task for the UI thread, even when
            // execute is called from that thread.
            handler.post(command);
        }
    }
}
