/*
 * Sets up process-wide services once, at app start: Audience Network ads, OneSignal push
 * notifications, and ViewPump with a Calligraphy interceptor that applies fonts as views are
 * inflated. OneSignal is given a notification-open handler. That handler is an inner class that
 * relaunches the splash screen when an opened notification has no additional data, and it logs
 * which action the user took.
 */
package com.selvolor.typomate.Support;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import com.onesignal.OSNotificationAction;

import com.facebook.ads.AudienceNetworkAds;
import com.selvolor.typomate.R;
import com.selvolor.typomate.Splash_screen;

import app.ui.AppTextView;
import app.ui.NoOpFontMapper;
import app.ui.TypefaceTextView;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSInFocusDisplayOption;
import com.onesignal.OneSignal;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import org.json.JSONObject;

public class Appcontroller extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        OneSignal.startInit(this).init();



        // This builder adds the open handler and the in-focus display mode, and its init applies
        // both.
        OneSignal.Builder builder =
                OneSignal.startInit(getApplicationContext());

        builder.setNotificationOpenedHandler(new Appcontroller.NotificationOpenedHandler());
        // With the Notification option, pushes that arrive while the app is open still appear as
        // system notifications.
        builder.inFocusDisplaying(OSInFocusDisplayOption
                .Notification);
        builder.init();


        ViewPump.Builder viewPumpBuilder =
                ViewPump.builder();
        // Views with no explicit font get this default path from the assets. A fontPath attribute
        // on a view overrides it. TypefaceTextView receives its face through setTypeface, and
        // AppTextView reads its font from the textFieldStyle theme attribute.
        viewPumpBuilder.addInterceptor(
                new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder() .setDefaultFontPath("fonts/Roboto-ThinItalic.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .setFontMapper(new NoOpFontMapper(this)) .addCustomViewWithSetTypeface(
                                TypefaceTextView.class) .addCustomStyle(
                                AppTextView.class, R.attr.textFieldStyle)
                                .build()

                )
        );
        // Doing this in Application.onCreate puts the interceptor in place before any activity
        // inflates its layout.
        ViewPump.init(viewPumpBuilder.build());

    }


    /**
     * As an inner class, it can call the application's getResources, getApplicationContext and
     * startActivity.
     */
    public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        /**
         * Reacts to an opened push notification.
         *
         * @param result the opened notification and the action taken on it
         */

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(Appcontroller.this.getApplicationContext(), (String) null);
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setOngoing(true);

            builder.setAutoCancel(
                    true);

            builder.setStyle(new NotificationCompat.BigTextStyle());


            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Only notifications without additionalData open the splash screen; a notification
            // that carries data starts nothing here.
            if (data == null) {
                Intent intent = new Intent(getApplicationContext(), Splash_screen.class);
                // NEW_TASK is required because the start comes from an application context rather
                // than an activity. REORDER_TO_FRONT brings an existing splash instance forward
                // instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }

            // ActionTaken means a notification button was tapped rather than the body, and
            // actionID names that button.
            if (actionType == OSNotificationAction.ActionType.ActionTaken){
                Log.i("OneSignalExample", new StringBuilder("Button pressed with id: ")
                        .append(result.action.actionID).toString());
            }

            Log.i("OneSignalExample", "Button pressed with id: " + result);
        }

    }
}
