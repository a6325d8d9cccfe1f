/*
 * Picker listener for the fourth text color: it logs the hex string, then registers a
 * Text4ColorCallback for the COLOR property of the hint4 layers on the main animation view.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.selvolor.typomate.MainActivity;

import app.colors.picker.dialog.ColorDialog;

/**
 * Applies each picked color to the text layers whose key matches the activity's hint4.
 */
public class Text4ColorPickListener implements ColorDialog.OnColorPickedListener {
    public final Text4ClickListener host;

    public Text4ColorPickListener(Text4ClickListener host) {
        this.host = host;
    }

@Override
public void onColorPicked(int selectedColorValue, String hexVal) {
        // hexVal is only logged; selectedColorValue is the value the layers receive.
        Log.d("Selectedcolor_et4", "" + hexVal);
        // Read from host when the color is picked, so it is the activity the click listener was
        // built with, and hint4 is read at that moment.
        MainActivity activity = host.activity;
        // The "**" prefix matches hint4 at any depth of the composition; the callback returns the
        // picked color.
        activity.animationView.addValueCallback(new KeyPath("**", activity.hint4), LottieProperty.COLOR, new Text4ColorCallback(this, selectedColorValue));

        }
        }
