/*
 * Handles a tap that takes the user from the song dialog to the audio list screen.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Support.AudioListActivity;

public class AudioListClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AudioListClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public void onClick(View v) {
        // The song dialog is closed before the new activity starts, so it is not left showing
        // behind the audio list screen.
        activity.songDialog.dismiss();
        Intent audio = new Intent(activity.getApplicationContext(), AudioListActivity.class);
        activity.startActivity(audio);
    }
}
