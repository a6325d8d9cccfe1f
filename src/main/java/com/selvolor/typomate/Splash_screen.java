/*
 * Plays a bundled intro video as the launch screen and leaves it through two independent triggers:
 * a completion listener on the video, and an OpenEffectsTask posted to run 9.7 seconds after
 * creation.
 */
package com.selvolor.typomate;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.OpenEffectsTask;
import app.editor.VideoDurationListener;

public class Splash_screen extends AppCompatActivity {
    public VideoView videoView;
    public MediaController mediaController;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        videoView = findViewById(R.id.v_video);
        Uri uri = Uri.parse(new StringBuilder("android.resource://") .append(getApplicationContext().getPackageName())
                .append("/") .append(R.raw.intro).toString());
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView .setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
        // The controller is attached but hidden, so no playback controls appear over the video.
        mediaController.setVisibility(View.GONE);

        videoView.setOnCompletionListener(new VideoDurationListener(this));

        new Handler().postDelayed(new OpenEffectsTask(this), 9700);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the video when the activity comes back to the foreground.
        videoView.resume();
    }



}
