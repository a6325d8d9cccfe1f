/*
 * A tap empties the shared AppConstants.songPath and hides the layout handed to the constructor,
 * so the removal shows at once.
 */
package app.editor;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.AppConstants;
import com.selvolor.typomate.MainActivity;

/**
 * Clears the shared songPath and hides the given layout; the activity argument is not kept.
 */
public class DeleteSongClickListener implements View.OnClickListener {
    public final LinearLayout view;

    public DeleteSongClickListener(MainActivity activity, LinearLayout view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        AppConstants.songPath = "";
        // The parameter shadows the field, so this.view is the layout, not the clicked view.
        this.view.setVisibility(View.GONE);
    }
}
