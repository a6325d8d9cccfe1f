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

import app.network.api.ApiClients;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Not a test: starts the app under Robolectric as README says (mvn test -Dtest=StartApp), saves a PNG
 * of each screen it shows into target/screens/ and prints which activity is up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        // The effects server's stand-in, on this machine, answers the home screen's banner request.
        EffectsServer server = new EffectsServer(HomeFlowTest.TRENDING, 200);
        ApiClients.tertiaryClient = new Retrofit.Builder().baseUrl(server.base())
                .addConverterFactory(GsonConverterFactory.create()).build();
        Activity splash = AppFlow.launch();
        shot(splash, 1);
        ShadowLooper.idleMainLooper(9700, TimeUnit.MILLISECONDS);
        Activity home = AppFlow.next(splash, Effects_list.class);
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shot(home, 2);
        server.stop();
    }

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
