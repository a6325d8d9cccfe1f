/*
 * When the section preview finishes, shows the play icon again and seeks the shared player back to
 * the stored section start, so the next play tap replays the chosen section.
 */
package app.ui;

import android.media.MediaPlayer;

import com.selvolor.typomate.R;
import com.selvolor.typomate.Support.SelectSectionActivity;

public class ResetOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SelectSectionActivity activity;

    public ResetOnCompletionListener(SelectSectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        SelectSectionActivity.getPlayPauseButton(activity).setImageResource(R.drawable.ic_play);
        SelectSectionActivity.getMediaPlayer(activity).seekTo((int) (SelectSectionActivity.startMillis));
    }
}
