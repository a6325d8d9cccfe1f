package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

/**
 * Handles choosing the 540p file, with no pro check: a local copy plays, otherwise it downloads
 * when online.
 */
public class Download540Click implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Base name without suffix; e.g. "intro" becomes "intro_540.mp4".
     */
    public final String fileBase;
    public final String url;

    public Download540Click(MainActivity activity, String fileBase, String url) {
        this.activity = activity;
        this.fileBase = fileBase;
        this.url = url;
    }

    @Override
    public void onClick(View v) {

        //we have filename and url now we decide what we have to do ...
        activity.bgDialog.dismiss();
        // Dialogs close before the file lookup, so they are gone in every branch.
        activity.resolutionDialog.dismiss();
        String filename = fileBase + "_540.mp4";
        //check if we have file and if we have pass it to player
        String path = activity.findExistingFile(filename);

        //every user can download and use this resolution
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

    }

}
