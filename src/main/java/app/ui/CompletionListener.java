/*
 * When the current track ends, resets the row's button to the play icon, rewinds the shared player
 * and sets the playing position to -1.
 */
package app.ui;

import android.media.MediaPlayer;

import com.selvolor.typomate.R;
import com.selvolor.typomate.Support.AudioListActivity;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayPauseClickListener item;

    public CompletionListener(PlayPauseClickListener item) {
        this.item = item;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        item.playPauseButton.setImageResource(R.drawable.ic_play);
        // Rewinding means the next tap on the same row takes the toggle branch in
        // PlayPauseClickListener and starts from the beginning.
        AudioListActivity.getMediaPlayer(item.adapter.activity).seekTo(0);
        AudioListActivity.setPlayingPosition(item.adapter.activity,-1);
    }

}
