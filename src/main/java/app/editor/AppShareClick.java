/*
 * Each share button holds one package. A tap sends activity.filePath as a video stream to that app
 * alone, and an app that is not installed is reported by name in a toast instead of crashing.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selvolor.typomate.ShareActivity;

/**
 * Shares the exported video to one app, named by its package.
 */
public class AppShareClick implements View.OnClickListener {
    public final ShareActivity activity;
    public final String packageName;
    public final String appName;

    public AppShareClick(ShareActivity activity, String packageName, String appName) {
        this.activity = activity;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.filePath));
        // setPackage limits the intent to that one app, so no chooser appears, and startActivity
        // throws ActivityNotFoundException when nothing there matches.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
