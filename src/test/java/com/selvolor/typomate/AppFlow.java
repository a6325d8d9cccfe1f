/*
 * Test helpers for Robolectric runs through the real manifest. launch builds the launcher
 * activity, next takes an intent an activity started and builds its target, and start does that
 * building and idles the main looper. retrofit and the two point methods swap the static
 * ApiClients slots to a server's base address, and callers must reset them afterward.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.network.api.ApiClients;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.EffectsServer;
import server.SearchServer;

/**
 * Test helpers that run the app as a user would: from the manifest's launcher, through the
 * activities that each screen starts.
 */
public final class AppFlow {
    private AppFlow() {
    }

    /** A client for one of the app's Retrofit slots, with its callbacks on the main looper as on a device. */
    public static Retrofit retrofit(String base) {
        // Callbacks are posted to a main-looper Handler, so they run only when the test idles that
        // looper, as the flows here do after each step.
        return new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }

    /** Points the app's image and video search slots at the search API's stand-in. */
    public static SearchServer point(SearchServer search) {
        // These slots are static, so they outlive the test; BackgroundFlowTest sets them back to
        // null in tearDown.
        ApiClients.imageSearchClient = retrofit(search.base() + "/api/");
        ApiClients.videoSearchClient = retrofit(search.base() + "/api/videos/");
        return search;
    }

    /** Points the app's effects slot at the effects server's stand-in. */
    public static EffectsServer point(EffectsServer effects) {
        ApiClients.effectsClient = retrofit(effects.base() + "/api/");
        return effects;
    }

    /** Starts the manifest's launcher (the splash screen) under the manifest's Application. */
    public static Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the app, lets the splash screen hand over, and returns the home screen it opened. */
    public static Effects_list home() {
        Activity splash = launch();
        // 9700 ms of looper time is when the splash starts home: AppStartTest shows that nothing
        // has started at 9500.
        ShadowLooper.idleMainLooper(9700, java.util.concurrent.TimeUnit.MILLISECONDS);
        return next(splash, Effects_list.class);
    }

    /** Builds and resumes the activity that {@code from} started last, which must be a {@code type}. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity also removes the intent it returns, so a second call sees a
        // different one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, intent);
        // The check is by class name, so a wrong screen fails here rather than at the cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(start(intent));
    }

    /** Builds and resumes the activity an intent names, with that intent. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and becoming visible.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so callers need no throws clause, and a wrong name fails the
            // test.
            throw new AssertionError(e);
        }
    }
}
