package app.download;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import app.editor.DownloadCallback;
import app.editor.LoopingPlayerListener;

/**
 * Runs on the callback executor once a video file is ready. It shows the file in the activity's
 * video view.
 */
public class VideoReadyTask implements Runnable {

    public final DownloadTask download;

    public VideoReadyTask(DownloadTask download) {
        this.download = download;
    }

    @Override
    public void run() {

        if (download.readyCallback != null) {
            DownloadCallback downloadCallback = (DownloadCallback) download.readyCallback;

            downloadCallback.activity.progressDialog.dismiss();
            // Only the file name is stored; the full path is rebuilt below from the external
            // storage directory.
            downloadCallback.activity.videoSource = downloadCallback.fileName;

            Log.d("filePAth", ""+downloadCallback.url + downloadCallback.fileName);
            Log.d("filedirect", ""+ downloadCallback.activity.videoSource);

            // The fixed hidden subfolder must match the download directory, or the view opens a
            // missing file.
            Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/Typomate/.videos/" + downloadCallback.activity.videoSource);
            Log.d("uri", ""+ uri);

            downloadCallback.activity.videoView.setVisibility(View.VISIBLE);
            downloadCallback.activity.videoView.setVideoURI(uri);
            downloadCallback.activity.videoView.requestFocus();
            downloadCallback.activity.videoView.start();
            // The listener mutes and loops playback once the player is prepared.
            downloadCallback.activity.videoView.setOnPreparedListener(new LoopingPlayerListener(downloadCallback));
        }
        // Detaches all callbacks and drops the task from the queue, whether or not a callback was
        // present.
        DownloadTask.clearCallbacks(download);
    }
}
