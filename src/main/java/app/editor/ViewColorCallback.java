package app.editor;

import android.util.Log;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class ViewColorCallback extends LottieValueCallback<Integer> {
    public final TextColorListener owner;
    public final int color;

    public ViewColorCallback(TextColorListener textColorListener, int color) {
        owner = textColorListener;
        this.color = color;
    }

    /**
     * Returns the same color for every frame. Each call also repaints the viewEt4Container
     * background.
     */
    @Override public Integer getValue(LottieFrameInfo<Integer> info) {
        Log.d("FRameinfogo", "" + info.getStartFrame());

        owner.host.activity.viewEt4Container.setBackgroundColor(color);
        return color;
    }
}
