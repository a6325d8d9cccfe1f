package app.core.editor;

import android.media.MediaPlayer;

import com.selvolor.typomate.MainActivity;

/**
 * Plays the video picked from the gallery as the background: muted and looping.
 * The constructor argument is not kept.
 */
public class PickPreparedListener implements MediaPlayer.OnPreparedListener {
    public PickPreparedListener(MainActivity activity) {
    }

    @Override public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0, 0);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
