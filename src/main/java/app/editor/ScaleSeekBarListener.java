/*
 * Scales the whole Lottie animation evenly from the seek bar and passes the raw progress on to the
 * activity.
 */
package app.editor;

import android.util.Log;
import android.widget.SeekBar;

import com.selvolor.typomate.MainActivity;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

/**
 * Seek bar for scaling text
 */
 public class ScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public ScaleSeekBarListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int scaleValue = progress;
        float scale = (float) scaleValue / 100;
        // A progress of 150 gives a scale of 1.5 on both axes. The scale is applied to the first
        // key path that "**" resolves to, and get(0) throws if nothing resolves.
        activity.animationView.addValueCallback(activity.animationView.resolveKeyPath(new KeyPath("**")).get(0), LottieProperty.TRANSFORM_SCALE, new LottieValueCallback<>(
                new ScaleXY(scale, scale)));

        float loggedScale = scaleValue * 0.15f / 100;
        Log.d("scale", "" + loggedScale);
        Log.d("seekBar", "" + scaleValue);
        Log.d("position_SCale", "" + scaleValue);
        MainActivity.passIntValue(activity, scaleValue);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
        // Each touch resets the bar to 100 out of a maximum of 200, which is scale 1.0. Every drag
        // therefore starts from full size and can range from 0 to 2.
        seekBar.setMax(200);
        seekBar.setProgress(100);
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
