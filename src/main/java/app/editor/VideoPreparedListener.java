/*
 * Prepared listener that only turns on looping for the share screen's player; it does not start
 * playback.
 */
package app.editor;

import android.media.MediaPlayer;

import com.selvolor.typomate.ShareActivity;

/**
 * Loops the exported video on the share screen.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ShareActivity activity;

    public VideoPreparedListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Set once the player is prepared, so playback returns to the start at every end.
        mediaPlayer.setLooping(true);
    }
}
