/*
 * A SurfaceView that draws an int array as one connected line over a black background.
 * drawWaveform locks the surface, samples the array once per pixel column, and posts the frame.
 * The static rendered flag is shared by every instance and records that a frame was posted.
 */
package com.selvolor.typomate.Support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.selvolor.typomate.R;

public class AudioWaveformView extends SurfaceView {
    public final Paint paint = new Paint();
    public static boolean rendered = false;

    public AudioWaveformView(Context context) {
        this(context, null, 0);
    }

    public AudioWaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.colorOnPrimary));
        // A width of 0 draws one-pixel hairlines regardless of canvas scaling.
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
    }

    public synchronized void drawWaveform(int[] waveForm) {
        // lockCanvas returns null until the surface exists. In that case nothing is drawn and
        // rendered stays false, so a caller can retry.
        Canvas canvas = getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            float middle = getHeight() / 4f;
            float scale = middle;
            float width = getWidth();
            float lastX = -1;
            float lastY = -1;
            for (int x = 0; x < width; x++) {
                // Column x maps to index x/width*length. For example, width 200 and length 1000
                // give index 250 at x=50. Since x < width, the index stays below length.
                int index = (int) (((x / width) * waveForm.length));
                // The point lands at value/100 * height/4 + height/4, so a value of 0 sits at a
                // quarter of the height and 100 sits at half.
                float y = waveForm[index] / 100f * scale;
                y += middle;
                if (lastX != -1) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
            rendered = true;
            getHolder().unlockCanvasAndPost(canvas);
        }
    }
}
