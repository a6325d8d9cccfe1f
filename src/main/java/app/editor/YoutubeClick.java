package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selvolor.typomate.ShareActivity;

/**
 * Shares the exported video to the YouTube app.
 */
public class YoutubeClick implements View.OnClickListener {
    public final ShareActivity activity;

    public YoutubeClick(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.filePath));
        intent.setPackage("com.google.android.youtube");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "YouTube is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
