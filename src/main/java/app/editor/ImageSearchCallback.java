/*
 * Handles an image search response. On success it appends one six-field map per hit to
 * activity.imageItems, shows the image list and refreshes its adapter. An error status or network
 * failure instead hides the progress bar, reopens image paging and shows "Loading failed". IO and
 * JSON errors are only printed.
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

public class ImageSearchCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final MainActivity activity;

    public ImageSearchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        try {
            Log.d("pixabay_parms", "retrofit" + response.body());
            Log.d("pixabay_parms", "retrofit" + response.raw());

            if (response.isSuccessful()) {
                // Reads the whole body into memory and decodes it with the platform default
                // charset.
                String jsonData = new String(response.body().bytes());

                JSONObject jsonObject = new JSONObject(jsonData);

                Log.d("Jsonobj", "retrofit" + jsonObject);

                Log.d("pixabay_Response", "" + jsonObject);
                // The bar is hidden before "hits" is read, so a body without that array leaves it
                // hidden, prints the JSONException, and leaves the list's visibility and adapter
                // untouched.
                activity.progressBar.setVisibility(View.GONE);
                JSONArray hits = jsonObject.getJSONArray("hits");

                for (int i = 0; i < hits.length(); i++) {
                    JSONObject object = hits.getJSONObject(i);

                    // get throws JSONException on a missing key, ending the loop with earlier hits
                    // kept. Concatenating with "" turns numbers such as downloads into text.
                    String largeImageURL = "" + object.get("largeImageURL");
                    String webformatURL = "" + object.get("webformatURL");
                    String previewURL = "" + object.get("previewURL");


                    String user = "" + object.get("user");
                    String downloads = "" + object.get("downloads");
                    String pageURL = "" + object.get("pageURL");


                    // The map keys repeat the JSON field names.
                    HashMap<String, String> data = new HashMap<>();

                    data.put("largeImageURL", "" + largeImageURL);
                    data.put("webformatURL", "" + webformatURL);
                    data.put("previewURL", "" + previewURL);
                    data.put("downloads", "" + downloads);
                    data.put("user", "" + user);
                    data.put("pageURL", "" + pageURL);

                    activity.imageItems.add(data);
                    // Re-enables paging in ImageScrollListener, but only when this page had at
                    // least one hit.
                    MainActivity.setCanLoadMoreImages(activity, true);
                }

                activity.imageRecycler.setVisibility(View.VISIBLE);
                activity.imageAdapter.notifyDataSetChanged();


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
        // t is never read, which is why onResponse can pass null.
        activity.progressBar.setVisibility(View.GONE);
        MainActivity.setCanLoadMoreImages(activity, true);
        activity.uiMessenger.showMessage("Loading failed");
    }
}
