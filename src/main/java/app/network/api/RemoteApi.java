package app.network.api;

import i.U;

import k.b.d_2;
import k.b.p;

public interface RemoteApi {
    @d_2("?key=YOUR_API_KEY&pretty=true")
    k.b_2<U> searchImages(@p("page") String page, @p("q") String keywords);
    @d_2("Trending.json")
    k.b_2<U> getTrending();
}
