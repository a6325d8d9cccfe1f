/*
 * Initialization listener for the ads SDK on the see-all screen; both the constructor and the
 * callback have empty bodies, so the status passed in is discarded.
 */
package app.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.selvolor.typomate.SeeAll_list;

/**
 * Called when the ads SDK has started; the see-all screen needs nothing more from it.
 */
public class SeeAllAdCallback implements OnInitializationCompleteListener {
    public SeeAllAdCallback(SeeAll_list activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
