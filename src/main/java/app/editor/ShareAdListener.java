/*
 * Ad listener that makes the share screen's banner visible once a load succeeds; every other ad
 * event keeps AdListener's default handling.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.selvolor.typomate.ShareActivity;

/**
 * Shows the share screen's banner once an ad has loaded.
 */
public class ShareAdListener extends AdListener {
    public final ShareActivity activity;

    public ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
