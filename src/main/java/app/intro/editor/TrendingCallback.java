/*
 * A Retrofit callback that passes a successful response's body text to
 * Effects_list.parseEffectsJson with the flag "true". A non-2xx status, a body read error or a
 * transport failure is only logged under the home screen's TAG.
 */
package app.intro.editor;

import android.util.Log;

import com.selvolor.typomate.Effects_list;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the effects server's Trending.json to the home screen, whose entries become banner pages.
 * A failed request leaves the banner hidden.
 */
public class TrendingCallback implements Callback<ResponseBody> {
    public final Effects_list effects;

    public TrendingCallback(Effects_list effects) {
        this.effects = effects;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body into memory and closes it.
                effects.parseEffectsJson(response.body().string(), "true");
            } catch (IOException e) {
                Log.d(effects.TAG, "trending: " + e.getMessage());
            }
        } else {
            // Non-2xx status codes land here, and nothing is parsed.
            Log.d(effects.TAG, "trending: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d(effects.TAG, "trending: " + t.getMessage());
    }
}
