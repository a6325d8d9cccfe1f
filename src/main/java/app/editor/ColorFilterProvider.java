package app.editor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.anim.core.value.FrameInfo;
import app.anim.core.value.SimpleValueCallback;

public class ColorFilterProvider implements SimpleValueCallback {
    public ColorFilterProvider(EffectNameClickListener effectNameClickListener) {
    }

    /**
     * Builds a new gray SRC_ATOP filter each frame. This turns every drawn pixel gray but keeps
     * its alpha.
     */
    @Override public Object getValue(FrameInfo info) {
        return new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
    }
}
