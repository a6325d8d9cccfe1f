/*
 * Receives the third text color from the picker and registers a Text3ColorCallback for the COLOR
 * property on the main animation view, limited to layers named by hint3.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import app.colors.picker.dialog.ColorDialog;

public class Text3ColorPickListener implements ColorDialog.OnColorPickedListener {
    public final Text3ClickListener owner;

    public Text3ColorPickListener(Text3ClickListener thirdColorPickerClickListener) {
        owner = thirdColorPickerClickListener;
    }

    /**
     * Applies the color to layers matching "**" with hint3. The string argument is only logged.
     */
    @Override public void onColorPicked(int color, String s) {

        Log.d("Selectedcolor_et3", "" + s);

        // hint3 is read when the color is picked, so changing it later does not move callbacks
        // that are already registered.
        owner.activity.animationView.addValueCallback(new KeyPath("**", owner.activity.hint3),
                LottieProperty.COLOR, new Text3ColorCallback(this, color));
    }
}
