/*
 * Lottie asks this delegate for every image asset it draws, and each asset gets the single bitmap
 * passed to the constructor.
 */
package app.core.editor;

import android.graphics.Bitmap;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.selvolor.typomate.MainActivity;

/**
 * Supplies the cropped picture for the animation's images instead of the template's own.
 */
public class BitmapAssetDelegate implements ImageAssetDelegate {
    public final MainActivity activity;
    public final Bitmap bitmap;

    public BitmapAssetDelegate(MainActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    /**
     * The asset argument is ignored, so all image layers of a template show the same picture,
     * whatever their ids or sizes.
     */
    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        return bitmap;
    }
}
