/*
 * Completion callback that ignores its activity argument and does nothing when a download
 * completes.
 */
package app.editor;

import app.downloader.CompleteCallback;
import com.selvolor.typomate.MainActivity;

public class DownloadCompleteListener implements CompleteCallback {

    public DownloadCompleteListener(MainActivity mainActivity) {
    }

    @Override
    public void onComplete() {
    }
}
