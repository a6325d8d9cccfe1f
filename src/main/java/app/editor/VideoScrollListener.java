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
            Log.d("visibleItemCount", "" + activity.visibleItemCount);
            Log.d("totalItemCount", "" + activity.totalItemCount);
            Log.d("pastVisiblesItems", "" + activity.pastVisibleItems);

            activity.scrollVisibleCount = activity.bgLayoutManager.getChildCount();
            activity.scrollTotalCount = activity.bgLayoutManager.getItemCount();
            activity.scrollPastCount = activity.bgLayoutManager.findFirstVisibleItemPosition();

            if (MainActivity.canLoadMore(activity)) {
                Log.v("loading", "" + MainActivity.canLoadMore(activity));
                // The next page loads when the visible count plus the past count reaches the
                // total, e.g. 6 + 14 >= 20.
                if ((activity.scrollVisibleCount + activity.scrollPastCount) >= activity.scrollTotalCount) {
                    // This stays false until something sets it true again, so no further page can
                    // load before then.
                    MainActivity.setCanLoadMore(activity, false);
                    Log.v("iflastitem", "Last Item Wow !");
                    activity.bgPage++;
                    activity.networkChecker.showMessage("Loading more..");
                    activity.searchVideos(""+activity.bgPage,activity.defaultBgName);
                }
            }
        }
    }
}
