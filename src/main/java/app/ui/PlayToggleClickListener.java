/*
 * Toggles the section preview. A tap while playing pauses and shows the play icon; otherwise the
 * player seeks to the section start stored in SelectSectionActivity, starts, and shows the pause
 * icon.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.selvolor.typomate.R;
import com.selvolor.typomate.Support.SelectSectionActivity;

public class PlayToggleClickListener implements View.OnClickListener {
    public final SelectSectionActivity activity;

    public PlayToggleClickListener(SelectSectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d("initialtiem",""+SelectSectionActivity.startMillis);
        if(SelectSectionActivity.getMediaPlayer(activity).isPlaying()) {
            SelectSectionActivity.getMediaPlayer(activity).pause();
            SelectSectionActivity.getPlayPauseButton(activity).setImageResource(R.drawable.ic_play);
        } else {
            // Every resume seeks to startMillis, so a paused preview restarts at the section start
            // rather than at the pause point; the long is cast to int for seekTo.
            SelectSectionActivity.getMediaPlayer(activity).seekTo((int)SelectSectionActivity.startMillis);
            SelectSectionActivity.getMediaPlayer(activity).start();
            SelectSectionActivity.getPlayPauseButton(activity).setImageResource(R.drawable.ic_pause);
        }
    }
}
