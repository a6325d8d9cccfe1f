/*
 * Stand-in for Android Image Cropper's CropImageView (not served): only its option enums, which
 * callers pass in CropImageOptions.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Only the option enums are here and this is not a view, unlike the library's CropImageView, which
 * is the cropping widget itself.
 */
public class CropImageView {

    /** When the crop grid lines show. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** The shape of the crop window. */
    public enum CropShape {
        RECTANGLE, OVAL
    }
}
