/*
 * Supplies the COLOR_FILTER value for each frame of the layers it is registered on. The
 * constructor argument is ignored, so every instance behaves the same.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class GrayColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {
    public GrayColorFilterCallback(GrayTintClickListener effectNameClickListener) {
    }

    /**
     * Builds a new gray SRC_ATOP filter each frame. This turns every drawn pixel gray but keeps
     * its alpha.
     */
    @Override public ColorFilter getValue(LottieFrameInfo<ColorFilter> info) {
        return new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
    }
}
