/*
 * Starts background customization. Playback is paused first. Intro templates are refused with a
 * toast, and any other template opens the background dialog in video mode.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;

/**
 * To customize background
 */
 public class CustomizeBackgroundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CustomizeBackgroundClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onClick(View v) {
        // Pausing the animation and audio, rather than stopping them, keeps their positions while
        // the dialog is open.
        if (activity.animationView.isAnimating()) {
            activity.animationView.pauseAnimation();
            activity.playToggleImage.setImageResource(R.drawable.ic_play);
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
            }
        }
        if (activity.isIntro.equals("true")) {
            Toast.makeText(activity.getApplicationContext(),"Can't Customize background for this template",Toast.LENGTH_SHORT).show();
        } else {
            activity.isVideoMode = true;
            activity.showBackgroundDialog();
            // The offline warning appears after the dialog has opened and does not stop it from
            // showing.
            if (!activity.uiMessenger.isConnected()) {
                activity.uiMessenger.showMessage("No internet connection!!");
            }
        }
    }
}
