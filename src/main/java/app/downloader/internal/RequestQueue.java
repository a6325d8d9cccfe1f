/*
 * A process-wide registry of DownloadTask objects keyed by id. The map is concurrent, so pool
 * threads and the main thread can use it at the same time.
 */
package app.downloader.internal;

import app.download.DownloadTask;
import app.downloader.DownloadStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The downloads in progress by id, and the counter that numbers them in order.
 */
public class RequestQueue {

    private static RequestQueue instance;

    public final Map<Integer, DownloadTask> requests = new ConcurrentHashMap<>();
    /**
     * An AtomicInteger, so ids taken from it by several threads do not collide.
     */
    public final AtomicInteger counter = new AtomicInteger();

    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    /**
     * UNKNOWN when the queue holds no download with this id.
     */
    public DownloadStatus getStatus(int downloadId) {
        DownloadTask task = requests.get(downloadId);
        // ConcurrentHashMap.get returns null for a missing key, which this line turns into
        // UNKNOWN.
        return task == null ? DownloadStatus.UNKNOWN : task.status;
    }
}
