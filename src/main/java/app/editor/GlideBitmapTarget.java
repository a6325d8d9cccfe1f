package app.editor;

import android.graphics.Bitmap;

import com.selvolor.typomate.MainActivity;

import app.image.loader.request.transition.ResourceTransition;
import app.image.loader.request.target.ResourceTarget;

public class GlideBitmapTarget extends ResourceTarget<Bitmap> {
    public final MainActivity activity;

    public GlideBitmapTarget(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Shows the loaded bitmap in the main image view, then closes the progress dialog.
     */
    @Override public void onResourceReady(Object resource, ResourceTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        activity.mainImageView.setImageBitmap(bitmap);
        activity.progressDialog.dismiss();
    }
}
