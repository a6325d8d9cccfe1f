/*
 * Posted by DownloadTask.notifyComplete; it hands completion to the task's completeCallback, which
 * must be a DownloadCompleteListener or the cast throws.
 */
package app.download;

import app.editor.DownloadCompleteListener;

public class CompleteNotifyTask implements Runnable {

    public final DownloadTask download;

    public CompleteNotifyTask(DownloadTask download) {
        this.download = download;
    }

    @Override
    public void run() {

        if (download.completeCallback != null) {
            DownloadCompleteListener listener = (DownloadCompleteListener) download.completeCallback;
            listener.onComplete();
        }

    }
}
