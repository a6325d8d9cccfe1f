package app.expand;

import android.animation.ValueAnimator;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

/**
 * Applies each animation frame to the layout. It writes the height when the layout is vertical,
 * otherwise the width.
 */
public class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

    public final ExpandableLinearLayout layout;

    public ExpandUpdateListener(final ExpandableLinearLayout layout)
    {
        this.layout = layout;
    }

    @Override public void onAnimationUpdate(final ValueAnimator animator)
    {
        if(layout.isVertical())
        {
            // The cast requires an integer animator; float values throw ClassCastException.
            layout.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        }
        else
        {
            layout.getLayoutParams().width = (Integer) animator.getAnimatedValue();
        }
        // Editing LayoutParams fields alone does not relayout, so this request is needed every
        // frame.
        layout.requestLayout();
    }
}
