/*
 * Each task is run by one pool thread. The task's status field is the only signal between this
 * loop and the code that pauses or cancels it, and it is checked after every chunk. Byte counts
 * stay on the task, so a later run can resume from them.
 */
package app.downloader.internal;

import app.download.DownloadTask;
import app.download.VideoReadyTask;
import app.downloader.DownloadStatus;
import app.downloader.Progress;
import app.downloader.ProgressCallback;
import app.downloader.core.DownloaderCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Performs one download: fetches the task's URL into directory/fileName, reporting progress, then
 * posts the ready and complete tasks, or the error task, on the callback executor. A paused task
 * stops writing and keeps its partial file; run again, it asks the server for the rest.
 */
public class DownloadRunnable implements Runnable {

    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A task not in QUEUED returns without doing anything, so a paused task must be set back
        // to QUEUED before it runs again.
        if (task.status != DownloadStatus.QUEUED) {
            return;
        }
        task.status = DownloadStatus.RUNNING;
        Executor callbacks = DownloaderCore.getInstance().executors.callbackExecutor;
        File file = new File(task.directory, task.fileName);
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setConnectTimeout(task.connectTimeout);
            connection.setReadTimeout(task.readTimeout);
            // A header may carry several values; addRequestProperty keeps all of them instead of
            // overwriting.
            if (task.headers != null) {
                for (Map.Entry<String, List<String>> header : task.headers.entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            // Resumes only when the file on disk matches the recorded count: 4096 bytes recorded
            // and a 4096-byte file send Range bytes=4096-, while any mismatch restarts from zero.
            boolean resume = task.bytesDownloaded > 0 && file.length() == task.bytesDownloaded;
            if (resume) {
                connection.setRequestProperty("Range", "bytes=" + task.bytesDownloaded + "-");
            }
            int code = connection.getResponseCode();
            // Integer division keeps every 2xx code: 206 / 100 is 2, while 404 / 100 is 4 and
            // leads to the catch block.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            // A server that ignores Range answers 200 with the whole file, so resume becomes false
            // and the file is written from the start.
            resume = resume && code == HttpURLConnection.HTTP_PARTIAL;
            if (!resume) {
                task.bytesDownloaded = 0;
                // getContentLengthLong returns -1 when the length is unknown; on a resume the
                // total from the earlier run is kept.
                task.totalBytes = connection.getContentLengthLong();
            }
            byte[] buffer = new byte[8192];
            // The append flag is the final resume decision, so a restart truncates the old partial
            // file.
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, resume)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    task.bytesDownloaded += n;
                    ProgressCallback progressCallback = task.progressCallback;
                    if (progressCallback != null && task.totalBytes > 0) {
                        // A new Progress per chunk, so each posted runnable reports the counts at
                        // the moment of its write.
                        final Progress progress = new Progress(task.bytesDownloaded, task.totalBytes);
                        callbacks.execute(new Runnable() {
                            @Override
                            public void run() {
                                progressCallback.onProgress(progress);
                            }
                        });
                    }
                    // Checked after the write, so the last chunk is already on disk and counted
                    // when the loop stops.
                    if (task.status != DownloadStatus.RUNNING) {
                        // Paused or cancelled: the partial file stays for a later resume.
                        return;
                    }
                }
            }
            task.status = DownloadStatus.COMPLETED;
            // notifyComplete runs on this pool thread, and only VideoReadyTask is posted to the
            // main thread.
            task.notifyComplete();
            callbacks.execute(new VideoReadyTask(task));
        } catch (IOException e) {
            // The partial file is deleted, so the file-length check makes any later attempt start
            // over.
            task.status = DownloadStatus.FAILED;
            file.delete();
            task.notifyError(null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
