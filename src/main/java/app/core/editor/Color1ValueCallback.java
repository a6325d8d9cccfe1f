/*
 * Lottie calls getValue whenever it needs the color of the layers this callback is registered on.
 * The parsed color1 is both returned and painted on the container, so the two always match.
 */
package app.core.editor;

import android.graphics.Color;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.selvolor.typomate.MainActivity;

/**
 * Gives the layers worded as hint1 the template's color1. Each call also repaints the
 * viewEt1Container background.
 */
public class Color1ValueCallback extends LottieValueCallback<Integer> {
    public final MainActivity activity;

    public Color1ValueCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> info) {
        // Parsed again on every call, so a change to activity.color1 shows on the next frame;
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        int color = Color.parseColor(activity.color1);
        activity.viewEt1Container.setBackgroundColor(color);
        return color;
    }
}
