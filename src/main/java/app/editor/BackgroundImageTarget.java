/*
 * Receives the decoded background bitmap from Glide on the main thread and passes it to the
 * editor's main image view.
 */
package app.editor;

import android.graphics.Bitmap;

import com.selvolor.typomate.MainActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BackgroundImageTarget extends SimpleTarget<Bitmap> {
    /**
     * The editor whose mainImageView and progressDialog are updated.
     */
    public final MainActivity activity;

    public BackgroundImageTarget(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Shows the loaded bitmap in the main image view, then closes the progress dialog.
     */
    @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.mainImageView.setImageBitmap(resource);
        activity.progressDialog.dismiss();
    }
}
