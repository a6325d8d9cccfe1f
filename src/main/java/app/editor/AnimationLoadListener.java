/*
 * Lottie callback for when a composition has loaded into the activity's animationView. It switches
 * rendering to software, logs every key path the composition contains, and then lets the activity
 * apply its intent values.
 */
package app.editor;

import android.util.Log;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.model.KeyPath;
import com.selvolor.typomate.MainActivity;

public class AnimationLoadListener  implements LottieOnCompositionLoadedListener {

    public final MainActivity activity;

    public AnimationLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {

        activity.animationView.setRenderMode(RenderMode.SOFTWARE);
        for (KeyPath keyPath : activity.animationView.resolveKeyPath(new KeyPath("**"))) {
            //Logging KeyPath
            Log.i(MainActivity.TAG, "logAllKeyPaths: " + keyPath);
        }

        // This runs last so the intent values land on a composition that already exists.
        activity.applyIntentValues();
    }

}
