package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selvolor.typomate.ShareActivity;

/**
 * Shares the exported video to the Instagram app.
 */
public class InstagramClick implements View.OnClickListener {
    public final ShareActivity activity;

    public InstagramClick(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.filePath));
        intent.setPackage("com.instagram.android");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "Instagram is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
