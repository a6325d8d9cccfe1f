/*
 * Lottie calls getValue whenever it needs the color of the layers this callback is registered on.
 * The parsed color2 is both returned and painted on the container, so the two always match.
 */
package app.core.editor;

import android.graphics.Color;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.selvolor.typomate.MainActivity;

/**
 * Gives the layers worded as hint2 the template's color2. Each call also repaints the
 * viewEt2Container background.
 */
public class Color2ValueCallback extends LottieValueCallback<Integer> {
    public final MainActivity activity;

    public Color2ValueCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> info) {
        // Parsed again on every call, so a change to activity.color2 shows on the next frame;
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        int color = Color.parseColor(activity.color2);
        activity.viewEt2Container.setBackgroundColor(color);
        return color;
    }
}
