/*
 * Stand-in for the rating prompt library's "never" listener, a library that is not served here.
 */
package g.b.a;

import android.view.View;

import b.u.S;

/** "Never": stops the counting for good and closes the prompt. */
public class f_2 implements View.OnClickListener {
    public final l dialog;

    public f_2(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        S.b(g.b.a.a.a_2.c, true);
        l.b_4.dismiss();
    }
}
