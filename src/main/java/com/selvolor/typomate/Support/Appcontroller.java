package com.selvolor.typomate.Support;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.util.Log;

import b.i.a.l;
import b.i.a.m;

import com.facebook.ads.AudienceNetworkAds;
import com.selvolor.typomate.R;
import com.selvolor.typomate.Splash_screen;

import app.ui.AppTextView;
import app.ui.NoOpFontMapper;
import app.ui.TypefaceTextView;

import d.m.Da;
import d.m.Ea;
import d.m.tb;

import g.a.a.a.f_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import org.json.JSONObject;

/**
 * Runs once per process before any activity starts, so the setup here applies app-wide.
 */
public class Appcontroller extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        tb.f(this).a();



        tb.b_2 builder =
                tb.f(getApplicationContext());

        // Opened notifications are routed to NotificationOpenedHandler below.
        builder.a(new Appcontroller.NotificationOpenedHandler());
        builder.a(tb
                .j_2.Notification);
        builder.a();


        // Views without their own fontPath attribute get Roboto Thin Italic from assets.
        // TypefaceTextView receives its font through setTypeface, and AppTextView reads it from
        // textFieldStyle.
        f_2.a_2 calligraphyConfigBuilder =
                f_2.a();
        calligraphyConfigBuilder.a(
                new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder() .setDefaultFontPath("fonts/Roboto-ThinItalic.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .setFontMapper(new NoOpFontMapper(this)) .addCustomViewWithSetTypeface(
                                TypefaceTextView.class) .addCustomStyle(
                                AppTextView.class, R.attr.textFieldStyle)
                                .build()

                )
        );
        f_2.a(calligraphyConfigBuilder.a());

    }


    /**
     * An inner class, so it can reach Appcontroller.this for its context and resources.
     */
    public class NotificationOpenedHandler implements tb.h_2 {

        /**
         * Reacts to an opened push notification.
         *
         * @param result the opened notification and the action taken on it
         */

        @Override
        public void a(Ea result) {
            Da.a_2 actionType = result.b.a;
            JSONObject data = result.a.a.e;
            final l builder = new l(Appcontroller.this.getApplicationContext(), null);
            builder.c(getResources().getString(R.string.app_name));
            builder.a(2, true);

            builder.a(
                    Notification.FLAG_AUTO_CANCEL, true);

            builder.a(new m());


            Notification notification = builder.a();
            // Sets auto-cancel on the built notification, whatever the builder calls left in
            // place.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            if (data == null) {
                // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK.
                // REORDER_TO_FRONT brings an existing splash instance forward instead of stacking
                // another one.
                Intent intent = new Intent(getApplicationContext(), Splash_screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }

            // The button id is logged only for a button action.
            if (actionType == Da.a_2.ActionTaken){
                Log.i("OneSignalExample", new StringBuilder("Button pressed with id: ")
                        .append(result.b.b).toString());
            }

            // Logged for every opened notification, whatever the action type.
            Log.i("OneSignalExample", "Button pressed with id: " + result);
        }

    }
}
