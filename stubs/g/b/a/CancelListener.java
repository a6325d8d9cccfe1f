/*
 * Stand-in for the rating prompt library's cancel listener, a library that is not served here.
 */
package g.b.a;

import android.content.DialogInterface;

/** Cancelling (back or a touch outside) closes the prompt. */
public class CancelListener implements DialogInterface.OnCancelListener {
    public final RateDialog rateDialog;

    public CancelListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onCancel(DialogInterface d) {
        d.dismiss();
    }
}
