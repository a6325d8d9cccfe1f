package app.touch;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final PressScaleAnimator helper;

    public ScaleTouchListener(PressScaleAnimator helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Other actions start no animation. A cancel, as when a list takes over the gesture, scales
        // back up like an up.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Animator animator = helper.scaleDown();
                // Null once the view has been collected, so there is nothing to animate.
                if (animator != null) {
                    animator.start();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                Animator animator = helper.scaleUp();
                if (animator != null) {
                    animator.start();
                }
                break;
            }
        }
        // Returning false lets the view's own touch handling, including clicks, still run.
        return false;
    }
}
