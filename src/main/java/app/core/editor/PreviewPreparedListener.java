package app.core.editor;

import android.media.MediaPlayer;

import com.selvolor.typomate.MainActivity;

/**
 * Plays a background video already on the device: muted and looping.
 * The constructor argument is not kept.
 */
public class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    public PreviewPreparedListener(MainActivity activity) {
    }

    @Override public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0, 0);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
