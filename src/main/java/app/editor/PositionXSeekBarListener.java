/*
 * Seek bar listener that passes each progress value straight to MainActivity.setPositionX and
 * resizes the bar's range from the activity's design height at the end of every drag.
 */
package app.editor;

import android.util.Log;
import android.widget.SeekBar;

import com.selvolor.typomate.MainActivity;

/**
 * Seek bar for moving text horizontally
 */
 public class PositionXSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public PositionXSeekBarListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * fromUser is never checked, so setProgress calls made from code also move the text.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int progressvalue = progress;
        // Logs under the Xprogressvalue tag on every change, including changes made from code.
        Log.d("Xprogressvalue", "" + progressvalue);
        float x = progress;
        // Progress is passed through unscaled as the X position.
        MainActivity.setPositionX(activity, x);
    }

    /**
     * Nothing needs to happen when a drag starts.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        // The max becomes twice the design height, e.g. 640 gives 1280. It is applied only when a
        // drag ends.
        seekBar.setMax((int) MainActivity.getDesignHeight(activity) * 2);
    }
}
