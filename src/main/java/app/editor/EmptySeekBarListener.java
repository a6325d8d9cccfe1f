/*
 * A seek bar listener that ignores every event. The activity passed to the constructor is not
 * stored, so dragging a bar with this listener attached triggers nothing.
 */
package app.editor;

import android.widget.SeekBar;

import com.selvolor.typomate.MainActivity;

public class EmptySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public EmptySeekBarListener(MainActivity mainActivity) {
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
