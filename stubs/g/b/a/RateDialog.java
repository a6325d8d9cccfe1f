/*
 * Stand-in for the rating prompt library's dialog, a library that is not served here. Written from
 * its caller (Effects_list), which builds the dialog from the app's rate_dialog layout and fills
 * these fields itself.
 */
package g.b.a;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The rating prompt: its dialog, views and settings. */
public class RateDialog {
    public static RateDialog instance;
    /** The prompt's dialog. */
    public static Dialog dialog;
    /** Message, "not now" and "never" texts. */
    public TextView messageView, notNowView, neverView;
    public RatingBar ratingBar;
    public ImageView iconView;
    public RelativeLayout backgroundLayout;
    /** Background colour resource. */
    public int backgroundColor;
    /** The counted opening on which the prompt shows. */
    public int launchTimes;
    /** App icon drawable resource. */
    public int appIcon;
    /** Message text. */
    public String message;
    /** "Not now" text colour, message colour and "not now" background resources. */
    public int notNowTextColor, messageTextColor, notNowBackground;
    /** The activity whose store page a high rating opens, and the one that opens it. */
    public Activity appActivity, hostActivity;

    /** Ratings from this value up open the store page. */
    public static final float HIGH_RATING = 4;
}
