/*
 * Click handler that holds the main activity only to reach its songDialog field; it does not read
 * the dialog's contents or change AppConstants.songPath.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

/**
 * Closes the song dialog on click. Nothing else changes.
 */
public class SongConfirmClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SongConfirmClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onClick(View v) {
        activity.songDialog.dismiss();
    }
}
