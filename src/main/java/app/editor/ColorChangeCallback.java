package app.editor;

import android.util.Log;

import app.anim.core.value.FrameInfo;
import app.anim.core.value.ValueCallback;

/**
 * Returns the same color for every frame. Each call also repaints the viewEt1Container background.
 */
public class ColorChangeCallback extends ValueCallback {
    public final FirstColorPickListener owner;
    public final int color;

    public ColorChangeCallback(FirstColorPickListener firstColorPickListener, int color) {
        owner = firstColorPickListener;
        this.color = color;
    }

    @Override public Object getValue(FrameInfo info) {
        Log.d("FRameinfogo", "" + info.frame);

        owner.owner.activity.viewEt1Container.setBackgroundColor(color);
        return color;
    }
}
