package app.editor;

import android.util.Log;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class SecondColorCallback extends LottieValueCallback<Integer> {
    public final SecondColorPickListener owner;
    public final int color;

    public SecondColorCallback(SecondColorPickListener secondColorPickListener, int color) {
        owner = secondColorPickListener;
        this.color = color;
    }

    /**
     * Returns the same color for every frame. Each call also repaints the viewEt2Container
     * background.
     */
    @Override public Integer getValue(LottieFrameInfo<Integer> info) {
        Log.d("FRameinfogo", "" + info.getStartFrame());
        owner.owner.activity.viewEt2Container.setBackgroundColor(color);
        return color;
    }
}
