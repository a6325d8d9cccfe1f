package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import app.colors.picker.dialog.ColorDialog;

public class ThirdColorPickListener implements ColorDialog.OnColorPickedListener {
    public final ThirdColorPickerClickListener owner;

    public ThirdColorPickListener(ThirdColorPickerClickListener thirdColorPickerClickListener) {
        owner = thirdColorPickerClickListener;
    }

    /**
     * Applies the color to layers matching "**" with hint3. The string argument is only logged.
     */
    @Override public void onColorPicked(int color, String s) {

        Log.d("Selectedcolor_et3", "" + s);

        owner.activity.animationView.addValueCallback(new KeyPath("**", owner.activity.hint3),
                LottieProperty.COLOR, new ThirdColorCallback(this, color));
    }
}
