/*
 * Counterpart of the X listener for the vertical axis: progress goes straight to
 * MainActivity.setPositionY, and the range is reset from the design width when a drag ends.
 */
package app.editor;

import android.widget.SeekBar;

import com.selvolor.typomate.MainActivity;

/**
 * Seek bar for moving text vertically
 */
public class PositionYSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public PositionYSeekBarListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * fromUser is ignored, so setProgress calls made from code also move the text vertically.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float y = progress;
        // Progress is passed through unscaled as the Y position.
        MainActivity.setPositionY(activity, y);
    }

    /**
     * Starting a drag needs no action.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        // The max becomes twice the design width, e.g. 360 gives 720. It is applied only when a
        // drag ends.
        seekBar.setMax((int) MainActivity.getDesignWidth(activity) * 2);
    }
}
