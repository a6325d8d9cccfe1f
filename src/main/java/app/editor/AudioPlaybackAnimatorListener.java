/*
 * Ties the activity's shared MediaPlayer to the animation's lifecycle. When the animation starts,
 * the play toggle shows pause and the track at AppConstants.songPath is loaded and played from the
 * beginning. When the animation ends, playback stops and the toggle goes back to play. Cancel and
 * repeat events do nothing, so a repeating animation keeps the audio running without restarting
 * it.
 */
package app.editor;

import android.animation.Animator;
import android.net.Uri;
import android.util.Log;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;

import app.ui.AppConstants;

import java.io.IOException;

public class AudioPlaybackAnimatorListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public AudioPlaybackAnimatorListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
        activity.mediaPlayer.stop();
        activity.playToggleImage.setImageResource(R.drawable.ic_play);

        Log.d("animationstared", "animationstoped");
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }

    @Override public void onAnimationStart(Animator animation) {
        Log.d("animationstared", "animationstared");
        Log.d("animationstared", "" + "Auido/" + AppConstants.songPath);

        activity.playToggleImage.setImageResource(R.drawable.ic_pause);
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        // reset puts the player back in its idle state, which setDataSource requires. A player
        // that was stopped or already had a source would reject a new one with
        // IllegalStateException.
        activity.mediaPlayer.reset();
        // An empty songPath means no track, so only the icon changes.
        if (!(AppConstants.songPath.equals("")))
        {
            if (!activity.mediaPlayer.isPlaying()) {
                try {
                    activity.mediaPlayer.setDataSource(activity.getApplicationContext(), Uri.parse(AppConstants.songPath));
                    activity.mediaPlayer.prepare();
                    activity.mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
