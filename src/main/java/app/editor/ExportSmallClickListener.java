/*
 * Handles the tap on the 540 option and starts that export at once, with no pro check and no
 * upgrade redirect.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

public class ExportSmallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExportSmallClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // 540 export is available to every user, unlike 720.
        activity.exportVideo(540);
    }
}
