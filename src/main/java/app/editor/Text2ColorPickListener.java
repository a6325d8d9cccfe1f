/*
 * Receives the second text color from the picker and registers a Text2ColorCallback for the COLOR
 * property on the main animation view, limited to layers named by hint2.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import app.colors.picker.dialog.ColorDialog;

public class Text2ColorPickListener implements ColorDialog.OnColorPickedListener {

    public final Text2ClickListener owner;

    public Text2ColorPickListener(Text2ClickListener secondColorPickerClickListener) {
        owner = secondColorPickerClickListener;
    }

    /**
     * Applies the color to layers matching "**" with hint2. The string argument is only logged.
     */
    @Override public void onColorPicked(int color, String s) {
        Log.d("Selectedcolor_et2", "" + s);
        // hint2 is read when the color is picked, so changing it later does not move callbacks
        // that are already registered.
        owner.activity.animationView.addValueCallback(new KeyPath("**", owner.activity.hint2),
                LottieProperty.COLOR, new Text2ColorCallback(this, color));
    }
}
