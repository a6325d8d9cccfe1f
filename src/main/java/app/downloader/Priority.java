/*
 * Holds the single value MEDIUM, so every request has the same priority.
 */
package app.downloader;

/**
 * Priority of a download request.
 */
public enum Priority {
    MEDIUM
}
