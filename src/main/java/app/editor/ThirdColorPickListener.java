package app.editor;

import android.util.Log;

import app.anim.core.AnimationProperty;
import app.anim.core.model.LayerPath;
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

        owner.activity.animationView.a(new LayerPath("**", owner.activity.hint3),
                AnimationProperty.COLOR, new ThirdColorCallback(this, color));
    }
}
