/*
 * Stand-in for the rating prompt library's "never" listener, a library that is not served here.
 */
package g.b.a;

import android.view.View;

import b.u.PreferencesHelper;
import g.b.a.a.PreferenceKeys;

/** "Never": stops the counting for good and closes the prompt. */
public class NeverListener implements View.OnClickListener {
    public final RateDialog rateDialog;

    public NeverListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(View v) {
        PreferencesHelper.put(PreferenceKeys.DISABLED, true);
        RateDialog.dialog.dismiss();
    }
}
