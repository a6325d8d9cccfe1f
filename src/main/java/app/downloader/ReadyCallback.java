package app.downloader;

/**
 * Marks the object a finished download hands to its ready task.
 */
public interface ReadyCallback {
}
