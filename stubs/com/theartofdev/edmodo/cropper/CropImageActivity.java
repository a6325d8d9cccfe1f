/*
 * Stand-in for Android Image Cropper's CropImageActivity (not served): asks for a picture when no
 * source is given, shows it, and on the crop button cuts the centre to the requested size, saves
 * it and returns a CropImage.ActivityResult.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picture and a crop button with no movable crop window, ignores guidelines and
 * cropShape, and always cuts the centred area, unlike the library's activity, where the user drags
 * the crop window over the image.
 */
public class CropImageActivity extends Activity {
    public static final int PICK_IMAGE_REQUEST_CODE = 200;

    public Uri sourceUri;
    public CropImageOptions options;
    public ImageView imageView;
    public Button cropButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        sourceUri = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        setTitle(options.activityTitle);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        cropButton = new Button(this);
        cropButton.setText(options.cropMenuCropButtonTitle != null ? options.cropMenuCropButtonTitle : "Crop");
        cropButton.setOnClickListener(v -> crop());
        root.addView(cropButton);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (sourceUri == null) {
            // Picks only through ACTION_GET_CONTENT, unlike the library's activity, whose chooser
            // also offers the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, options.activityTitle), PICK_IMAGE_REQUEST_CODE);
        } else {
            imageView.setImageBitmap(decode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                sourceUri = data.getData();
                imageView.setImageBitmap(decode());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /** The picked picture, or null when it cannot be read as one. */
    public Bitmap decode() {
        try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Cuts the largest centred area of the requested aspect, scales it to the requested size. */
    public void crop() {
        Intent result = new Intent();
        try {
            Bitmap source = decode();
            if (source == null) {
                throw new IllegalStateException("Failed to decode image: " + sourceUri);
            }
            int outWidth = options.outputRequestWidth > 0 ? options.outputRequestWidth : source.getWidth();
            int outHeight = options.outputRequestHeight > 0 ? options.outputRequestHeight : source.getHeight();
            Rect area;
            if ((long) source.getWidth() * outHeight > (long) source.getHeight() * outWidth) {
                int w = (int) ((long) source.getHeight() * outWidth / outHeight);
                area = new Rect((source.getWidth() - w) / 2, 0, (source.getWidth() + w) / 2, source.getHeight());
            } else {
                int h = (int) ((long) source.getWidth() * outHeight / outWidth);
                area = new Rect(0, (source.getHeight() - h) / 2, source.getWidth(), (source.getHeight() + h) / 2);
            }
            Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            new Canvas(cropped).drawBitmap(source, area, new Rect(0, 0, outWidth, outHeight), null);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, options.outputCompressQuality, stream);
            }
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(sourceUri, Uri.fromFile(out), null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(sourceUri, null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
