/*
 * Stand-in for the colour picker library's dialog (not served): a dialog of colour swatches that
 * reports the tapped colour to its listener.
 */
package app.colors.picker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A grid of colour swatches. Tapping one reports its colour and "#RRGGBB" text, then closes.
 */
public class ColorDialog extends Dialog {
    public static final int DEFAULT_STYLE = 0;
    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800};

    public OnColorPickedListener colorListener;

    public interface OnColorPickedListener {
        void onColorPicked(int color, String hex);
    }

    public ColorDialog(Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);
        LinearLayout grid = new LinearLayout(activity);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(activity);
                grid.addView(row);
            }
            final int color = COLORS[i];
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                if (colorListener != null) {
                    colorListener.onColorPicked(color, String.format("#%06X", color & 0xFFFFFF));
                }
                dismiss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            row.addView(swatch, params);
        }
        setContentView(grid);
    }

    public static ColorDialog create(Activity activity, int style) {
        return new ColorDialog(activity);
    }
}
