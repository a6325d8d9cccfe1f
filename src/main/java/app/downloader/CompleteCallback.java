/*
 * Takes no arguments, so a listener must already know which download it watches.
 */
package app.downloader;

/**
 * Called on the main thread once a download has finished.
 */
public interface CompleteCallback {

    void onComplete();
}
