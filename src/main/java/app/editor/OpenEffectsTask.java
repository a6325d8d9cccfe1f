/*
 * Runnable that opens Effects_list from the splash screen and then finishes the splash, so back
 * navigation does not return to it.
 */
package app.editor;

import android.content.Intent;

import com.selvolor.typomate.Effects_list;
import com.selvolor.typomate.Splash_screen;

public class OpenEffectsTask implements Runnable {
    public final Splash_screen activity;

    public OpenEffectsTask(Splash_screen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getApplicationContext(), Effects_list.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
