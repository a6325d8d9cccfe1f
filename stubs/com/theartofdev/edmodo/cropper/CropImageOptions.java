/*
 * Stand-in for Android Image Cropper's CropImageOptions (not served): the settings the crop
 * screen reads, passed to it as a Parcelable.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only a few of the library's options exist here, so settings such as aspectRatioX,
 * fixAspectRatio, outputCompressFormat and outputRequestSizeOptions cannot be given.
 */
public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CharSequence activityTitle = "";
    public CharSequence cropMenuCropButtonTitle;
    public int outputCompressQuality = 90;
    /** The output size; 0 keeps the picked image's size. */
    public int outputRequestWidth = 0;
    public int outputRequestHeight = 0;

    public CropImageOptions() {
    }

    public CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        activityTitle = in.readString();
        cropMenuCropButtonTitle = in.readString();
        outputCompressQuality = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
    }

    /** Throws IllegalArgumentException for values the crop screen cannot use. */
    public void validate() {
        // Checks only the quality and the requested size, unlike the library's validate, which
        // also rejects values such as a negative maxZoom or touchRadius.
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality to value out of range (0-100)");
        }
        if (outputRequestWidth < 0 || outputRequestHeight < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(cropShape.ordinal());
        dest.writeString(activityTitle == null ? null : activityTitle.toString());
        dest.writeString(cropMenuCropButtonTitle == null ? null : cropMenuCropButtonTitle.toString());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
