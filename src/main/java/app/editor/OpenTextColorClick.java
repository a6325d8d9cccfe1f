package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

import d.d.a.a.n;

/**
 * Each click builds a new picker dialog and gives it a new TextColorListener tied to this
 * activity.
 */
public class OpenTextColorClick implements View.OnClickListener{
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        n colorPickerDialog = n.a(activity, n.a);
        colorPickerDialog.show();
        colorPickerDialog.F = new TextColorListener(this);
    }


    public OpenTextColorClick(MainActivity activity) {
        this.activity=activity;
    }
}
