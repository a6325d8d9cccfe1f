/*
 * Gives a view a press effect. ScaleTouchListener shrinks it to 93% on down and restores it on up
 * or cancel, each over 100 ms. The view is held weakly, so once it is collected each scale call
 * returns null and nothing starts.
 */
package app.touch;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.lang.ref.WeakReference;

public final class PressScaleAnimator {
    public final WeakReference<View> viewRef;

    public PressScaleAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
        // A clickable view consumes the down event, so it keeps receiving the up that scales it
        // back.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(EmptyClickListener.INSTANCE);
        }

        // This replaces any touch listener already set on the view.
        view.setOnTouchListener(new ScaleTouchListener(this));
    }

    /**
     * Animates both axes from the pressed 0.93 back to 1.0.
     */
    public final Animator scaleUp() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.93F, 1.0F});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.93F, 1.0F});
        View view = this.viewRef.get();
        if (view != null) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleX, scaleY});
            animator.setDuration(100L);
            return animator;
        }
        return null;
    }

    /**
     * Animates both axes from 1.0 down to 0.93 for the pressed look.
     */
    public final Animator scaleDown() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0F, 0.93F});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0F, 0.93F});
        View view = this.viewRef.get();
        if (view != null) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleX, scaleY});
            animator.setDuration(100L);
            return animator;
        }
        return null;
    }
}
