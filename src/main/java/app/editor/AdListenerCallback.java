/*
 * Reacts only to onAdLoaded by making adView VISIBLE; a failed load leaves the banner's visibility
 * unchanged.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.selvolor.typomate.SeeAll_list;

/**
 * Shows the see-all screen's banner once an ad has loaded.
 */
public class AdListenerCallback extends AdListener {
    public final SeeAll_list activity;

    public AdListenerCallback(SeeAll_list activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
