package app.editor;

import app.downloader.ReadyCallback;
import com.selvolor.typomate.MainActivity;

/**
 * Carries what VideoReadyTask needs. fileName becomes the activity's videoSource, and url is only
 * logged.
 */
public class DownloadCallback implements ReadyCallback {
    public final MainActivity activity;
    public final String fileName;
    public final String url;


    public DownloadCallback(MainActivity activity, String fileName, String url) {
        this.activity = activity;
        this.fileName = fileName;
        this.url = url;
    }
}
