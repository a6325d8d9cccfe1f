package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;

public class PlayPauseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayPauseClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * While it plays, animation, video and audio are halted. Otherwise only animation and video
     * resume, and audio is not restarted here.
     */
    @Override public void onClick(View v) {
        if (activity.animationView.isAnimating()) {
            activity.playToggleImage.setImageResource(R.drawable.ic_play);
            activity.animationView.pauseAnimation();
            activity.videoView.pause();
            activity.isPaused = true;
            if (activity.mediaPlayer.isPlaying()) {
                // stop, not pause, so the player must be prepared again before it can play.
                activity.mediaPlayer.stop();
            }
        } else {
            activity.playToggleImage.setImageResource(R.drawable.ic_pause);
            activity.animationView.playAnimation();
            activity.videoView.resume();
        }
    }
}
