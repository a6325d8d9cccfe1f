/*
 * Receives the first text color from the picker and registers a Text1ColorCallback for the COLOR
 * property on the main animation view, limited to layers named by hint1.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import app.colors.picker.dialog.ColorDialog;

public class Text1ColorPickListener implements ColorDialog.OnColorPickedListener {

    public final Text1ClickListener owner;

    public Text1ColorPickListener(Text1ClickListener firstColorPickerClickListener) {
        owner = firstColorPickerClickListener;
    }

    /**
     * Applies the color to layers matching "**" with hint1. The string argument is only logged.
     */
    @Override public void onColorPicked(int color, String s) {

        Log.d("Selectedcolor_et1", "" + s);

        // hint1 is read when the color is picked, so changing it later does not move callbacks
        // that are already registered.
        owner.activity.animationView.addValueCallback(new KeyPath("**", owner.activity.hint1),
                LottieProperty.COLOR, new Text1ColorCallback(this, color));
    }
}
