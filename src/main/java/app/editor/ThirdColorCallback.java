package app.editor;

import android.util.Log;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class ThirdColorCallback extends LottieValueCallback<Integer> {
    public final ThirdColorPickListener owner;
    public final int color;

    public ThirdColorCallback(ThirdColorPickListener thirdColorPickListener, int color) {
        owner = thirdColorPickListener;
        this.color = color;
    }

    /**
     * Returns the same color for every frame. Each call also repaints the viewEt3Container
     * background.
     */
    @Override public Integer getValue(LottieFrameInfo<Integer> info) {
        Log.d("FRameinfogo", "" + info.getStartFrame());
        owner.owner.activity.viewEt3Container.setBackgroundColor(color);
        return color;
    }
}
