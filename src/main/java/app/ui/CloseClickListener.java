/*
 * Click handler that finishes the audio list activity it was built with, closing that screen.
 */
package app.ui;

import android.view.View;

import com.selvolor.typomate.Support.AudioListActivity;

public class CloseClickListener implements View.OnClickListener {
    public final AudioListActivity activity;

    public CloseClickListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       activity.finish();
    }
}
