/*
 * Runnable that keeps a download reference and does nothing when run.
 */
package app.download;

public class NoOpTask implements Runnable {

    public final DownloadTask download;

    public NoOpTask(DownloadTask download) {
        this.download = download;
    }

    @Override
    public void run() {
    }
}
