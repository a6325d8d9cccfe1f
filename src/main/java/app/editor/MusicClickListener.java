/*
 * Click handler for the music button that stops the preview's animation and audio together, then
 * opens the song dialog over the stopped preview.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;

/**
 * Stops running playback, then always shows the add-music dialog.
 */
public class MusicClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MusicClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The animation state alone decides whether anything is paused; if the animation is idle,
        // the media player is not touched even if it is playing.
        if (activity.animationView.isAnimating()) {
            activity.animationView.pauseAnimation();
            // The toggle icon is reset to play so it matches the paused animation.
            activity.playToggleImage.setImageResource(R.drawable.ic_play);
            // The guard avoids pausing a player that is not playing.
            if (activity.mediaPlayer.isPlaying()) activity.mediaPlayer.pause();
        }
        // Runs whether or not playback was stopped above.
        activity.showSongDialog();
    }
}
