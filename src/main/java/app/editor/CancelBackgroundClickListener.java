/*
 * Bound to the cancel control of bgDialog: a tap only hides that dialog, and no MainActivity field
 * is touched.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

/**
 * Closes the background dialog on click. Nothing else changes.
 */
public class CancelBackgroundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CancelBackgroundClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onClick(View v) {
        activity.bgDialog.dismiss();
    }
}
