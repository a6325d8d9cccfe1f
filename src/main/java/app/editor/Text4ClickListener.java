/*
 * Click handler for the fourth text color button; the dialog's listener reaches the activity
 * through this object's public activity field, which the constructor sets once.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

import app.colors.picker.dialog.ColorDialog;

/**
 * Each click builds a new picker dialog and gives it a new Text4ColorPickListener tied to this
 * activity.
 */
public class Text4ClickListener implements View.OnClickListener{
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        ColorDialog colorPickerDialog = ColorDialog.create(activity, ColorDialog.DEFAULT_STYLE);
        colorPickerDialog.show();
        colorPickerDialog.colorListener = new Text4ColorPickListener(this);
    }


    public Text4ClickListener(MainActivity activity) {
        this.activity=activity;
    }
}
