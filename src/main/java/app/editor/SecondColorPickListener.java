package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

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
        owner.activity.animationView.addValueCallback(new KeyPath("**", owner.activity.hint2),
                LottieProperty.COLOR, new SecondColorCallback(this, color));
    }
}
