/*
 * Closes the dialog whose button was pressed, whatever that button is; showAlert uses it for its
 * OK button.
 */
package app.render;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(VideoRenderer renderer) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
