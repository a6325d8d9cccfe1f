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
        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; other actions start no animation.
        switch (event.getAction()) {
            case 0: {
                Animator it = helper.scaleDown();
                // Null once the view has been collected, so there is nothing to animate.
                if (it != null) {
                    it.start();
                }
                break;
            }
            case 1: {
                Animator it = helper.scaleUp();
                if (it != null) {
                    it.start();
                }
                break;
            }
        }
        // Returning false lets the view's own touch handling, including clicks, still run.
        return false;
    }
}
