/*
 * Checks the home screen's rating prompt and its update check, with HomeFlowTest.offline applied
 * before every test. The prompt keeps its state in the default shared preferences under
 * PreferenceKeys.INITIALIZED and LAUNCH_COUNT; each AppFlow.home counts one opening, and the
 * prompt shows when the count reaches 3. promptOnNextOpening presets a count of 2, so one more
 * opening brings the prompt up. RateDialog.dialog, a static field, gives the dialog the latest
 * opening made, and InAppUpdateManager.instance is reconfigured by each home opening.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import g.b.a.RateDialog;
import g.b.a.a.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rating prompt and the update check of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RatingUpdateTest {
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HomeFlowTest.offline();
    }

    SharedPreferences prefs() {
        // This is the default-preferences file name that PreferenceManager uses; mode 0 is
        // MODE_PRIVATE.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    /** A returning user whose next home opening is the third counted one. */
    Dialog promptOnNextOpening() {
        // 2 plus this opening makes 3, the count at which the prompt shows; commit writes
        // synchronously, so home reads these values.
        prefs().edit().putBoolean(PreferenceKeys.INITIALIZED, true).putInt(PreferenceKeys.LAUNCH_COUNT, 2).commit();
        AppFlow.home();
        assertTrue(RateDialog.dialog.isShowing());
        return RateDialog.dialog;
    }

    @Test
    public void thirdOpeningShowsTheRatingPromptAndAHighRatingOpensTheStore() {
        AppFlow.home();
        assertTrue(prefs().getBoolean(PreferenceKeys.INITIALIZED, false));
        // The first opening sets INITIALIZED and counts 1; openings 1 and 2 show no prompt.
        assertEquals(1, prefs().getInt(PreferenceKeys.LAUNCH_COUNT, -1));
        assertFalse(RateDialog.dialog.isShowing());
        AppFlow.home();
        assertFalse(RateDialog.dialog.isShowing());
        Effects_list home = AppFlow.home();
        assertEquals(3, prefs().getInt(PreferenceKeys.LAUNCH_COUNT, -1));
        Dialog prompt = RateDialog.dialog;
        assertTrue(prompt.isShowing());
        TextView message = prompt.findViewById(R.id.default_rating_msg);
        assertEquals("Loved Our App? Please rate us", message.getText().toString());
        assertEquals(home.getColor(R.color.colorAccent), message.getCurrentTextColor());
        assertEquals(home.getColor(R.color.white),
                ((ColorDrawable) prompt.findViewById(R.id.rate_dialog_bg).getBackground()).getColor());
        assertNotNull(((ImageView) prompt.findViewById(R.id.default_app_icon)).getDrawable());

        ((RatingBar) prompt.findViewById(R.id.default_rate_bar)).setRating(5);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selvolor.typomate", store.getDataString());
        assertFalse(prompt.isShowing());
        AppFlow.home();
        // After a high rating, further openings do not prompt again.
        assertFalse(RateDialog.dialog.isShowing());
    }

    @Test
    public void notNowCancelAndALowRatingJustClose() {
        // Each pass resets the count to 2 and opens home, so every way starts from a freshly shown
        // prompt.
        for (int way = 0; way < 3; way++) {
            Dialog prompt = promptOnNextOpening();
            if (way == 0) {
                prompt.findViewById(R.id.default_not_now).performClick();
            } else if (way == 1) {
                prompt.cancel();
            } else {
                ((RatingBar) prompt.findViewById(R.id.default_rate_bar)).setRating(2);
            }
            // None of not-now, cancel or a two-star rating opens the store: the application
            // records no started activity.
            assertFalse(prompt.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void neverStopsTheCountingForGood() {
        // After never, openings stop being counted: the count stays at 3 through two more homes,
        // and no prompt shows.
        promptOnNextOpening().findViewById(R.id.default_never).performClick();
        assertFalse(RateDialog.dialog.isShowing());
        AppFlow.home();
        AppFlow.home();
        assertEquals(3, prefs().getInt(PreferenceKeys.LAUNCH_COUNT, -1));
        assertFalse(RateDialog.dialog.isShowing());
    }

    @Test
    public void eachHomeOpeningAsksForAnUpdateAndNoneIsAvailable() {
        Effects_list first = AppFlow.home();
        InAppUpdateManager updates = InAppUpdateManager.instance;
        // One shared manager is rebound to each new home as its handler, so the second opening
        // replaces the first.
        assertSame(first, updates.handler);
        // Configured for a flexible update that resumes on return, announced by a snackbar with a
        // restart action rather than a custom notification.
        assertEquals(Constants.UpdateMode.FLEXIBLE, updates.mode);
        assertTrue(updates.resumeUpdates);
        assertFalse(updates.useCustomNotification);
        assertEquals("An update has just been downloaded.", updates.snackBarMessage);
        assertEquals("RESTART", updates.snackBarAction);
        assertFalse(updates.inAppUpdateStatus.isUpdateAvailable());
        Effects_list second = AppFlow.home();
        assertSame(second, updates.handler);
        assertFalse(updates.inAppUpdateStatus.isUpdateAvailable());
    }
}
