/*
 * Passes AppShareClick the YouTube app's package name and the text YouTube, and does no sharing of
 * its own.
 */
package app.editor;

import com.selvolor.typomate.ShareActivity;

/**
 * Shares the exported video to the YouTube app.
 */
public class YoutubeClick extends AppShareClick {

    public YoutubeClick(ShareActivity activity) {
        super(activity, "com.google.android.youtube", "YouTube");
    }
}
