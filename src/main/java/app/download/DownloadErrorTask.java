/*
 * Posted by DownloadTask.notifyError. If a ready listener is attached, it closes that activity's
 * progress dialog and shows a short "Download error" toast. It then clears the task's callbacks
 * and its queue entry in every case.
 */
package app.download;

import android.widget.Toast;

import app.downloader.ErrorCallback;
import app.editor.DownloadReadyListener;

public class DownloadErrorTask implements Runnable {

    public final DownloadTask download;
    public final ErrorCallback callback;

    public DownloadErrorTask(DownloadTask download, ErrorCallback errorCallback) {
        this.download = download;
        this.callback = errorCallback;
    }

    @Override
    public void run() {

        if (download.readyCallback != null) {
            // The cast assumes every ready callback is a DownloadReadyListener; any other type throws
            // ClassCastException.
            DownloadReadyListener readyListener = (DownloadReadyListener) download.readyCallback;

            readyListener.activity.progressDialog.dismiss();
            Toast.makeText(readyListener.activity.getApplicationContext(), "Download error", Toast.LENGTH_SHORT).show();

        }

        // This runs even without a ready listener, so a task whose error was reported leaves the
        // queue either way.
        DownloadTask.clearCallbacks(download);

    }
}
