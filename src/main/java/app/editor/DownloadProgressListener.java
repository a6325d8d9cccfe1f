/*
 * Shows download progress as a whole percentage in the main activity's progress dialog message and
 * logs the value.
 */
package app.editor;

import android.app.ProgressDialog;
import android.util.Log;

import app.downloader.Progress;
import app.downloader.ProgressCallback;
import com.selvolor.typomate.MainActivity;

public class DownloadProgressListener implements ProgressCallback {
    public final MainActivity activity;

    public DownloadProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplying before dividing keeps integer division exact enough: 512 of 2048 bytes gives
        // 51200 / 2048 = 25.
        long progressPercent = progress.currentBytes * 100L / progress.totalBytes;
        Log.d("progressPercent", "" + progressPercent);
        ProgressDialog progressDialog = activity.progressDialog;
        String status = String.valueOf((int) progressPercent);
        progressDialog.setMessage("Downloading video " + status + " %");
    }

}
