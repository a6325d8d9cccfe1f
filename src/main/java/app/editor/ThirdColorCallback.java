package app.editor;

import android.util.Log;

import app.anim.core.value.FrameInfo;
import app.anim.core.value.ValueCallback;

public class ThirdColorCallback extends ValueCallback {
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
    @Override public Object getValue(FrameInfo info) {
        Log.d("FRameinfogo", "" + info.frame);
        owner.owner.activity.viewEt3Container.setBackgroundColor(color);
        return color;
    }
}
