/*
 * Tracks the opacity seek bar. Each change, whether from the user or from code, sets the darken
 * layer's alpha and passes the raw value to MainActivity.toIntValue; touch start and stop are
 * ignored.
 */
package app.editor;

import android.util.Log;
import android.widget.SeekBar;

import com.selvolor.typomate.MainActivity;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public OpacitySeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("position_opacityvaluee", "" + progress);
        // Dividing by 255 maps progress to alpha, so 255 gives 1.0 and 128 gives about 0.5.
        activity.darkenLayer.setAlpha(progress / 255f);

        MainActivity.toIntValue(activity, progress);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
