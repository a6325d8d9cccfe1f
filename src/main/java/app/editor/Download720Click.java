package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;

/**
 * Handles choosing the 720p file. Non-pro users always get the upgrade screen, even when the file
 * already exists locally.
 */
public class Download720Click implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Base name without suffix; e.g. "intro" becomes "intro_720.mp4".
     */
    public final String fileBase;
    public final String url;

    public Download720Click(MainActivity activity, String fileBase, String url) {
        this.activity = activity;
        this.fileBase = fileBase;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Both dialogs close first, so they are gone in every branch, including the upgrade-screen
        // one.
        activity.bgDialog.dismiss();
        activity.resolutionDialog.dismiss();
        //we have filename and url now we decide what we have to do ...
        String filename = fileBase + "_720.mp4";
        //check if we have file and if we have pass it to player
        String path = activity.findExistingFile(filename);
        if (activity.proPrefs.isPro()) {
            //user can download and use now
            if (path.equals("")) {
                //we don't have the file yet, so it has to be downloaded
                if (activity.uiMessenger.isConnected()) {
                    activity.downloadVideo(url, filename);
                } else
                    activity.uiMessenger.showMessage( "No internet connection");

            } else {
                //we already have the file, so play it
                activity.playVideo(path);

                //video path
                activity.videoSource = filename;

            }


        } else {
            Intent intent = new Intent(activity.getApplicationContext(), Pro_Activity.class);
            activity.startActivity(intent);
        }

    }
}
