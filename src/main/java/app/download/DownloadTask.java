/*
 * Holds one download's settings, progress fields and three callbacks, built from a
 * DownloadRequest. notifyError and notifyComplete post an error or completion runnable to the
 * core's callback executor unless the task is cancelled. clearCallbacks drops every callback and
 * removes the task's entry from the request queue; the error and ready runnables call it when they
 * finish.
 */
package app.download;

import app.downloader.CompleteCallback;
import app.downloader.DownloadStatus;
import app.downloader.ErrorCallback;
import app.downloader.Priority;
import app.downloader.ProgressCallback;
import app.downloader.ReadyCallback;
import app.downloader.core.DownloaderCore;
import app.downloader.internal.ConfigHolder;
import app.downloader.internal.RequestQueue;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

public class DownloadTask {

    public int downloadId;

    public String url;
    public String fileName;
    public String directory;
    public HashMap<String, List<String>> headers;
    public Priority priority;

    public DownloadStatus status;

    public long bytesDownloaded;

    public long totalBytes;

    public int retryCount;

    /**
     * Order in which the queue took the task.
     */
    public int sequence;

    public int connectTimeout;
    public int readTimeout;

    public String destination;

    public ProgressCallback progressCallback;
    public ReadyCallback readyCallback;
    public CompleteCallback completeCallback;

    /**
     * Fields are assigned by reference, so the headers map is shared with the request rather than
     * copied.
     */
    public DownloadTask(DownloadRequest request) {
        url = request.url;
        fileName = request.fileName;
        directory = request.directory;
        headers = request.headers;
        priority = request.priority;
        // Zero means "not set": fall back to the global defaults
        connectTimeout = request.connectTimeout == 0 ? ConfigHolder.instance.getConnectTimeout() : request.connectTimeout;
        readTimeout = request.readTimeout == 0 ? ConfigHolder.instance.getReadTimeout() : request.readTimeout;
        destination = request.destination;
    }

    /**
     * Static so the runnables can call it with the task they hold. Once the callbacks are null, a
     * later completion runnable finds nothing to call.
     */
    public static void clearCallbacks(DownloadTask task) {
        task.progressCallback = null;
        task.readyCallback = null;
        task.completeCallback = null;

        // Boxing with Integer.valueOf makes remove take the id as an object, not as a list index.
        RequestQueue.getInstance().requests.remove(Integer.valueOf(task.downloadId));
    }

    public void setFuture(Future future) {
    }

    public void notifyError(ErrorCallback errorCallback) {
        // Only a cancelled task is skipped; any other status, including null, still gets its error
        // posted.
        if (status != DownloadStatus.CANCELLED) {
            DownloaderCore.getInstance().executors.callbackExecutor.execute(new DownloadErrorTask(this,errorCallback));
        }
    }

    public void notifyComplete() {
        // Same rule as notifyError: a cancelled task never reaches its completion callback.
        if (status != DownloadStatus.CANCELLED) {
            DownloaderCore.getInstance().executors.callbackExecutor.execute(new CompleteNotifyTask(this));
        }
    }

}
