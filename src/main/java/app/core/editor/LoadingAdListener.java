/*
 * Attached to the AdView in the loading dialog. The banner keeps its visibility until the ad
 * library reports a loaded ad, and a failed load changes nothing.
 */
package app.core.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.selvolor.typomate.MainActivity;

/**
 * The banner of the loading dialog: shown once an ad has loaded.
 */
public class LoadingAdListener extends AdListener {
    public final MainActivity activity;
    public final AdView adView;

    public LoadingAdListener(MainActivity mainActivity, AdView adView) {
        this.activity = mainActivity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
