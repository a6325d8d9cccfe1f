/*
 * Leaves the section screen. The shared player is stopped, reset and released only while it is
 * playing; otherwise the activity simply finishes.
 */
package app.ui;

import android.view.View;

import com.selvolor.typomate.Support.SelectSectionActivity;

public class StopClickListener implements View.OnClickListener {
    public final SelectSectionActivity activity;

    public StopClickListener(SelectSectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(SelectSectionActivity.getMediaPlayer(activity).isPlaying()) {
            SelectSectionActivity.getMediaPlayer(activity).stop();
            SelectSectionActivity.getMediaPlayer(activity).reset();
            // After release this player instance cannot be used again.
            SelectSectionActivity.getMediaPlayer(activity).release();
        }
        activity.finish();
    }
}
