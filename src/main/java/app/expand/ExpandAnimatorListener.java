package app.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

/**
 * Brackets an expand or collapse animation. It calls the same layout setters with opposite flags
 * at start and end.
 */
public class ExpandAnimatorListener extends AnimatorListenerAdapter
{

    public final ExpandableLinearLayout layout;
    public final int targetSize;

    public ExpandAnimatorListener(final ExpandableLinearLayout layout, final int targetSize)
    {
        this.layout = layout;
        this.targetSize = targetSize;
    }

    @Override public void onAnimationEnd(final Animator animation)
    {
        layout.setAnimating(false);
        // Passes whether the target size exceeds the value read from the layout when the animation
        // ends.
        layout.setExpanded(targetSize > layout.getClosePosition());
        layout.requestLayout();
    }

    @Override public void onAnimationStart(final Animator animation)
    {
        layout.setAnimating(true);
        layout.requestLayout();
    }
}
