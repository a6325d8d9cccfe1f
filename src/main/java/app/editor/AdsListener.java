/*
 * Makes the activity's banner ad view visible once an ad loads. A failed load does nothing, so the
 * view keeps whatever visibility it already had.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.selvolor.typomate.MainActivity;

public class AdsListener extends AdListener {
    public final MainActivity activity;

    public AdsListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onAdFailedToLoad(int errorCode) {
    }

    @Override public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
