/*
 * Handles the tap on the 720 option: the pro flag from proPrefs decides between starting an export
 * at that size and opening Pro_Activity.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;

public class ExportMediumClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ExportMediumClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // 720 export requires pro; non-pro users go to the upgrade screen and nothing is exported.
        if (activity.proPrefs.isPro()) {
            activity.exportVideo(720);
        } else {
            // Built with the application context but started from the activity, so no new-task
            // flag is needed.
            Intent intent = new Intent(activity.getApplicationContext(), Pro_Activity.class);
            activity.startActivity(intent);
        }
    }
}
