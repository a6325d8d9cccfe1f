/*
 * A tap registers a gray color-filter callback on the whole animation. The KeyPath "**" matches
 * every layer at any depth, so all drawn content turns gray, whatever the template or its texts.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import com.selvolor.typomate.MainActivity;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

public class GrayTintClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GrayTintClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Tints every layer gray. The logged names do not affect the result.
     */
    @Override public void onClick(View v) {
        Log.d("Editname", "" + activity.hint1);
        Log.d("Effect_name", "" + activity.effectName);
        activity.animationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new GrayColorFilterCallback(this));
    }
}
