/*
 * Stops all playback before the export dialog opens, so nothing keeps running behind the dialog
 * while a size is chosen.
 */
package app.core.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;

/**
 * The export tab: pauses the preview (animation, background video, song) and opens the export
 * dialog.
 */
public class ExportClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExportClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Only a running animation is paused, and the toggle switches to the play icon so its next
        // tap resumes playback.
        if (activity.animationView.isAnimating()) {
            activity.animationView.pauseAnimation();
            activity.playToggleImage.setImageResource(R.drawable.ic_play);
        }
        // The video is paused without a check, while the player is paused only if isPlaying.
        activity.videoView.pause();
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
        }
        activity.showExportDialog();
    }
}
