/*
 * Lottie value callback that holds one picked color for the hint2 layers and echoes it onto
 * viewEt2Container. Lottie calls it while drawing and it reaches the activity through the pick and
 * click listeners.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class Text2ColorCallback extends LottieValueCallback<Integer> {
    public final Text2ColorPickListener owner;
    public final int color;

    public Text2ColorCallback(Text2ColorPickListener secondColorPickListener, int color) {
        owner = secondColorPickListener;
        this.color = color;
    }

    /**
     * Returns the same color for every frame. Each call also repaints the viewEt2Container
     * background.
     */
    @Override public Integer getValue(LottieFrameInfo<Integer> info) {
        // Logs the start frame on every call, so the log grows with each drawn frame.
        Log.d("FRameinfogo", "" + info.getStartFrame());
        owner.owner.activity.viewEt2Container.setBackgroundColor(color);
        return color;
    }
}
