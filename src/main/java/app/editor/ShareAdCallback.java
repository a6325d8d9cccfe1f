/*
 * Initialization listener for the ads SDK on the share screen; the constructor and the callback
 * are both empty, so the status passed in is discarded.
 */
package app.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.selvolor.typomate.ShareActivity;

/**
 * Called when the ads SDK has started; the share screen needs nothing more from it.
 */
public class ShareAdCallback implements OnInitializationCompleteListener {
    public ShareAdCallback(ShareActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
