/*
 * A successful body is read as JSON. Each element of its "hits" array becomes one map of thirteen
 * strings in activity.videoItems, and the adapter is refreshed once after the loop. An
 * unsuccessful status goes to onFailure, which hides the progress bar, reopens video paging and
 * shows "Loading failed". IO and JSON errors are only printed.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import com.selvolor.typomate.MainActivity;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a video search response into videoItems and refreshes the background list.
 */
public class VideoSearchCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final MainActivity activity;

    public VideoSearchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        try {
            Log.d("pixabay_parms", "retrofit" + response.body());
            Log.d("pixabay_parms", "retrofit" + response.raw());

            if (response.isSuccessful()) {
                // The whole body is read into memory and decoded with the platform default
                // charset; it is read only on a successful status.
                String jsonData = new String(response.body().bytes());

                JSONObject jsonObject = new JSONObject(jsonData);

                Log.d("Jsonobj", "retrofit" + jsonObject);

                Log.d("pixabay_Response", "" + jsonObject);
                // The bar is hidden before parsing. A body without "hits" therefore leaves it
                // hidden, prints the JSONException and makes no adapter call.
                activity.progressBar.setVisibility(View.GONE);
                JSONArray hits = jsonObject.getJSONArray("hits");
                // Hits are appended, so successive pages accumulate in videoItems. An empty array
                // adds nothing and leaves the loading flag unchanged.
                for (int i = 0; i < hits.length(); i++) {
                    JSONObject object = hits.getJSONObject(i);

                    // getString coerces numbers to text, so a numeric picture_id is stored as its
                    // decimal string.
                    String picture_id = object.getString("picture_id");

                    // Every hit must carry all four renditions. A missing "videos" object or
                    // rendition throws JSONException, which the catch below prints.
                    JSONObject videos = object.getJSONObject("videos");
                    JSONObject object_large = videos.getJSONObject("large");
                    JSONObject object_small = videos.getJSONObject("small");
                    JSONObject object_medium = videos.getJSONObject("medium");
                    JSONObject object_tiny = videos.getJSONObject("tiny");

                    String video_url_large = object_large.getString("url");
                    // Height and size are kept as strings too, so a height of 1080 becomes "1080".
                    String height_large = object_large.getString("height");
                    String size_large = object_large.getString("size");

                    String video_url_small = object_small.getString("url");
                    String height_small = object_small.getString("height");
                    String size_small = object_small.getString("size");

                    String video_url_medium = object_medium.getString("url");
                    String height_medium = object_medium.getString("height");
                    String size_medium = object_medium.getString("size");

                    String video_url_tiny = object_tiny.getString("url");
                    String height_tiny = object_tiny.getString("height");
                    String size_tiny = object_tiny.getString("size");


                    Log.d("video_url_large", "" + video_url_large);
                    Log.d("video_url_small", "" + video_url_small);
                    Log.d("video_url_medium", "" + video_url_medium);


                    // Thirteen entries: url, height and size for each of large, small, medium and
                    // tiny, plus picture_id.
                    HashMap<String, String> data = new HashMap<>();

                    data.put("video_url_large", "" + video_url_large);
                    data.put("video_url_small", "" + video_url_small);
                    data.put("video_url_medium", "" + video_url_medium);
                    data.put("video_url_tiny", "" + video_url_tiny);
                    data.put("height_large", "" + height_large);
                    data.put("size_large", "" + size_large);
                    data.put("height_small", "" + height_small);
                    data.put("size_small", "" + size_small);
                    data.put("height_medium", "" + height_medium);
                    data.put("size_medium", "" + size_medium);
                    data.put("height_tiny", "" + height_tiny);
                    data.put("size_tiny", "" + size_tiny);
                    data.put("picture_id", "" + picture_id);
                    // A failure after this point keeps the earlier hits in videoItems but skips the
                    // adapter call below.
                    activity.videoItems.add(data);
                    MainActivity.setCanLoadMoreVideos(activity, true);
                }

                // Unlike the image callback, this path never changes the list's visibility; it
                // only notifies the adapter.
                activity.videoAdapter.notifyDataSetChanged();
            } else {
                // An error status, e.g. a rate limit, ends the request like a failed one.
                onFailure(call, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request hides the bar, says so, and lets the next scroll ask again.
     */
    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
        // t is never read, which lets onResponse pass null.
        activity.progressBar.setVisibility(View.GONE);
        MainActivity.setCanLoadMoreVideos(activity, true);
        activity.uiMessenger.showMessage("Loading failed");
    }

}
