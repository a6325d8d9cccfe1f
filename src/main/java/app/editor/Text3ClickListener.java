/*
 * Click handler for the third text color button: opens a new color picker and attaches a
 * Text3ColorPickListener, which reaches the activity through this object's activity field.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

import app.colors.picker.dialog.ColorDialog;

public class Text3ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Text3ClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onClick(View v) {
        ColorDialog dialog = ColorDialog.create(activity, ColorDialog.DEFAULT_STYLE);
        dialog.show();
        // Each click builds a new dialog whose listener points back to this click listener.
        dialog.colorListener = new Text3ColorPickListener(this);
    }
}
