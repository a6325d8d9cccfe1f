// Stand-in for the ChipView library's ChipView (com.plumillonforge.android.chipview), which is
// not served. Written from this app's callers.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A scrollable row of chips, one rounded label per Chip of the list; a tap on a chip reports that
 * chip to the click listener.
 */
public class ChipView extends HorizontalScrollView {

    public final LinearLayout row;
    public OnChipClickListener listener;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /**
     * Chips go in one horizontally scrolling row with fixed dark grey backgrounds and white text,
     * unlike the library's ChipView, which wraps chips onto new lines and takes their styling from
     * its adapter.
     */
    public void setChipList(List<Chip> chipList) {
        row.removeAllViews();
        int pad = dp(8);
        for (final Chip chip : chipList) {
            TextView label = new TextView(getContext());
            label.setText(chip.getText());
            label.setTextColor(Color.WHITE);
            label.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp(16));
            shape.setColor(Color.DKGRAY);
            label.setBackground(shape);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChipClick(chip);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            row.addView(label, params);
        }
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
