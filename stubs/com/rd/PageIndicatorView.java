/*
 * Stand-in for PageIndicatorView (com.rd), a library that is not served here. Written from its
 * callers: a row of dots, one per page of a ViewPager, the current page's dot marked.
 */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

/** Dots for a ViewPager: follows the pager's page count and selected page. */
public class PageIndicatorView extends View {
    public ViewPager viewPager;
    public AnimationType animationType;
    /** Pages of the pager's adapter. */
    public int count;
    /** The pager's current page. */
    public int selection;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        super(context);
    }

    /**
     * No piv_ attributes are read from attrs here, so a count, colours, size or animation set in a
     * layout have no effect, unlike the library, which reads them.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pager: its adapter's page count and its selected page. */
    public void setViewPager(final ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selection = position;
                invalidate();
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                count = pager.getAdapter().getCount();
                selection = pager.getCurrentItem();
                requestLayout();
                invalidate();
            }
        });
        count = pager.getAdapter().getCount();
        selection = pager.getCurrentItem();
        requestLayout();
    }

    public void setAnimationType(AnimationType type) {
        this.animationType = type;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = dotSize();
        setMeasuredDimension(resolveSize(count * dot * 2, widthMeasureSpec), resolveSize(dot * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dot = dotSize();
        float y = getHeight() / 2f;
        float start = (getWidth() - count * dot * 2) / 2f + dot;
        for (int i = 0; i < count; i++) {
            float x = start + i * dot * 2;
            if (i == selection) {
                paint.setColor(Color.WHITE);
                // The selected dot jumps between places with no animation, and THIN_WORM gives a
                // still bar, unlike the library, which animates the move from dot to dot.
                if (animationType == AnimationType.THIN_WORM) {
                    canvas.drawRect(x - dot, y - dot / 4f, x + dot, y + dot / 4f, paint);
                } else {
                    canvas.drawCircle(x, y, dot / 2f, paint);
                }
            } else {
                paint.setColor(Color.GRAY);
                canvas.drawCircle(x, y, dot / 2f, paint);
            }
        }
    }

    private int dotSize() {
        return Math.round(6 * getResources().getDisplayMetrics().density);
    }
}
