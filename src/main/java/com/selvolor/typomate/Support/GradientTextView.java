/*
 * Paints this view's text with a diagonal gradient from shrrom to shrromhaze, spanning from the
 * top-left to the bottom-right of the view. Each time a layout pass changes the bounds, onLayout
 * builds a new shader sized to the new width and height.
 */
package com.selvolor.typomate.Support;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.selvolor.typomate.R;

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        // The shorter constructors pass textViewStyle so views created in code keep the platform
        // text appearance.
        this(context, null, android.R.attr.textViewStyle);

    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);

    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            TextPaint paint = getPaint();
            int w = getWidth();
            int h = getHeight();

            // A 200 by 40 view, for example, gets a gradient line from (0,0) to (200,40), with
            // REPEAT tiling beyond it.
            Shader textShader = new LinearGradient(0, 0, w, h,
                    ContextCompat.getColor(getContext(), R.color.shrrom), ContextCompat.getColor(getContext(), R.color.shrromhaze),
                    Shader.TileMode.REPEAT);
            paint.setShader(textShader);
        }
    }
}
