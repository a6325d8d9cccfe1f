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
        // 0, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_CANCEL; other actions start
        // no animation. A cancel, as when a list takes over the gesture, scales back up like an up.
        switch (event.getAction()) {
            case 0: {
                Animator it = helper.scaleDown();
                // Null once the view has been collected, so there is nothing to animate.
                if (it != null) {
                    it.start();
                }
                break;
            }
            case 3:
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
