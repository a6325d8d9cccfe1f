/*
 * Posted when a downloaded video is ready. It closes the progress dialog, records the file name as
 * the activity's video source, and plays the file muted and looping in the video view. Callbacks
 * are cleared afterwards whether or not a ready listener was set.
 */
package app.download;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import app.editor.DownloadReadyListener;
import app.editor.LoopingPlayerListener;

public class VideoReadyTask implements Runnable {

    public final DownloadTask download;

    public VideoReadyTask(DownloadTask download) {
        this.download = download;
    }

    @Override
    public void run() {

        if (download.readyCallback != null) {
            DownloadReadyListener readyListener = (DownloadReadyListener) download.readyCallback;

            readyListener.activity.progressDialog.dismiss();
            readyListener.activity.videoSource = readyListener.fileName;

            Log.d("filePAth", ""+readyListener.directory + readyListener.fileName);
            Log.d("filedirect", ""+ readyListener.activity.videoSource);

            // The path joins external storage, a fixed folder and the file name;
            // readyListener.directory is only logged.
            Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/Typomate/.videos/" + readyListener.activity.videoSource);
            Log.d("uri", ""+ uri);

            readyListener.activity.videoView.setVisibility(View.VISIBLE);
            readyListener.activity.videoView.setVideoURI(uri);
            readyListener.activity.videoView.requestFocus();
            readyListener.activity.videoView.start();
            readyListener.activity.videoView.setOnPreparedListener(new LoopingPlayerListener(readyListener));
        }
        DownloadTask.clearCallbacks(download);
    }
}
