/*
 * A plain holder that implements the ReadyCallback marker. Its three final fields are set once in
 * the constructor and read after the download has finished.
 */
package app.editor;

import app.downloader.ReadyCallback;
import com.selvolor.typomate.MainActivity;

/**
 * Carries what VideoReadyTask needs. fileName becomes the activity's videoSource, and directory is only
 * logged.
 */
public class DownloadReadyListener implements ReadyCallback {
    public final MainActivity activity;
    public final String fileName;
    public final String directory;


    public DownloadReadyListener(MainActivity activity, String fileName, String directory) {
        this.activity = activity;
        this.fileName = fileName;
        this.directory = directory;
    }
}
