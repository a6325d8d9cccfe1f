/*
 * Handles the tap on the 1080 option: pro users start an export at that size through exportVideo,
 * and others are sent to Pro_Activity.
 */
package app.core.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;

public class ExportHighClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExportHighClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 1080 export requires pro; non-pro users go to the upgrade screen and nothing is exported.
        if (activity.proPrefs.isPro()) {
            activity.exportVideo(1080);
        } else {
            // Built with the application context but started from the activity, so no new-task
            // flag is needed.
            Intent intent = new Intent(activity.getApplicationContext(), Pro_Activity.class);
            activity.startActivity(intent);
        }
    }
}
