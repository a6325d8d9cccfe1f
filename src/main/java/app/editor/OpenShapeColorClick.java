package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

import d.d.a.a.n;

/**
 * Each click builds a new picker dialog and gives it a new ShapeColorListener tied to this
 * activity.
 */
public class OpenShapeColorClick implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        n colorPickerDialog = n.a(activity, n.a);
        colorPickerDialog.show();
        colorPickerDialog.F = new ShapeColorListener(this);
    }

    public OpenShapeColorClick(MainActivity activity) {
        this.activity=activity;
    }

}
