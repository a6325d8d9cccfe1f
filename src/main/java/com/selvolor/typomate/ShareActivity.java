/*
 * Shows the exported video whose path arrives in the filePath extra, playing it in a VideoView and
 * printing the path. The screen also offers Instagram, YouTube and Twitter buttons plus rate and
 * developer buttons, each handled by its own listener class that is given this activity. ProPrefs
 * pro status decides everything else. Pro users see no promo layouts, icons or banner. Other users
 * get the prime icon, both promo layouts and a banner ad request.
 */
package com.selvolor.typomate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.editor.DeveloperClick;
import app.editor.InstagramClick;
import app.editor.LayoutOneClick;
import app.editor.RateUsClick;
import app.editor.ShareAdCallback;
import app.editor.ShareAdListener;
import app.editor.ShareProClickListener;
import app.editor.ShareProTapListener;
import app.editor.TwitterClick;
import app.editor.VideoPreparedListener;
import app.editor.YoutubeClick;

import app.ui.BaseActivity;
import app.ui.ProPrefs;

public class ShareActivity extends BaseActivity {
    public VideoView videoView;
    public ImageView instagramButton;
    public ImageView youtubeButton;
    public Button rateUsButton;
    public Button developerButton;
    public ImageView twitterButton;
    public TextView pathView;
    public AdView adView;
    public ProPrefs prefs;
    public ImageView primeIcon;
    public ImageView vipIcon;
    public LinearLayout layoutTwo;
    public LinearLayout layoutOne;
    /**
     * The raw path string from the intent. It is parsed into a Uri for playback and shown
     * unchanged in pathView.
     */
    public String filePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {// Initialise
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        Intent i = getIntent();
        filePath = i.getStringExtra("filePath");

        prefs = new ProPrefs(getApplicationContext());
        primeIcon = findViewById(R.id.iv_prime);
        vipIcon = findViewById(R.id.iv_vip);
        layoutTwo = findViewById(R.id.ll_lay2);
        layoutOne = findViewById(R.id.ll_lay1);
        pathView = findViewById(R.id.tv_path);
        instagramButton = findViewById(R.id.iv_instagram);
        twitterButton = findViewById(R.id.iv_twitter);
        youtubeButton = findViewById(R.id.iv_youtube);
        videoView = findViewById(R.id.vv_videoview);
        rateUsButton = findViewById(R.id.btn_rateus);
        developerButton = findViewById(R.id.btn_developer);


        Uri uri = Uri.parse(filePath);

        // LOAD_ADS
        MobileAds.initialize(this, new ShareAdCallback(this));
        adView = findViewById(R.id.adView);

        // vipIcon is hidden in both branches, so this screen never shows it.
        if (prefs.isPro()) {
            primeIcon.setVisibility(LinearLayout.GONE);
            layoutTwo.setVisibility(LinearLayout.GONE);
            layoutOne.setVisibility(LinearLayout.GONE);
            vipIcon.setVisibility(LinearLayout.GONE);
            adView.setVisibility(LinearLayout.GONE);
        } else {
            primeIcon.setVisibility(LinearLayout.VISIBLE);
            vipIcon.setVisibility(LinearLayout.GONE);
            layoutTwo.setVisibility(LinearLayout.VISIBLE);
            layoutOne.setVisibility(LinearLayout.VISIBLE);
            // The banner is requested only for non-pro users, and its events go to
            // ShareAdListener.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new ShareAdListener(this));
        }
        instagramButton.setOnClickListener(new InstagramClick(this));
        youtubeButton.setOnClickListener(new YoutubeClick(this));
        developerButton.setOnClickListener(new DeveloperClick(this));
        twitterButton.setOnClickListener(new TwitterClick(this));

        primeIcon.setOnClickListener(new ShareProClickListener(this));

        rateUsButton.setOnClickListener(new RateUsClick(this));
        // Both promo layouts get click listeners even for pro users, but there they are GONE and
        // so receive no taps.
        layoutTwo.setOnClickListener(new ShareProTapListener(this));
        layoutOne.setOnClickListener(new LayoutOneClick(this));


        // The video is made visible, focused and started as soon as its URI is set.
        // VideoPreparedListener is registered afterwards and receives the prepared callback.
        videoView.setVisibility(LinearLayout.VISIBLE);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
        pathView.setText("File Path: " + filePath);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

    }

}
