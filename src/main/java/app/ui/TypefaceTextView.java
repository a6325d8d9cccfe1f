package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

public class TypefaceTextView extends View {

    public Paint paint;
    public Rect textBounds;
    public int measuredWidth;
    public int measuredHeight;

    protected TypefaceTextView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        String testString = "This is a custom view with setTypeface support";
        paint.getTextBounds(testString, 0, testString.length(), textBounds);
        // Size is taken from the drawn text and used by onMeasure
        measuredWidth = getPaddingLeft() + textBounds.left+textBounds.right + getPaddingRight();
        // Height spans from top, which is negative, to bottom; top -30 and bottom 8 give 38.
        measuredHeight = (int) (Math.abs(fontMetrics.top) + fontMetrics.bottom);
        // The baseline sits at -top plus padding so the tallest glyph starts at the top padding.
        canvas.drawText(testString,0, -fontMetrics.top + getPaddingTop(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses sizes from the previous draw. Before the first one, the text is laid out on a canvas
        // without pixels to get them.
        if (measuredHeight == 0) {
            onDraw(new Canvas());
        }
        setMeasuredDimension(measuredWidth,measuredHeight);
    }

    public void setTypeface(Typeface typeface){
        paint.setTypeface(typeface);
        invalidate();
    }
}
