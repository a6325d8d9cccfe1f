/*
 * Click handler for the text tab; hiding the background section first means it is gone whichever
 * way the text layout toggles.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

public class TextTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextTabClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Hides the background section, then makes the text layout call.
     */
    @Override public void onClick(View v) {
        activity.bgSectionLayout.setVisibility(View.GONE);
        activity.textExpandLayout.toggle();
    }
}
