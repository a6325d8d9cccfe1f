/*
 * Lottie asks getValue for the color filter of the layers this callback is registered on. The
 * shape color is parsed on each call, painted on viewShape and wrapped in a filter, so the preview
 * swatch and the animation match.
 */
package app.core.editor;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.selvolor.typomate.MainActivity;

/**
 * Tints the layers with the template's color_shape, keeping their alpha. Each call also repaints
 * viewShape.
 */
public class ShapeColorValueCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final MainActivity activity;

    public ShapeColorValueCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        int color = Color.parseColor(activity.shapeColor);
        activity.viewShape.setBackgroundColor(color);
        // SRC_ATOP draws the color only where the layer already has pixels, so transparent areas
        // stay transparent.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
