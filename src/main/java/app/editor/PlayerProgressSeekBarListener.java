/*
 * Scrubs the animation and the background video together while the user drags the progress bar.
 * Progress changes made by code are ignored.
 */
package app.editor;

import android.util.Log;
import android.widget.SeekBar;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;

public class PlayerProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public PlayerProgressSeekBarListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        float animationTime;

        if (fromUser) {
            // Dragging during playback pauses everything and stops the audio, so scrubbing leaves
            // the editor paused.
            if (activity.animationView.isAnimating()) {

                activity.videoView.pause();
                activity.animationView.pauseAnimation();
                activity.playToggleImage.setImageResource(R.drawable.ic_play);
                activity.mediaPlayer.stop();
            }
            // Progress is read as a percentage, so a progress of 50 becomes animation progress
            // 0.5, the midpoint.
            animationTime =
                    seekBar.getProgress() / 100.0f;
            Log.d("seekBar_progress_value", "" + seekBar.getProgress());
            Log.d("seekBar_progressII", "" + animationTime);
            activity.animationView.setProgress(animationTime);

            // The raw progress goes to VideoView.seekTo, which takes milliseconds, so a progress
            // of 50 seeks the video to 50 ms.
            activity.videoView.seekTo(progress);
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
