/*
 * Loads a fixed web address into an AdvancedWebView and hides the progress bar once the first page
 * finishes. The Back key walks the page history before closing the activity. The other listener
 * callbacks are empty, so errors, downloads and external links get no handling here.
 */
package com.selvolor.typomate.Support;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.selvolor.typomate.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows a web page. The progress bar is hidden when the page has finished.
 */
public class Gamezop  extends AppCompatActivity implements AdvancedWebView.Listener {


    public AdvancedWebView webView;
    public ProgressBar progressBar;
    public String url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamezop);

        progressBar = findViewById(R.id.pb_progress);
        webView = findViewById(R.id.wv_game);

        // Registers this activity both as the host and as the receiver of the page callbacks
        // below.
        webView.setListener(this,this);
        // Blocks plain HTTP resources on an HTTPS page.
        webView.setMixedContentAllowed(false);

        webView.loadUrl(url);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }
    @Override
    public void onPageFinished(String url) {
        // Nothing shows the bar again, so later page loads show no progress.
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {


    }
    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back while history exists and otherwise closes the activity.
        // Returning true consumes the key so the default Back handling does not also run; other
        // keys go to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            if(webView.canGoBack() == true){
                webView.goBack();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
