/*
 * Click handler that opens a store details page for the running package using a generic view
 * intent.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvolor.typomate.ShareActivity;

/**
 * Opens this app's store page.
 */
public class RateUsClick implements View.OnClickListener {
    public final ShareActivity activity;

    public RateUsClick(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id comes from getPackageName at runtime, so the page always matches the package the
        // app is installed under; whichever app handles the view intent shows it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
