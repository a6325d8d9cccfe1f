/*
 * Runs the app from the splash to the home screen while local EffectsServer and SearchServer
 * answer its requests, and saves each screen as a PNG. Native graphics mode is needed so View.draw
 * puts real pixels into the bitmap. The splash is drawn at once; the main looper is then advanced
 * 9700 ms so the splash starts home, and a real one-second sleep plus a one-second idle give
 * background loading time to post its results before the home shot.
 */
package com.selvolor.typomate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.EffectsServer;
import server.SearchServer;

/**
 * Not a test: starts the app under Robolectric as README says (mvn test -Dtest=StartApp), saves a PNG
 * of each screen it shows into target/screens/ and prints which activity is up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        // The stand-ins of stubs/server, on this machine, answer the app in place of its outside servers.
        EffectsServer effects = AppFlow.point(new EffectsServer());
        SearchServer search = AppFlow.point(new SearchServer());
        Activity splash = AppFlow.launch();
        shot(splash, 1);
        ShadowLooper.idleMainLooper(9700, TimeUnit.MILLISECONDS);
        Activity home = AppFlow.next(splash, Effects_list.class);
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shot(home, 2);
        effects.stop();
        search.stop();
    }

    /**
     * Draws the decor view at its laid-out size; the index leads the file name so the shots sort
     * in order, e.g. target/screens/2-Effects_list.png.
     */
    private static void shot(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + index + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("UP: " + activity.getClass().getName() + " -> " + file);
    }
}
