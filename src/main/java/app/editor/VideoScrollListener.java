/*
 * Scroll listener for the video list that loads further pages of results. On each downward scroll
 * it copies the visible, total and first-visible counts from videoLayoutManager into
 * MainActivity's fields. When the end is reached and the load flag allows it, it clears the flag,
 * increments videoPage and calls searchVideos with that page and the current searchTag. The flag
 * is the only guard against duplicate requests.
 */
package app.editor;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.typomate.MainActivity;

/**
 * For loading next bg items
 */
 public class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public VideoScrollListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Only downward scrolls can start a fetch. The load flag is cleared before the request, so
     * later scroll events do not request the same page again.
     */
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            Log.d("visibleItemCount", "" + activity.imageVisibleCount);
            Log.d("totalItemCount", "" + activity.imageTotalCount);
            Log.d("pastVisiblesItems", "" + activity.imagePastCount);

            // The counts are stored in the activity's fields rather than in locals, so they are
            // still there after this call.
            activity.videoVisibleCount = activity.videoLayoutManager.getChildCount();
            activity.videoTotalCount = activity.videoLayoutManager.getItemCount();
            activity.videoPastCount = activity.videoLayoutManager.findFirstVisibleItemPosition();

            if (MainActivity.canLoadMoreVideos(activity)) {
                // canLoadMoreVideos is called a second time only to log its value, which is true
                // at this point.
                Log.v("loading", "" + MainActivity.canLoadMoreVideos(activity));
                // The next page loads when the visible count plus the past count reaches the
                // total, e.g. 6 + 14 >= 20.
                if ((activity.videoVisibleCount + activity.videoPastCount) >= activity.videoTotalCount) {
                    // This stays false until something sets it true again, so no further page can
                    // load before then.
                    MainActivity.setCanLoadMoreVideos(activity, false);
                    Log.v("iflastitem", "Last Item Wow !");
                    // The page is incremented before the request and sent as a decimal string,
                    // e.g. page 2 becomes "2".
                    activity.videoPage++;
                    // The loading message is shown through uiMessenger before the fetch starts.
                    activity.uiMessenger.showMessage("Loading more..");
                    activity.searchVideos(""+activity.videoPage,activity.searchTag);
                }
            }
        }
    }
}
