/*
 * On each move of the range seek bar, shows the new start and end times and stores them in
 * SelectSectionActivity's static fields, which the play, completion and toggle listeners read. It
 * then seeks the player to the new start.
 */
package app.ui;

import android.util.Log;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

import com.selvolor.typomate.Support.SelectSectionActivity;

public class RangeChangeListener implements OnRangeSeekbarChangeListener {
    public final SelectSectionActivity activity;

    public RangeChangeListener(SelectSectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void valueChanged(Number leftValue, Number rightValue) {
        // These casts need the bar to report Long values; any other Number type fails the cast
        // with ClassCastException.
        SelectSectionActivity.getStartView(activity).setText(activity.formatTime((long)leftValue));
        SelectSectionActivity.getEndView(activity).setText(activity.formatTime((long)rightValue));
        SelectSectionActivity.startMillis = (long) leftValue;
        SelectSectionActivity.endMillis = (long) rightValue;
        Log.d("startFromSec",""+SelectSectionActivity.startMillis);
        Log.d("endAtSec",""+SelectSectionActivity.endMillis);
        // Seeking on every change keeps the player at the section start, so the next play begins
        // there.
        SelectSectionActivity.getMediaPlayer(activity).seekTo((int) (SelectSectionActivity.startMillis));
    }
}
