/*
 * Once the shared player has loaded a row's track, starts playback, records that row as the
 * playing position and switches its button to the pause icon.
 */
package app.ui;

import android.media.MediaPlayer;

import com.selvolor.typomate.R;
import com.selvolor.typomate.Support.AudioListActivity;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayPauseClickListener item;

    public PreparedListener(PlayPauseClickListener item) {
        this.item = item;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AudioListActivity.getMediaPlayer(item.adapter.activity).start();
        AudioListActivity.setPlayingPosition(item.adapter.activity,item.position);
        item.playPauseButton.setImageResource(R.drawable.ic_pause);
    }
}
