/*
 * Negative button of the font question: it only dismisses the dialog, so the AppConstants font
 * fields and the open editor stay as they were.
 */
package app.core.editor;

import android.content.DialogInterface;

import com.selvolor.typomate.MainActivity;

/**
 * Closes the font question and keeps the current font.
 */
public class FontChangeCancelListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FontChangeCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
