package app.editor;

import android.util.Log;

import app.anim.core.value.FrameInfo;
import app.anim.core.value.ValueCallback;

public class ViewColorCallback extends ValueCallback {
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
    @Override public Object getValue(FrameInfo info) {
        Log.d("FRameinfogo", "" + info.frame);

        owner.host.activity.viewEt4Container.setBackgroundColor(color);
        return color;
    }
}
