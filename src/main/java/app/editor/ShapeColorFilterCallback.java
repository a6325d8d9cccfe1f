/*
 * Lottie value callback that supplies a fixed color filter to animation layers while copying the
 * same color onto the activity's viewShape background. It reaches the activity through the pick
 * listener and then the click listener.
 */
package app.editor;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class ShapeColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {
    /**
     * Kept so the activity can be reached through owner.owner.
     */
    public final ShapeColorPickListener owner;
    public final int color;

    public ShapeColorFilterCallback(ShapeColorPickListener owner, int selectedColorValue) {
        this.owner = owner;
        this.color = selectedColorValue;
    }

    /**
     * Lottie calls this while drawing, so viewShape's background is set on each call, not once.
     * SRC_ATOP recolors only where the layer already has pixels, keeping its shape.
     */
    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        owner.owner.activity.viewShape.setBackgroundColor(color);
        // A new filter object is built on every call instead of being cached.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
