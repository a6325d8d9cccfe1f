// Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar), which is not served here:
// a bar with two thumbs that select a range between a minimum and a maximum value.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Dragging a thumb changes the selected range and reports it, as whole numbers, to the listener.
 */
public class CrystalRangeSeekbar extends View {
    public float minValue = 0;
    public float maxValue = 100;
    public float selectedMin = 0;
    public float selectedMax = 100;
    public OnRangeSeekbarChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float thumbRadius;
    /**
     * True while the left thumb is dragged, false for the right one.
     */
    public boolean draggingMin;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // The library's XML attributes, such as its colours and min and max values, are ignored,
        // so every bar starts at 0 to 100.
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the lowest value; the left thumb moves there.
     */
    public CrystalRangeSeekbar setMinValue(float minValue) {
        // Takes effect at once, unlike the library, whose setters take effect only when apply() is
        // called; this stub has no apply().
        this.minValue = minValue;
        selectedMin = minValue;
        invalidate();
        return this;
    }

    /**
     * Sets the highest value; the right thumb moves there.
     */
    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        selectedMax = maxValue;
        invalidate();
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        // Only stores the listener, unlike the library, which also reports the current range to it
        // straight away.
        this.listener = listener;
    }

    public float valueToX(float value) {
        float range = maxValue - minValue;
        float fraction = range == 0 ? 0 : (value - minValue) / range;
        return thumbRadius + fraction * (getWidth() - 2 * thumbRadius);
    }

    public float xToValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        float fraction = width <= 0 ? 0 : (x - thumbRadius) / width;
        fraction = Math.max(0, Math.min(1, fraction));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        paint.setColor(Color.WHITE);
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = xToValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(event.getX() - valueToX(selectedMin)) <= Math.abs(event.getX() - valueToX(selectedMax));
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                moveThumb(value);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void moveThumb(float value) {
        if (draggingMin) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (listener != null) {
            listener.valueChanged(Long.valueOf(Math.round(selectedMin)), Long.valueOf(Math.round(selectedMax)));
        }
    }
}
