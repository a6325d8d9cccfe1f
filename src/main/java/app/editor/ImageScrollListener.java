/*
 * Attached to the image results list. On a downward scroll it refreshes the visible, total and
 * first-visible counts on MainActivity. When no page is pending and the last item is on screen, it
 * blocks further paging, advances imagePage and searches the current searchTag for that page.
 */
package app.editor;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.typomate.MainActivity;

/**
 * Loads the next image page when a downward scroll reaches the end of the list.
 */
public class ImageScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public ImageScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and horizontal scrolls never trigger paging.
        if (dy > 0) {
            // These logs print the previous counts, because the counts are refreshed after them.
            Log.d("visibleItemCount", "" + activity.imageVisibleCount);
            Log.d("totalItemCount", "" + activity.imageTotalCount);
            Log.d("pastVisiblesItems", "" + activity.imagePastCount);
            // Refreshed on every downward scroll, so the end test below uses the current numbers.
            activity.imageVisibleCount = activity.imageLayoutManager.getChildCount();
            activity.imageTotalCount = activity.imageLayoutManager.getItemCount();
            activity.imagePastCount = activity.imageLayoutManager.findFirstVisibleItemPosition();


            // True means no page request is pending; ImageSearchCallback sets it back after adding
            // hits.
            if (MainActivity.canLoadMoreImages(activity)) {
                // Example of the end test below: 6 visible rows starting at position 14 give 6 +
                // 14 = 20, which meets a total of 20, so a page is requested; starting at position
                // 13, nothing happens.
                Log.v("loading", "" + MainActivity.canLoadMoreImages(activity));
                // Reached the end of the list: request the next page
                if ((activity.imageVisibleCount + activity.imagePastCount) >= activity.imageTotalCount) {

                    // Cleared before the request so further scroll events cannot queue duplicate
                    // pages.
                    MainActivity.setCanLoadMoreImages(activity, false);

                    Log.v("iflastitem", "Last Item Wow !");

                    // Incremented first, so page 1 loaded earlier is followed by a request for
                    // page 2.
                    activity.imagePage++;

                    activity.uiMessenger.showMessage("Loading more..");

                    // The page goes as a string, and searchTag holds the value from the last chip
                    // tap, so paging continues that tag's results.
                    activity.searchImages("" + activity.imagePage, activity.searchTag);
                }
            }
        }
    }
}
