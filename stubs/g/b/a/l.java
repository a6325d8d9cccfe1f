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
public class l {
    public static l a;
    /** The prompt's dialog. */
    public static Dialog b_4;
    /** Message, "not now" and "never" texts. */
    public TextView c, d, e;
    public RatingBar g_4;
    public ImageView h;
    public RelativeLayout i;
    /** Background colour resource. */
    public int j;
    /** The counted opening on which the prompt shows. */
    public int k;
    /** App icon drawable resource. */
    public int l;
    /** Message text. */
    public String m;
    /** "Not now" text colour, message colour and "not now" background resources. */
    public int n, o, p;
    /** The activity whose store page a high rating opens, and the one that opens it. */
    public Activity r, s;

    /** Ratings from this value up open the store page. */
    public static final float HIGH_RATING = 4;
}
