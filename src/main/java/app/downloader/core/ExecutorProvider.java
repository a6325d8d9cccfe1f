/*
 * Downloads run on a fixed pool of three threads, so a fourth download waits for a free thread.
 * Callbacks are posted to the main looper, so listeners may update views.
 */
package app.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads of the downloader: a pool that runs the downloads and an executor that runs callbacks
 * on the main thread.
 */
public class ExecutorProvider {

    private final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);

    public final Executor callbackExecutor = new Executor() {
        // Bound to the main looper when it is built, so execute can be called from any pool
        // thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    public ExecutorService forDownloadTasks() {
        return downloadExecutor;
    }
}
