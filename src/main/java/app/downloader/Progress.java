/*
 * A mutable pair of byte counts. DownloadRunnable creates a new one for each chunk, so every
 * callback gets its own snapshot.
 */
package app.downloader;

/**
 * Bytes written so far out of the whole file.
 */
public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
