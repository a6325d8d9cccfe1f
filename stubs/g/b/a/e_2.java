/*
 * Stand-in for the rating prompt library's "not now" listener, a library that is not served here.
 */
package g.b.a;

import android.view.View;

/** "Not now": closes the prompt. */
public class e_2 implements View.OnClickListener {
    public final l dialog;

    public e_2(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        l.b_4.dismiss();
    }
}
