/*
 * Animator listener that mirrors an animation's progress onto MainActivity's play seek bar, scaled
 * 0 to 100.
 */
package app.editor;

import android.animation.ValueAnimator;

import com.selvolor.typomate.MainActivity;

public class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MainActivity activity;

    public ProgressAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast truncates, so a fraction of 0.505 gives 50 and a fraction of 1.0 gives 100.
        int value = (int) (valueAnimator.getAnimatedFraction() * 100.0F);
        activity.playSeekBar.setProgress(value);
    }

}
