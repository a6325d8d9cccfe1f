/*
 * Chooses the background source based on the activity's isVideoMode. In video mode it opens the
 * system gallery of external videos. Otherwise it marks a background crop and opens the crop
 * screen, without the output size that CropImageClickListener requests. Both results come back to
 * the activity's onActivityResult, with request codes 1 and 203.
 */
package app.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.theartofdev.edmodo.cropper.CropImageOptions;

public class VideoPickClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public VideoPickClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onClick(View v) {
        if (activity.isVideoMode) {
            Intent pickVideo = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(pickVideo, 1);
        } else {
            // This listener and CropImageClickListener both use request code 203. This flag is the
            // only marker set here that separates a background crop from the other crop.
            activity.isCroppingBackground = true;
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.ON;

            options.activityTitle = "Typomate";

            options.cropShape = CropImageView.CropShape.RECTANGLE;

            options.cropMenuCropButtonTitle = "Done";

            options.cropMenuCropButtonTitle = "DONE";


            options.validate();
            options.validate();
            Intent intent = new Intent();
            intent.setClass(activity, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            activity.startActivityForResult(intent, 203);
        }
    }
}
