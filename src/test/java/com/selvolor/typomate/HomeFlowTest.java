/*
 * Robolectric tests that drive the home screen (Effects_list) and the see-all screen
 * (SeeAll_list), checking what the user sees and which editor or Pro intents the taps start. setUp
 * clears recorded payments and keeps the EffectsServer returned by AppFlow.point, and the app's
 * requests reach that server, as its request counter shows. tearDown stops whichever server is
 * current and clears payments again, so a recorded purchase never carries pro status into the next
 * test. Grids, banners and previews fill in from background work, so the helpers pump the main
 * looper until a view exists before a test reads or taps it.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.network.api.ApiClients;
import server.EffectsServer;

/** The home grids, the banner pager, opening a template, the see-all packs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    /**
     * Reassigned by the failing-server test, so tearDown always stops the server the current test
     * was using.
     */
    EffectsServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts as a non-pro user; only the pro test records a payment.
        BillingClient.clearPayments();
        server = AppFlow.point(new EffectsServer());
    }

    @After
    public void tearDown() {
        server.stop();
        BillingClient.clearPayments();
    }

    /**
     * Polls the condition and, on each miss, drains the main looper and sleeps 10 ms of real time
     * so background threads can post their results; the test fails with the given label after 10 s
     * of wall clock. A condition already true returns at once, without idling.
     */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each idle pass, so a condition that never turns true
            // fails rather than loops forever.
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every network of the device reports itself disconnected. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network and replaces every known network with a disconnected entry of
        // the same type, so a connectivity check by type or through the active network finds
        // nothing connected.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (NetworkInfo n : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(n.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    n.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /**
     * A RecyclerView binds holders only during layout passes run from the looper, so this waits
     * until the holder for the adapter position exists and then returns its item view.
     */
    static View card(RecyclerView grid, int position) {
        waitFor("card " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The banner page of a position: the pager shows it, laid out at its left edge. */
    static View page(Effects_list home, int position) {
        // Jumps without smooth scrolling, so after one idle pass the pager's scroll offset is
        // already at the page.
        home.viewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < home.viewPager.getChildCount(); i++) {
            // Pager children are not ordered by position; the visible page is the child whose left
            // edge equals the current horizontal scroll.
            if (home.viewPager.getChildAt(i).getLeft() == home.viewPager.getScrollX()) return home.viewPager.getChildAt(i);
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Returns null when the intent has no such string extra.
     */
    static String x(Intent i, String key) {
        return i.getStringExtra(key);
    }

    /**
     * Clicks the view and takes the next started intent from the activity's shadow; a click that
     * starts nothing fails here. Each call consumes one recorded intent.
     */
    static Intent tap(android.app.Activity from, View view) {
        view.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void homeFillsFourGridsFromTheBundledLists() {
        Effects_list home = AppFlow.home();
        // Counts of the bundled lists: 8 effects, 3 social, 8 titles, 2 logos.
        assertEquals(8, home.effectsRecycler.getAdapter().getItemCount());
        assertEquals(3, home.socialRecycler.getAdapter().getItemCount());
        assertEquals(8, home.textRecycler.getAdapter().getItemCount());
        assertEquals(2, home.logoRecycler.getAdapter().getItemCount());
        // shorter lists give fewer cards
        home.effectsRecycler.setAdapter(home.new EffectAdapter(new ArrayList<>(home.effect_items.subList(0, 3))));
        home.textRecycler.setAdapter(home.new TextAdapter(new ArrayList<>(home.text_items.subList(0, 2))));
        assertEquals(3, home.effectsRecycler.getAdapter().getItemCount());
        assertEquals(2, home.textRecycler.getAdapter().getItemCount());
        // Waiting for the second title card makes a layout pass with the new adapters run before
        // the cards are read.
        card(home.textRecycler, 1);

        View intro = card(home.effectsRecycler, 0);
        LottieAnimationView preview = intro.findViewById(R.id.ll_lottieanim);
        // Once the composition loads, a frame above 0 shows the preview is actually animating and
        // not merely loaded.
        waitFor("intro preview", () -> preview.getComposition() != null);
        assertTrue("has played", preview.getFrame() > 0);
        assertEquals("intro_1.json", ((TextView) intro.findViewById(R.id.tv_frame)).getText().toString());
        // its text layers get their font family from the assets
        preview.draw(new Canvas(Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)));
        LottieAnimationView logo = card(home.logoRecycler, 0).findViewById(R.id.ll_lottieanim);
        waitFor("logo preview", () -> logo.getComposition() != null);
        assertEquals(1, logo.getComposition().getImages().size());

        View title1 = card(home.textRecycler, 0);
        View title2 = card(home.textRecycler, 1);
        // Title cards hide the animation view and show a static thumbnail, which loads
        // asynchronously.
        assertEquals(View.GONE, title1.findViewById(R.id.ll_lottieanim).getVisibility());
        ImageView thumb = title1.findViewById(R.id.iv_bg_temp);
        waitFor("title thumbnail", () -> thumb.getDrawable() != null);
        // The first title carries the new tag and no VIP tag; the second carries the VIP tag.
        assertEquals(View.VISIBLE, title1.findViewById(R.id.tv_new).getVisibility());
        assertEquals(View.GONE, title1.findViewById(R.id.tv_vip).getVisibility());
        assertEquals(View.VISIBLE, title2.findViewById(R.id.tv_vip).getVisibility());

        // not pro: the prime icon (to Pro_Activity) and the banner ad, no VIP badge
        waitFor("banner ad", () -> home.mAdView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.vipbadge.getVisibility());
        assertEquals(Pro_Activity.class.getName(), tap(home, home.primemembers).getComponent().getClassName());
    }

    @Test
    public void trendingEntriesBecomeBannerPagesThatAdvance() {
        Effects_list home = AppFlow.home();
        // The three trending entries arrive from exactly one request to the server.
        waitFor("banners", () -> home.bannerItems.size() == 3);
        assertEquals(1, server.requests);
        assertEquals(View.VISIBLE, home.rl_viewpager.getVisibility());
        assertEquals(3, home.viewPager.getAdapter().getCount());
        // The indicator's dot count matches the three pager pages.
        assertEquals(3, home.pageIndicatorView.count);
        View page = page(home, 0);
        waitFor("banner image", () -> ((ImageView) page.findViewById(R.id.iv_thumb)).getDrawable() != null);
        assertEquals(View.GONE, page.findViewById(R.id.rl_loading).getVisibility());
        // the timer moves to the next page every 3 s, the indicator follows
        waitFor("next page", () -> home.viewPager.getCurrentItem() == 1);
        assertEquals(1, home.pageIndicatorView.selection);
    }

    @Test
    public void homeAsksItsOwnEffectsServerOverHttpsAndClosingItStopsTheBannerTimer() {
        // Cleared so the client seen below is the one built while the app starts up.
        ApiClients.effectsClient = null;
        android.app.Activity splash = AppFlow.launch();
        // Advances the main looper 9.7 s so the splash's delayed work runs and records the next
        // started activity.
        ShadowLooper.idleMainLooper(9700, java.util.concurrent.TimeUnit.MILLISECONDS);
        ActivityController<Effects_list> home = Robolectric.buildActivity(Effects_list.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        assertEquals("https", ApiClients.effectsClient.baseUrl().scheme());
        Timer timer = home.get().slideTimer;
        home.pause().stop().destroy();
        // Scheduling on a cancelled java.util.Timer throws IllegalStateException, so this proves
        // destroying the activity cancelled its slide timer.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override public void run() {
            }
        }, 0));
    }

    @Test
    public void offlineHomeSaysSoAndShowsTheBundledGridsOnly() {
        // Must run before the home is created, because the connectivity check happens while the
        // home starts.
        offline();
        Effects_list home = AppFlow.home();
        assertEquals("No Internet connection!!", ShadowToast.getTextOfLatestToast());
        // No request is sent and the banner area stays hidden, yet the bundled grids still show
        // all 8 titles.
        assertEquals(0, server.requests);
        assertEquals(View.GONE, home.rl_viewpager.getVisibility());
        assertEquals(8, home.textRecycler.getAdapter().getItemCount());
    }

    @Test
    public void failingEffectsServerLeavesTheBannerHidden() throws Exception {
        // The default server is stopped first, then replaced by one answering "{}" with status
        // 500.
        server.stop();
        server = AppFlow.point(new EffectsServer("{}", 500));
        Effects_list home = AppFlow.home();
        waitFor("request", () -> server.requests == 1);
        // The request arriving is not enough; one more idle lets the failed response's handling
        // run on the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals(0, home.bannerItems.size());
        assertEquals(View.GONE, home.rl_viewpager.getVisibility());
    }

    @Test
    public void cardsAndBannersOpenTheEditorWithTheTemplate() {
        Effects_list home = AppFlow.home();
        // Flags travel as the strings "true" and "false", not as boolean extras.
        Intent intro = tap(home, card(home.effectsRecycler, 0));
        assertEquals(MainActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("intro_1.json", x(intro, "Effect_name"));
        assertEquals("HELLO", x(intro, "edittext1"));
        assertEquals("WORLD", x(intro, "edittext12"));
        assertEquals("true", x(intro, "is_intro"));
        assertEquals("false", x(intro, "is_logo"));

        Intent logo = tap(home, card(home.logoRecycler, 0));
        assertEquals("logo_1.json", x(logo, "Effect_name"));
        assertEquals("false", x(logo, "is_intro"));
        assertEquals("true", x(logo, "is_logo"));
        // A social card opens the editor with is_logo set to "false".
        assertEquals("false", x(tap(home, card(home.socialRecycler, 0)), "is_logo"));

        Intent title = tap(home, card(home.textRecycler, 0));
        // Every extra the first title passes to the editor; fields the template leaves unused
        // arrive as empty strings.
        String[][] expected = {{"Effect_name", "title_1.json"}, {"edittext1", "HAPPY"}, {"edittext14", ""},
                {"is_position", "true"}, {"bg_url", "file:///android_asset/thumbs/bg_1.png"},
                {"color1", "#FFD700"}, {"color2", "#FFFFFF"}, {"color_shape", "#6A1B9A"}, {"Scale", "50"},
                {"X_position", "540"}, {"Y_position", "930"}, {"Opacity", "200"}, {"Changetext1", "Happy"},
                {"Changetext2", "Birthday"}, {"Changetext4", ""}, {"is_intro", "false"}, {"is_logo", "false"}};
        for (String[] kv : expected) {
            // The key is the failure message, so a mismatch names the extra that differs.
            assertEquals(kv[0], kv[1], x(title, kv[0]));
        }
        // a pro template needs a pro user
        assertEquals(Pro_Activity.class.getName(), tap(home, card(home.textRecycler, 1)).getComponent().getClassName());

        waitFor("banners", () -> home.bannerItems.size() == 3);
        // Banner pages open the editor too: page 0 carries title_3.json with its own red first
        // color.
        Intent banner = tap(home, page(home, 0));
        assertEquals("title_3.json", x(banner, "Effect_name"));
        assertEquals("#FF0000", x(banner, "color1"));
        assertEquals("false", x(banner, "is_intro"));

        // Starting the editor with the intro's intent shows it reads the template name and first
        // text into its fields.
        MainActivity editor = (MainActivity) AppFlow.start(intro);
        assertEquals("intro_1.json", editor.effectName);
        assertEquals("HELLO", editor.hint1);
    }

    @Test
    public void proUserSeesTheBadgeNoBannerAndOpensProTemplates() {
        // Recorded before the home starts, so the purchase check made at startup finds it.
        BillingClient.recordPayment("typo_1pack");
        Effects_list home = AppFlow.home();
        // Pro status is applied asynchronously, so the badge is awaited before the prime icon and
        // ad are checked.
        waitFor("pro badge", () -> home.vipbadge.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.primemembers.getVisibility());
        assertEquals(View.GONE, home.mAdView.getVisibility());
        // For a pro user the VIP title opens the editor instead of Pro_Activity.
        Intent pro = tap(home, card(home.textRecycler, 1));
        assertEquals(MainActivity.class.getName(), pro.getComponent().getClassName());
        assertEquals("title_2.json", x(pro, "Effect_name"));
    }

    @Test
    public void titlePackSeeAllShowsCategoriesAndTheirLists() {
        Effects_list home = AppFlow.home();
        // The see-all intent names the bundled list file and the screen title.
        Intent open = tap(home, home.titles_seeall);
        assertEquals("Titiles_list.json", open.getStringExtra("list_name"));
        assertEquals("Title Pack", open.getStringExtra("name"));
        SeeAll_list all = (SeeAll_list) AppFlow.start(open);
        assertEquals("Title Pack", all.titleView.getText().toString());
        assertEquals(8, all.effectsView.getAdapter().getItemCount());
        View first = card(all.effectsView, 0);
        assertEquals(View.GONE, first.findViewById(R.id.ll_lottieanim).getVisibility());
        waitFor("thumbnail", () -> ((ImageView) first.findViewById(R.id.iv_bg_temp)).getDrawable() != null);
        // The title pack has two categories shown above its cards.
        assertEquals(View.VISIBLE, all.categoriesView.getVisibility());
        assertEquals(2, all.categoriesView.getAdapter().getItemCount());

        // Choosing the second category replaces the 8 cards with that category's 2, starting with
        // title_4.json.
        card(all.categoriesView, 1).performClick();
        assertEquals(2, all.effectsView.getAdapter().getItemCount());
        assertEquals("title_4.json", all.effects.get(0).get("Effect_name"));
        Intent edit = tap(all, card(all.effectsView, 0));
        assertEquals("title_4.json", x(edit, "Effect_name"));
        assertEquals("false", x(edit, "is_intro"));

        assertEquals(Pro_Activity.class.getName(), tap(all, all.primeIcon).getComponent().getClassName());
        // The back button finishes the see-all screen.
        all.backButton.performClick();
        assertTrue(all.isFinishing());
    }

    @Test
    public void introAndLogoSeeAllOpenTheirPacks() {
        Effects_list home = AppFlow.home();
        SeeAll_list intro = (SeeAll_list) AppFlow.start(tap(home, home.intro_seeall));
        assertEquals(8, intro.effectsView.getAdapter().getItemCount());
        // The intro pack has no categories, so that row is hidden.
        assertEquals(View.GONE, intro.categoriesView.getVisibility());
        assertEquals("true", x(tap(intro, card(intro.effectsView, 0)), "is_intro"));

        SeeAll_list logos = (SeeAll_list) AppFlow.start(tap(home, home.logoseeall));
        assertEquals("Logo Pack", logos.title);
        // Card 1 of the logo pack is logo_2.json and opens the editor as a logo.
        Intent logo = tap(logos, card(logos.effectsView, 1));
        assertEquals("logo_2.json", x(logo, "Effect_name"));
        assertEquals("true", x(logo, "is_logo"));
    }
}
