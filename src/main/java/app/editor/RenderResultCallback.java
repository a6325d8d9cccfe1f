/*
 * Receives progress and completion from the video export and decides what MainActivity does next.
 * Progress only updates a text label. On completion, a chosen song sends the file to
 * mergeAudioWithVideo and the method stops there. Otherwise it closes the loading UI, scans the
 * file into the media store and opens the share screen with it.
 */
package app.editor;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.ShareActivity;

import app.intro.editor.ui.ScanCompletedListener;
import app.ui.AppConstants;

import java.io.File;

/**
 * Shows the export progress in the loading dialog and, when the movie is written, adds the chosen
 * song or opens the share screen with the movie as it is.
 */
public class RenderResultCallback {
    public final MainActivity activity;

    public RenderResultCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * progress is a percentage.
     */
    public void onProgress(float progress) {
        // The cast truncates instead of rounding, so 42.9 shows as 42%.
        activity.timeText.setText((int) progress + "%");
    }

    public void onComplete(File file) {
        // An empty songPath means no song was chosen.
        if (!AppConstants.songPath.equals("")) {
            activity.mergeAudioWithVideo(activity.getApplicationContext(), file.getAbsolutePath(), AppConstants.songPath);
            // Returning here means this method does not dismiss the loading dialog or overlay on
            // the song path.
            return;
        }
        activity.loadingDialog.dismiss();
        activity.loadingOverlay.setVisibility(View.GONE);
        // scanFile runs asynchronously, so the share screen starts without waiting;
        // ScanCompletedListener receives the result.
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new ScanCompletedListener(activity));
        Intent intent = new Intent(activity.getApplicationContext(), ShareActivity.class);
        // The filePath extra holds the file's URI in string form with the file scheme, not a bare
        // path; the empty-string concatenation turns the URI into that string.
        intent.putExtra("filePath", "" + Uri.fromFile(file));
        activity.startActivity(intent);
    }
}
