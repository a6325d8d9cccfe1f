/*
 * Stand-in for the rating prompt library's cancel listener, a library that is not served here.
 */
package g.b.a;

import android.content.DialogInterface;

/** Cancelling (back or a touch outside) closes the prompt. */
public class g_2 implements DialogInterface.OnCancelListener {
    public final l dialog;

    public g_2(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface d) {
        d.dismiss();
    }
}
