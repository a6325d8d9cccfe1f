/*
 * Declares two Retrofit GET calls that return unparsed response bodies: a keyword search with page
 * and q query parameters, and a trending listing.
 */
package app.network.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RemoteApi {
    @GET("?key=YOUR_API_KEY&pretty=true")
    Call<ResponseBody> search(@Query("page") String page, @Query("q") String keywords);
    @GET("Trending.json")
    Call<ResponseBody> getTrending();
}
