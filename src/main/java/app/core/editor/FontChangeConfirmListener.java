/*
 * Positive button of the font question. It writes the font into process-wide static fields, then
 * restarts the editor, so the font is read when the editor is created again.
 */
package app.core.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;

import com.selvolor.typomate.MainActivity;

import app.ui.AppConstants;

/**
 * Keeps the chosen font for FontProvider and reopens the editor with the same template, so its
 * texts are drawn in that font. Edits made so far are lost.
 */
public class FontChangeConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Typeface typeface;
    public final int position;

    public FontChangeConfirmListener(MainActivity activity, Typeface typeface, int position) {
        this.activity = activity;
        this.typeface = typeface;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Static fields, so they outlive the finish of this activity instance.
        AppConstants.typeface = typeface;
        AppConstants.fontIndex = position;
        AppConstants.fontChosen = true;
        dialog.dismiss();
        // new Intent(getIntent()) copies the action and extras, and finish then removes the
        // current instance.
        activity.startActivity(new Intent(activity.getIntent()));
        activity.finish();
    }
}
