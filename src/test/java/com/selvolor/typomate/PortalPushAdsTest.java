/*
 * Drives the app through AppFlow under Robolectric to check the game portal button, the app's own
 * portal web screen, the OneSignal open handler and the ad slots. Payments recorded with
 * BillingClient.recordPayment are held statically, so the @After hook wipes them; without it, the
 * pro purchase in proUsersGetNoBanner would hide the banners in later tests. Tests that need the
 * editor go through openEditor, which taps the first card of the home grid and takes the
 * MainActivity that click starts.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.selvolor.typomate.Support.Gamezop;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The game portal and its web screen, FontsList, push notifications and ads. */
@RunWith(RobolectricTestRunner.class)
public class PortalPushAdsTest {
    /**
     * Exact URL that the game button must hand to both the custom tab and the WebView; both tests
     * compare it verbatim, so a change to the app's portal address must be made here too.
     */
    static final String PORTAL = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";

    @After
    public void forgetPayments() {
        BillingClient.clearPayments();
    }

    /**
     * Builds the result OneSignal delivers when the notification body itself is tapped (action
     * Opened, no button id), with data as its additional payload; null models a notification
     * without data.
     */
    static OSNotificationOpenResult opened(JSONObject data) {
        return new OSNotificationOpenResult(new OSNotification(new OSNotificationPayload(data)),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null));
    }

    @Test
    public void gameButtonOpensThePortalAsAChromeCustomTab() {
        Effects_list home = AppFlow.home();
        home.fab_game.performClick();
        // The click starts the activity from home, not the application, so the intent is read from
        // home's shadow; under the Custom Tabs protocol the SESSION key must be present for Chrome
        // to treat a VIEW intent as a tab, so only its presence is checked.
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(PORTAL, tab.getDataString());
        assertEquals(ContextCompat.getColor(home, R.color.shrromhaze),
                tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void withoutChromeTheGameButtonOpensTheWebScreenWhichLoadsThePortalAndBackWalksHistory() {
        Application app = RuntimeEnvironment.getApplication();
        Effects_list home = AppFlow.home();
        // Robolectric now refuses intents that no installed app resolves, such as Chrome's tab.
        shadowOf(app).checkActivities(true);
        // With Chrome unresolvable, the click falls back to the Gamezop screen, which is taken as
        // home's next started activity.
        home.fab_game.performClick();
        Gamezop game = AppFlow.next(home, Gamezop.class);
        ShadowWebView web = shadowOf(game.webView);
        assertEquals(PORTAL, web.getLastLoadedUrl());
        // The spinner stays visible until the WebViewClient reports that the page has finished.
        assertEquals(View.VISIBLE, game.progressBar.getVisibility());
        // The page finishes, then a game page opens from it.
        web.pushEntryToHistory(PORTAL);
        web.getWebViewClient().onPageFinished(game.webView, PORTAL);
        assertEquals(View.GONE, game.progressBar.getVisibility());
        web.pushEntryToHistory("https://www.gamezop.com/g/1");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first BACK is consumed by moving the WebView back from the game page to the portal,
        // so the screen stays open.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(game.isFinishing());
        // At the portal entry no history is left, so the same key now finishes the screen.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(game.isFinishing());

        // FontsList is only started and checked to put exactly one root view into the content
        // frame.
        FontsList fonts = (FontsList) AppFlow.start(new Intent(app, FontsList.class));
        assertEquals(1, ((ViewGroup) fonts.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void anOpenedNotificationWithoutDataOpensTheSplashInANewTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppFlow.launch();
        // An open whose data holds a screen key starts no activity.
        OneSignal.handleNotificationOpen(opened(new JSONObject().put("screen", "home")));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only an open without data starts the splash, from the application context, hence
        // NEW_TASK; the flags are compared exactly, so any added flag fails.
        OneSignal.handleNotificationOpen(opened(null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash_screen.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags());
    }

    @Test
    public void bannersAndInterstitialsLoadForUsersWhoAreNotPro() {
        Effects_list home = AppFlow.home();
        // With no payment recorded, a fresh home shows its banner and already has an interstitial
        // loaded.
        assertEquals(View.VISIBLE, home.mAdView.getVisibility());
        assertTrue(home.mInterstitialAd.isLoaded());

        home.intro_seeall.performClick();
        SeeAll_list seeAll = AppFlow.next(home, SeeAll_list.class);
        assertTrue(MobileAds.initialized);
        assertEquals(View.VISIBLE, seeAll.adView.getVisibility());

        MainActivity editor = openEditor(home);
        assertEquals(View.VISIBLE, editor.adView.getVisibility());
        assertTrue(editor.interstitialAd.isLoaded());
        // Back uses up the editor's interstitial: afterwards it no longer reports loaded.
        editor.onBackPressed();
        assertFalse(editor.interstitialAd.isLoaded());

        editor.showLoadingDialog();
        // Idling the main looper lets the loading dialog show before it is read back as the latest
        // dialog, which carries its own banner.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.adView).getVisibility());

        // The clip path is passed as the filePath extra; only the banner's visibility is asserted.
        ShareActivity share = (ShareActivity) AppFlow.start(new Intent(editor, ShareActivity.class)
                .putExtra("filePath", "file:///sdcard/Typomate/clip.mp4"));
        assertEquals(View.VISIBLE, share.adView.getVisibility());
    }

    @Test
    public void proUsersGetNoBanner() {
        // A typo_1pack payment recorded before home opens is enough to make every screen hide its
        // banner.
        BillingClient.recordPayment("typo_1pack");
        Effects_list home = AppFlow.home();
        assertEquals(View.GONE, home.mAdView.getVisibility());
        home.intro_seeall.performClick();
        SeeAll_list seeAll = AppFlow.next(home, SeeAll_list.class);
        assertEquals(View.GONE, seeAll.adView.getVisibility());
        MainActivity editor = openEditor(home);
        assertEquals(View.GONE, editor.adView.getVisibility());
    }

    /**
     * Opens the editor as a user would, by clicking cv_card in the grid's first child, and returns
     * the MainActivity that click starts; if the grid has no children yet, getChildAt gives null
     * and the call throws.
     */
    static MainActivity openEditor(Effects_list home) {
        RecyclerView grid = home.findViewById(R.id.rv_recylerview);
        grid.getChildAt(0).findViewById(R.id.cv_card).performClick();
        return AppFlow.next(home, MainActivity.class);
    }
}
