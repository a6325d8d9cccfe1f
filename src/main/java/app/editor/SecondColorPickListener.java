package app.editor;

import android.util.Log;

import app.anim.core.AnimationProperty;
import app.anim.core.model.LayerPath;
import app.colors.picker.dialog.ColorDialog;

public class SecondColorPickListener implements ColorDialog.OnColorPickedListener {

    public final SecondColorPickerClickListener owner;

    public SecondColorPickListener(SecondColorPickerClickListener secondColorPickerClickListener) {
        owner = secondColorPickerClickListener;
    }

    /**
     * Applies the color to layers matching "**" with hint2. The string argument is only logged.
     */
    @Override public void onColorPicked(int color, String s) {
        Log.d("Selectedcolor_et2", "" + s);
        owner.activity.animationView.a(new LayerPath("**", owner.activity.hint2),
                AnimationProperty.COLOR, new SecondColorCallback(this, color));
    }
}
