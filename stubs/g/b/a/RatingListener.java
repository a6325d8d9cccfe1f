/*
 * Stand-in for the rating prompt library's rating listener, a library that is not served here.
 */
package g.b.a;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

/** A high rating opens the app's store page; any rating closes the prompt. */
public class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog rateDialog;

    public RatingListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating >= RateDialog.HIGH_RATING) {
            rateDialog.hostActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + rateDialog.appActivity.getPackageName())));
        }
        RateDialog.dialog.dismiss();
    }
}
