/*
 * Lottie value callback that holds one picked color for the hint3 layers and echoes it onto
 * viewEt3Container. Lottie calls it while drawing and it reaches the activity through the pick and
 * click listeners.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class Text3ColorCallback extends LottieValueCallback<Integer> {
    public final Text3ColorPickListener owner;
    public final int color;

    public Text3ColorCallback(Text3ColorPickListener thirdColorPickListener, int color) {
        owner = thirdColorPickListener;
        this.color = color;
    }

    /**
     * Returns the same color for every frame. Each call also repaints the viewEt3Container
     * background.
     */
    @Override public Integer getValue(LottieFrameInfo<Integer> info) {
        // Logs the start frame on every call, so the log grows with each drawn frame.
        Log.d("FRameinfogo", "" + info.getStartFrame());
        owner.owner.activity.viewEt3Container.setBackgroundColor(color);
        return color;
    }
}
