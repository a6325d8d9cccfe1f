/*
 * Receives one Progress for each chunk written; DownloadRunnable skips it while the total size is
 * unknown.
 */
package app.downloader;

/**
 * Called on the main thread while a download writes its file.
 */
public interface ProgressCallback {

    void onProgress(Progress progress);
}
