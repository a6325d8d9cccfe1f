/*
 * Receives the color from the shape picker dialog and registers a ShapeColorFilterCallback on the
 * main animation view, so Lottie asks for the color whenever it draws.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import app.colors.picker.dialog.ColorDialog;

public class ShapeColorPickListener implements ColorDialog.OnColorPickedListener {

    /**
     * Gives access to the activity through its activity field.
     */
    public final ShapeClickListener owner;

    public ShapeColorPickListener(ShapeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onColorPicked(int selectedColorValue, String hexVal) {
        // hexVal is only logged; the integer color is the value that gets applied.
        Log.d("Selectedcolor_shape", "" + hexVal);
        // The bare "**" tints every layer in the animation, not only the shape; the color is also
        // mirrored onto viewShape.
        owner.activity.animationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ShapeColorFilterCallback(this, selectedColorValue));
    }

}
