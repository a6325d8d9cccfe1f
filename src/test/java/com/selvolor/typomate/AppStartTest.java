/*
 * Checks startup through the real Application and launcher. The Application has set up Calligraphy
 * fonts, a OneSignal open handler and Audience Network ads. The splash plays its intro video and
 * starts home between 9500 and 9700 ms of looper time, and TypefaceTextView measures text under
 * native graphics.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.selvolor.typomate.Support.Appcontroller;

import app.ui.TypefaceTextView;

import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPump;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

/** The app starts through its Application and launcher, and the splash hands over to home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appSetsUpFontsPushAndAdsThenSplashPlaysIntroAndOpensHomeAfter9700ms() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Appcontroller);
        assertTrue(ViewPump.get().interceptors().get(0) instanceof CalligraphyInterceptor);
        assertTrue(OneSignal.notificationOpenedHandler instanceof Appcontroller.NotificationOpenedHandler);
        assertTrue(AudienceNetworkAds.isInitialized(app));

        Activity splash = AppFlow.launch();
        assertTrue(splash instanceof Splash_screen);
        ShadowVideoView video = shadowOf(((Splash_screen) splash).videoView);
        // The uri is built from the package name and the raw resource id.
        assertEquals("android.resource://com.selvolor.typomate/" + R.raw.intro, video.getVideoURIString());
        // Started in onCreate, resumed in onResume.
        assertEquals(ShadowVideoView.RESUME, video.getCurrentVideoState());

        // Advances looper time without waiting, and at 9500 ms the handover must not have happened
        // yet.
        ShadowLooper.idleMainLooper(9500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The extra 200 ms brings the clock to 9700, where the splash finishes itself and starts
        // home.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Effects_list home = AppFlow.next(splash, Effects_list.class);

        // Views without a font of their own get the default font through Calligraphy.
        TextView seeAll = home.findViewById(R.id.tv_intro_seeall);
        // TypefaceUtils.load caches by path, so the same Typeface instance shows that the default
        // font came through it.
        assertSame(TypefaceUtils.load(app.getAssets(), "fonts/Roboto-ThinItalic.ttf"), seeAll.getTypeface());
    }

    /** The view Calligraphy hands fonts through setTypeface: it has a size before its first draw. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typefaceViewMeasuresItsTextAndTakesAFont() {
        TypefaceTextView view = new TypefaceTextView(RuntimeEnvironment.getApplication()) { };
        view.setTypeface(Typeface.MONOSPACE);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the measured size comes from the
        // view's own content and font.
        view.measure(0, 0);
        assertTrue(view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0);
        // paint is the view's own Paint, which setTypeface must have updated.
        assertSame(Typeface.MONOSPACE, view.paint.getTypeface());
    }
}
