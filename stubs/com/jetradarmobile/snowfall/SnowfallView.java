/*
 * Stand-in for the Snowfall library's view (not served): draws white flakes that fall and start
 * again from the top.
 */
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {
    /**
     * Always 60 flakes, and attrs is only passed to View, so snowflakesNum and the other size,
     * speed and alpha attributes set in a layout have no effect here, unlike the Snowfall library,
     * which reads them.
     */
    public static final int FLAKES = 60;
    public final float[] x = new float[FLAKES];
    public final float[] y = new float[FLAKES];
    public final float[] speed = new float[FLAKES];
    public final float[] radius = new float[FLAKES];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < FLAKES; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            speed[i] = 2 + random.nextFloat() * 6;
            radius[i] = 2 + random.nextFloat() * 6;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        for (int i = 0; i < FLAKES; i++) {
            canvas.drawCircle(x[i], y[i], radius[i], paint);
            y[i] += speed[i];
            if (y[i] - radius[i] > getHeight()) {
                y[i] = -radius[i];
                x[i] = random.nextFloat() * getWidth();
            }
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
