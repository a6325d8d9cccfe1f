/*
 * DownloadRunnable moves a task from QUEUED to RUNNING, then to COMPLETED or FAILED.
 */
package app.downloader;

/**
 * State of a download as kept in the request queue. UNKNOWN is the answer for an id the queue
 * does not hold.
 */
public enum DownloadStatus {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
