/*
 * Starts an ACTION_VIEW intent for a fixed store web address; the system picks the app that
 * handles it, such as a store app or a browser.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvolor.typomate.ShareActivity;

/**
 * Opens the developer's page in the store, listing their other apps.
 */
public class DeveloperClick implements View.OnClickListener {
    public final ShareActivity activity;

    public DeveloperClick(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Selvolor")));
    }
}
