/*
 * Stand-in for the rating prompt library's rating listener, a library that is not served here.
 */
package g.b.a;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

/** A high rating opens the app's store page; any rating closes the prompt. */
public class i_2 implements RatingBar.OnRatingBarChangeListener {
    public final l dialog;

    public i_2(l dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating >= l.HIGH_RATING) {
            dialog.s.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + dialog.r.getPackageName())));
        }
        l.b_4.dismiss();
    }
}
