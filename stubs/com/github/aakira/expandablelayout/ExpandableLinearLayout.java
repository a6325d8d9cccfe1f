/*
 * Stand-in for the ExpandableLayout library's ExpandableLinearLayout (not served): a LinearLayout
 * that opens to its content's size and closes to nothing, animated by the project's app.expand
 * listeners, and keeps its state in app.expand.ExpandState.
 */
package com.github.aakira.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.expand.ExpandAnimatorListener;
import app.expand.ExpandState;
import app.expand.ExpandUpdateListener;

/**
 * Starts closed. toggle() animates between closed (size 0) and the size of its content.
 */
public class ExpandableLinearLayout extends LinearLayout {
    public int duration = 300;
    public int closePosition = 0;
    public boolean expanded = false;
    public boolean animating = false;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        // The library's XML attributes for starting expanded and for the duration are ignored, so
        // it always starts closed and animates for 300 ms.
        super(context, attrs);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public int getClosePosition() {
        return closePosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded && !animating) {
            setMeasuredDimension(isVertical() ? getMeasuredWidth() : closePosition,
                    isVertical() ? closePosition : getMeasuredHeight());
        }
    }

    /** The size the content needs along the orientation. */
    public int contentSize() {
        boolean wasAnimating = animating;
        animating = true;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (isVertical()) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), unspecified);
        } else {
            measure(unspecified, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        }
        animating = wasAnimating;
        return isVertical() ? getMeasuredHeight() : getMeasuredWidth();
    }

    /** Opens when closed, closes when open. Ignored while an animation runs. */
    public void toggle() {
        if (animating) {
            return;
        }
        int from = isVertical() ? getHeight() : getWidth();
        int to = expanded ? closePosition : contentSize();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ExpandUpdateListener(this));
        animator.addListener(new ExpandAnimatorListener(this, to));
        animator.start();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        ExpandState state = new ExpandState(super.onSaveInstanceState());
        state.expanded = expanded;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ExpandState expandState = (ExpandState) state;
        super.onRestoreInstanceState(expandState.getSuperState());
        expanded = expandState.expanded;
    }
}
