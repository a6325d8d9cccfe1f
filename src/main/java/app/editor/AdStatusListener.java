/*
 * Ad listener for the Effects_list screen: a failed load only logs its error code, and a loaded
 * banner is made visible unless premiumManager reports a pro user.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.selvolor.typomate.Effects_list;

public class AdStatusListener extends AdListener {

    public final Effects_list effects;

    public AdStatusListener(Effects_list effects_list) {
        this.effects = effects_list;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("Admobcode", "" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        if (!effects.premiumManager.isPro()){
            effects.mAdView.setVisibility(View.VISIBLE);
        }
    }

}
