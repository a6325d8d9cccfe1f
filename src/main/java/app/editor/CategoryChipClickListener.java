/*
 * A chip tap makes its value the search tag and, when online, restarts the current tab's search at
 * page 1 with that tag. Whether the video or the image list is cleared and searched follows
 * isVideoMode.
 */
package app.editor;

import android.util.Log;

import com.selvolor.typomate.MainActivity;

import app.ui.CategoryChip;

import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.OnChipClickListener;

/**
 * For retrieving background items according to tags chosen
 */
public class CategoryChipClickListener implements OnChipClickListener {
    public final MainActivity activity;

    public CategoryChipClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * The tag becomes the search tag even when offline, so later tab switches search with it.
     */
    @Override public void onChipClick(Chip object) {
        // The chip view hands out plain Chip objects, so this cast requires every chip shown to be
        // a CategoryChip; any other type throws ClassCastException.
        CategoryChip chip = (CategoryChip) object;
        Log.d("chipText", chip.value);
        activity.searchTag = chip.value;
        if (!activity.uiMessenger.isConnected()) {
            activity.uiMessenger.showMessage("No internet connection");
        } else {
            if (activity.isVideoMode) {

                // The list is cleared before page "1" is fetched, so the new tag's results replace
                // the old ones.
                activity.videoItems.clear();
                activity.searchVideos("1",chip.value);
            } else {
                activity.imageItems.clear();
                activity.searchImages("1", chip.value);
            }
        }
    }
}
