/*
 * Lottie value callback that holds one picked color for the hint1 layers and echoes it onto
 * viewEt1Container. Lottie calls it while drawing and it reaches the activity through the pick and
 * click listeners.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Returns the same color for every frame. Each call also repaints the viewEt1Container background.
 */
public class Text1ColorCallback extends LottieValueCallback<Integer> {
    public final Text1ColorPickListener owner;
    public final int color;

    public Text1ColorCallback(Text1ColorPickListener firstColorPickListener, int color) {
        owner = firstColorPickListener;
        this.color = color;
    }

    @Override public Integer getValue(LottieFrameInfo<Integer> info) {
        // Logs the start frame on every call, so the log grows with each drawn frame.
        Log.d("FRameinfogo", "" + info.getStartFrame());

        owner.owner.activity.viewEt1Container.setBackgroundColor(color);
        return color;
    }
}
