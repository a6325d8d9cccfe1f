package app.editor;

import android.util.Log;

import app.anim.core.value.FrameInfo;
import app.anim.core.value.ValueCallback;

public class SecondColorCallback extends ValueCallback {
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
    @Override public Object getValue(FrameInfo info) {
        Log.d("FRameinfogo", "" + info.frame);
        owner.owner.activity.viewEt2Container.setBackgroundColor(color);
        return color;
    }
}
