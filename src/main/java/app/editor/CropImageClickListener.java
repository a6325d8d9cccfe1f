/*
 * Opens the cropping library's crop screen and asks for output sized to the activity's recommended
 * width and height. The screen is started for a result, so the activity receives it in
 * onActivityResult under request code 203.
 */
package app.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CropImageClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onClick(View v) {

        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        options.activityTitle = "Typomate";
        options.cropShape = CropImageView.CropShape.RECTANGLE;
        options.cropMenuCropButtonTitle = "DONE";
        // Quality 80 out of 100 gives up some output detail in exchange for a smaller file.
        options.outputCompressQuality = 80;
        // recommendedWidth and recommendedHeight are stored as strings. Integer.parseInt throws
        // NumberFormatException if either one is null or not a plain decimal integer, and this
        // happens before any screen opens.
        int width = Integer.parseInt(activity.recommendedWidth);
        int height = Integer.parseInt(activity.recommendedHeight);
        options.outputRequestWidth = width;
        options.outputRequestHeight = height;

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
