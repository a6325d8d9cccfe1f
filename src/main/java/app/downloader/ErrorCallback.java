package app.downloader;

/**
 * Marks the object a failed download hands to its error task.
 */
public interface ErrorCallback {
}
