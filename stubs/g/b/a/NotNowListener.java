/*
 * Stand-in for the rating prompt library's "not now" listener, a library that is not served here.
 */
package g.b.a;

import android.view.View;

/** "Not now": closes the prompt. */
public class NotNowListener implements View.OnClickListener {
    public final RateDialog rateDialog;

    public NotNowListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(View v) {
        RateDialog.dialog.dismiss();
    }
}
