/*
 * Lottie value callback for the hint4 text layers that returns one picked color and copies it onto
 * viewEt4Container; it reaches the activity through the pick listener's host field.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class Text4ColorCallback extends LottieValueCallback<Integer> {
    public final Text4ColorPickListener owner;
    public final int color;

    public Text4ColorCallback(Text4ColorPickListener textColorListener, int color) {
        owner = textColorListener;
        this.color = color;
    }

    /**
     * Returns the same color for every frame. Each call also repaints the viewEt4Container
     * background.
     */
    @Override public Integer getValue(LottieFrameInfo<Integer> info) {
        // Logs the start frame on every draw-time call, so the log grows with each frame.
        Log.d("FRameinfogo", "" + info.getStartFrame());

        owner.host.activity.viewEt4Container.setBackgroundColor(color);
        return color;
    }
}
