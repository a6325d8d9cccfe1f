/*
 * Hosts the editor screen where a Lottie text effect, named by the launching intent, is customised
 * and exported as a video. onCreate binds the views, reads the intent through setupFromIntent, and
 * wires many small listener objects that receive this activity and work on its public fields and
 * methods, so most editor state lives in those shared fields. Backgrounds come from a dialog that
 * searches remote images and videos, lists asset textures, or takes a picked or cropped file;
 * downloaded videos go into a hidden folder on external storage. Export builds a VideoRenderer
 * over the preview views. mergeAudioWithVideo muxes a song into a video file with ffmpeg and then
 * opens ShareActivity.
 */
package com.selvolor.typomate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jetradarmobile.snowfall.SnowfallView;
import com.plumillonforge.android.chipview.ChipView;
import com.theartofdev.edmodo.cropper.CropImage;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.TextDelegate;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.bumptech.glide.Glide;
import app.downloader.DownloadStatus;
import app.downloader.core.DownloaderCore;
import app.downloader.internal.DownloadRunnable;
import app.downloader.internal.RequestQueue;
import app.download.DownloadRequest;
import app.download.DownloadTask;
import app.editor.AudioListClickListener;
import app.editor.AdsListener;
import app.editor.AnimationLoadListener;
import app.editor.AudioPlaybackAnimatorListener;
import app.editor.BackgroundImageTarget;
import app.editor.CustomizeBackgroundClickListener;
import app.core.editor.BitmapAssetDelegate;
import app.editor.CancelBackgroundClickListener;
import app.editor.CategoryChipClickListener;
import app.editor.CropImageClickListener;
import app.core.editor.Color1ValueCallback;
import app.core.editor.Color2ValueCallback;
import app.core.editor.ConnectionListener;
import app.editor.FontProvider;
import app.editor.DeleteSongClickListener;
import app.editor.DownloadReadyListener;
import app.editor.DownloadCompleteListener;
import app.editor.DownloadProgressListener;
import app.editor.EmptySeekBarListener;
import app.core.editor.ExportClickListener;
import app.core.editor.ExportHighClickListener;
import app.editor.ExportMediumClickListener;
import app.editor.ExportSmallClickListener;
import app.core.editor.FontChangeCancelListener;
import app.core.editor.FontChangeConfirmListener;
import app.editor.FontItemClick;
import app.editor.TextureTabClickListener;
import app.editor.Download1080Click;
import app.editor.TextureItemClick;
import app.editor.ImageScrollListener;
import app.editor.ImageSearchCallback;
import app.editor.ImageTabClickListener;
import app.core.editor.LoadingAdListener;
import app.editor.Download720Click;
import app.editor.OpacitySeekListener;
import app.core.editor.PickPreparedListener;
import app.editor.VideoPickClickListener;
import app.editor.PlayPauseClickListener;
import app.editor.PlayerProgressSeekBarListener;
import app.editor.MusicClickListener;
import app.core.editor.PreviewPreparedListener;
import app.editor.ProgressAnimationListener;
import app.editor.PositionXSeekBarListener;
import app.editor.RenderResultCallback;
import app.editor.ScaleRestoreTask;
import app.editor.ScaleSeekBarListener;
import app.intro.editor.ui.ScanCompletedListener;
import app.editor.ShapeClickListener;
import app.core.editor.ShapeColorValueCallback;
import app.editor.MainProClickListener;
import app.editor.Download540Click;
import app.editor.SnowSwitchListener;
import app.editor.SongConfirmClickListener;
import app.editor.PositionYSeekBarListener;
import app.editor.Text1ClickListener;
import app.core.editor.Text1Watcher;
import app.editor.Text2ClickListener;
import app.core.editor.Text2Watcher;
import app.editor.Text3ClickListener;
import app.core.editor.Text3Watcher;
import app.editor.Text4ClickListener;
import app.core.editor.Text4Watcher;
import app.editor.TextTabClickListener;
import app.editor.VideoScrollListener;
import app.editor.VideoSearchCallback;
import app.editor.VideoTabClickListener;
import app.editor.XPositionRestoreTask;
import app.editor.YPositionRestoreTask;
import app.ui.adapter.ImageAdapter;
import app.ui.adapter.VideoAdapter;
import app.network.api.ApiClients;
import app.network.api.RemoteApi;
import app.render.VideoRenderer;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.CategoryChip;
import app.ui.ProPrefs;
import app.touch.PressScaleAnimator;
import app.ui.UiMessenger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives billing purchase updates, and the image and video adapters call onImageSelected
 * and onVideoSelected here when the user picks a background.
 */
public class MainActivity extends BaseActivity implements com.android.billingclient.api.PurchasesUpdatedListener, ImageAdapter.ImageSelectListener,
        VideoAdapter.VideoSelectListener {
    public static final String TAG = MainActivity.TAG;
    /**
     * Requested together with request code 2 in onCreate when hasPermissions finds any one of them
     * not granted.
     */
    public String[] permissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"};
    public LottieAnimationView animationView;
    public LottieAnimationView bgAnimationView;
    public Button changeImageButton;
    public EditText editText1;
    /**
     * designWidth and designHeight, 1080 by 1920, are the fallback coordinates that
     * updateXPosition and updateYPosition use for the other axis until it has been set.
     */
    public float designWidth = 1080;
    public EditText editText2;
    public EditText editText3;
    public EditText editText4;
    public float designHeight = 1920;
    public SeekBar playSeekBar;
    public FrameLayout videoFrame;
    /**
     * Asset path of the Lottie effect from the Effect_name extra; setAnimation, the crop reload in
     * onActivityResult and loadJsonFromAsset all open this same asset.
     */
    public String effectName = "";
    public LinearLayout textCustomizeLayout;
    public LinearLayout textParentLayout;
    public LinearLayout shapeColorLayout;
    public AdView adView;
    public ImageButton signatureButton;
    public LinearLayout signatureLayout;
    public LinearLayout textLayout;
    public ImageView loadingOverlay;
    public LinearLayout exportLayout;
    public ImageView mainImageView;
    public Button playButton;
    public View viewShape;
    public SwitchCompat snowSwitch;
    public SnowfallView snowfallView;
    public View darkenLayer;
    public TextView timeText;
    public LinearLayout backgroundLayout;
    public LinearLayout musicLayout;
    public LinearLayout bgSectionLayout;
    public ExpandableLinearLayout textExpandLayout;
    public VideoView videoView;
    public ImageView playToggleImage;
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    public RecyclerView videoRecycler;
    public RecyclerView imageRecycler;
    public RecyclerView textureRecycler;
    public AppCompatSeekBar scaleSeekBar;
    public AppCompatSeekBar positionXSeekBar;
    public AppCompatSeekBar positionYSeekBar;
    public AppCompatSeekBar opacitySeekBar;
    public AppCompatSeekBar blurSeekBar;
    /**
     * Hints come from the edittext1, edittext12, edittext13 and edittext14 extras. An empty hint
     * hides its field, and hint1 and hint2 also name the layers that color1 and color2 recolor in
     * applyIntentValues.
     */
    public String hint1 = "";
    public String hint2 = "";
    public String hint3 = "";
    public String hint4 = "";
    /**
     * Only the exact value "false" changes the layout, in setupFromIntent.
     */
    public String isPosition = "";
    /**
     * A non-empty value is loaded as the background image in setupFromIntent when the device is
     * online.
     */
    public String bgUrl = "";
    /**
     * These intent values stay as strings; an empty string means the extra was absent, and the
     * matching step in applyIntentValues is skipped.
     */
    public String color1 = "";
    public String color2 = "";
    public String shapeColor = "";
    public String scale = "";
    public String xPosition = "";
    public String yPosition = "";
    public String opacity = "";
    public int imageVisibleCount;
    public View viewEt1Container;
    public View viewEt2Container;
    public View viewEt3Container;
    public View viewEt4Container;
    public ArrayList<HashMap<String, String>> videoItems = new ArrayList<>();
    public ArrayList<HashMap<String, String>> imageItems = new ArrayList<>();
    public ArrayList<HashMap<String, String>> textureItems = new ArrayList<>();
    public GridLayoutManager videoLayoutManager;
    public VideoAdapter videoAdapter;
    public GridLayoutManager imageLayoutManager;
    public ImageAdapter imageAdapter;
    public GridLayoutManager textureLayoutManager;
    public TextureAdapter textureAdapter;
    public com.android.billingclient.api.BillingClient billingClient;
    /**
     * Id of the most recent download task; downloadVideo checks its status to choose between
     * pause, resume and a new download. It is 0 until the first task is queued.
     */
    public int downloadId = 0;
    public ProgressDialog progressDialog;
    /**
     * Background video for export: an absolute path from the gallery picker when it contains
     * "storage/", otherwise a file name inside videosDir. Image choices and background crops set
     * it to the empty string.
     */
    public String videoSource = "";
    public Dialog resolutionDialog;
    public String videoPath;
    public boolean isVideoMode = true;
    public int imageTotalCount;
    /**
     * Routes the crop result with request code 203: false sends the cropped image into the effect,
     * true makes it the background.
     */
    public boolean isCroppingBackground = false;
    public boolean isPaused = false;
    public String isIntro = "";
    public String isLogo = "";
    /**
     * Hidden download folder for background videos; downloadVideo and exportVideo build the same
     * path on their own.
     */
    public String videosDir = Environment.getExternalStorageDirectory().toString() + "/Typomate/.videos/";
    public boolean fileExists = false;
    public TextDelegate textDelegate;
    public String recommendedWidth = "";
    public String recommendedHeight = "";
    public Dialog bgDialog;
    public ArrayList<HashMap<String, String>> fontItems = new ArrayList<>();
    public FontAdapter fontAdapter;
    public LinearLayoutManager fontLayoutManager;
    public RecyclerView fontRecycler;
    /**
     * Last X and Y passed to updateXPosition and updateYPosition; null until first set, after
     * which the other axis reuses the stored value.
     */
    public Float posXValue;
    public Float posYValue;
    public Dialog songDialog;
    public int imagePastCount;
    public InterstitialAd interstitialAd;
    public ProPrefs proPrefs;
    public UiMessenger uiMessenger;
    public TextView sizeText;
    public Dialog loadingDialog;
    public String changeText1 = "";
    public String changeText2 = "";
    public String changeText3 = "";
    public String changeText4 = "";
    public int videoVisibleCount;
    public int videoTotalCount;
    /**
     * Only the logged value in dpToPixels reads this; the returned value divides by 420 directly.
     */
    public int dpiBase = 420;
    public int videoPastCount;
    /**
     * Page counters and more-to-load flags for the paged image and video searches; the static
     * accessors below read and write the flags for other classes.
     */
    public int imagePage = 1;
    public int videoPage = 1;
    public boolean canLoadMoreImages = true;
    public boolean canLoadMoreVideos = true;
    /**
     * Starts as "Background", the same term as the first chip and the first search in
     * showBackgroundDialog.
     */
    public String searchTag = "Background";

    /**
     * Queues an asynchronous search for one page of images matching query, and ImageSearchCallback
     * receives the response. progressBar must already point at the background dialog's bar, which
     * showBackgroundDialog sets, since it is made visible here.
     */
    public void searchImages(String page, String query) {
        // A fresh client with a 40 second connect timeout and 60 second read and write timeouts is
        // built on every call, but it reaches Retrofit only on the call that creates the shared
        // instance.
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        clientBuilder.connectTimeout(40L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient timeoutClient = clientBuilder.build();
        // The Retrofit instance for the image API is built once and reused
        if (ApiClients.imageSearchClient == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://pixabay.com/api/");
            retrofitBuilder.client(timeoutClient);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            ApiClients.imageSearchClient = retrofitBuilder.build();
        }
        RemoteApi api = ApiClients.imageSearchClient.create(RemoteApi.class);
        progressBar.setVisibility(View.VISIBLE);
        // The call is enqueued rather than executed, so this method returns at once and the
        // callback runs when the response arrives; the log line prints the full request.
        retrofit2.Call<ResponseBody> call = api.search(page, query);
        Log.d("pixabay_parms", "" + call.request());
        call.enqueue(new ImageSearchCallback(this));
    }

    /**
     * Works like searchImages but against the video endpoint, with its own shared Retrofit
     * instance, and hands the response to VideoSearchCallback.
     */
    public void searchVideos(String page, String query) {
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        clientBuilder.connectTimeout(40L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient timeoutClient = clientBuilder.build();
        // The Retrofit instance for the video API is built once and reused
        if (ApiClients.videoSearchClient == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://pixabay.com/api/videos/");
            retrofitBuilder.client(timeoutClient);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            ApiClients.videoSearchClient = retrofitBuilder.build();
        }
        RemoteApi api = ApiClients.videoSearchClient.create(RemoteApi.class);
        progressBar.setVisibility(View.VISIBLE);
        retrofit2.Call<ResponseBody> call = api.search(page, query);
        Log.d("pixabay_parms", "" + call.request());
        call.enqueue(new VideoSearchCallback(this));
    }

    // Pauses a running download, resumes a paused one, otherwise queues a new download
    public void downloadVideo(String url, String name) {
        progressDialog.show();
        progressDialog.setMessage("Downloading video");
        // mkdirs creates every missing parent folder, so the hidden folder exists before its path
        // is stored in the request.
        File myDir = new File(Environment.getExternalStorageDirectory() + "/Typomate/.videos/");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String pathToBeStored = myDir.getAbsolutePath();
        // The status is looked up for the last stored downloadId, not for url, so a second call
        // while that task runs pauses it whatever url and name are passed.
        if (DownloadStatus.RUNNING == RequestQueue.getInstance().getStatus(downloadId)) {
            DownloadTask task = RequestQueue.getInstance().requests.get(downloadId);
            if (task != null) {
                task.status = DownloadStatus.PAUSED;
            }
            return;
        }
        if (DownloadStatus.PAUSED == RequestQueue.getInstance().getStatus(downloadId)) {
            // Resuming resubmits the same task object, with its callbacks, to the download
            // executor after marking it queued.
            DownloadTask task = RequestQueue.getInstance().requests.get(downloadId);
            if (task != null) {
                task.status = DownloadStatus.QUEUED;
                task.setFuture(DownloaderCore.getInstance().executors.forDownloadTasks().submit(new DownloadRunnable(task)));
            }
            return;
        }
        // A new task gets complete, progress and ready callbacks bound to this activity; the ready
        // callback also keeps name and the target folder.
        DownloadRequest request = new DownloadRequest(url, name, pathToBeStored);
        DownloadTask task = new DownloadTask(request);
        task.completeCallback = new DownloadCompleteListener(this);
        task.progressCallback = new DownloadProgressListener(this);
        task.readyCallback = new DownloadReadyListener(this, name, pathToBeStored);
        // The id is derived from url, file name and folder joined by the path separator, so the
        // same triple always yields the same id.
        String identifier = task.url + File.separator + task.fileName + File.separator + task.directory;
        byte[] bytes;
        try {
            // MD5 and UTF-8 are required on every Java platform, so these catches only rethrow as
            // unchecked exceptions.
            bytes = MessageDigest.getInstance("MD5").digest(identifier.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e2) {
            throw new RuntimeException("NoSuchAlgorithmException", e2);
        } catch (UnsupportedEncodingException e3) {
            throw new RuntimeException("UnsupportedEncodingException", e3);
        }
        // Each digest byte becomes two lowercase hex digits: b & 255 turns a negative byte such as
        // -1 into 255, written ff, and values under 16 get a leading zero, so 10 becomes 0a. The
        // 16 MD5 bytes give a 32 character string.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int i = b & 255;
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        // String.hashCode folds the hex string into the int that keys the task in the request map.
        task.downloadId = sb.toString().hashCode();
        RequestQueue queue = RequestQueue.getInstance();
        queue.requests.put(task.downloadId, task);
        task.status = DownloadStatus.QUEUED;
        // sequence comes from the queue's shared counter, so each later task gets a higher number.
        task.sequence = queue.counter.incrementAndGet();
        task.setFuture(DownloaderCore.getInstance().executors.forDownloadTasks().submit(new DownloadRunnable(task)));
        // Stored last, so the next call's status checks act on this task.
        downloadId = task.downloadId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CropImage.ActivityResult result = null;
        // 203: crop activity result
        if (requestCode == 203) {
            // The crop result is read from the CROP_IMAGE_EXTRA_RESULT extra; with no data it
            // stays null.
            result = data != null ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == RESULT_OK) {
                // This branch handles a crop for the effect's image asset. A later 203 block
                // handles a background crop. isCroppingBackground decides which branch acts, and only
                // the later one clears it.
                if (!isCroppingBackground) {
                    Log.d("BITMAPP", "" + result.getBitmap());
                    Log.d("URI", "" + result.getUri());
                    Bitmap selectedImage = null;
                    try {
                        // openInputStream throws FileNotFoundException when the cropped URI cannot
                        // be opened; that is caught below and the effect keeps its current images.
                        selectedImage = BitmapFactory.decodeStream(getContentResolver().openInputStream(result.getUri()));
                        Log.d("selectedImage++", "" + selectedImage);
                        new BitmapDrawable(getResources(), selectedImage);
                        animationView = findViewById(R.id.animation_view);
                        // The effect is loaded again without the cache, so no image is loaded yet and the cropped
                        // bitmap supplies the effect's images.
                        animationView.setCacheComposition(false);
                        animationView.setAnimation(effectName);
                        animationView.setImageAssetDelegate(new BitmapAssetDelegate(this, selectedImage));
                        animationView.playAnimation();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }

        // Request code 1 is the picked video. bgDialog must already exist because it is dismissed
        // here.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // getRealPathFromUri turns the content URI into a file path through its _data column;
            // the video plays from the URI itself, and a null path finishes the activity
            // afterwards.
            videoPath = getRealPathFromUri(data.getData());
            bgDialog.dismiss();
            videoSource = videoPath;
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(data.getData());
            videoView.requestFocus();
            videoView.start();
            // PickPreparedListener is attached after start and handles the player once it is
            // prepared.
            videoView.setOnPreparedListener(new PickPreparedListener(this));

            Log.d("VIdeeopath", "" + videoPath);
            if (videoPath == null) {
                finish();
            }
        }
        // A background crop clears videoSource so exportVideo renders without a background video.
        // It also resets isCroppingBackground so the next crop goes to the effect again.
        if (requestCode == 203) {
            result = data != null ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == RESULT_OK) {
                if (isCroppingBackground) {
                    videoSource = "";
                    bgDialog.dismiss();
                    videoView.setVisibility(View.GONE);
                    bgAnimationView.setVisibility(View.GONE);
                    mainImageView.setVisibility(View.VISIBLE);
                    mainImageView.setImageURI(result.getUri());
                    isCroppingBackground = false;
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The ad shows first, then super.onBackPressed (called last) finishes the activity from
        // here. Music is stopped only if it is playing.
        interstitialAd.show();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adView = findViewById(R.id.adView);
        snowSwitch = findViewById(R.id.sw_snow);
        snowfallView = findViewById(R.id.sf_snowfall);
        darkenLayer = findViewById(R.id.darken_layer);

        FrameLayout frameLayout2 = findViewById(R.id.frameLayout2);
        animationView = findViewById(R.id.animation_view);
        bgAnimationView = findViewById(R.id.animation_view_bg);
        videoFrame = findViewById(R.id.frameLayout2);
        Button exportButton = findViewById(R.id.export_button);
        mainImageView = findViewById(R.id.main_image_view);
        editText1 = findViewById(R.id.et_edittext1);
        editText2 = findViewById(R.id.et_edittext2);
        editText3 = findViewById(R.id.et_edittext3);
        editText4 = findViewById(R.id.et_edittext4);
        playButton = findViewById(R.id.btn_play);
        Button downloadButton = findViewById(R.id.btn_download);
        scaleSeekBar = findViewById(R.id.scaleSeekBar);
        positionXSeekBar = findViewById(R.id.sb_positionx);
        positionYSeekBar = findViewById(R.id.sb_positiony);
        opacitySeekBar = findViewById(R.id.sb_opacity);
        blurSeekBar = findViewById(R.id.scaleSeekBar_blurr);
        playSeekBar = findViewById(R.id.sb_play);
        playToggleImage = findViewById(R.id.iv_play);
        loadingOverlay = findViewById(R.id.iv_bgimg);
        signatureButton = findViewById(R.id.main_signature_btn);
        signatureLayout = findViewById(R.id.signature);
        shapeColorLayout = findViewById(R.id.ll_shapecolor);
        textCustomizeLayout = findViewById(R.id.ll_text_customize);
        textParentLayout = findViewById(R.id.ll_parenttext);
        changeImageButton = findViewById(R.id.btn_chnageimg);
        sizeText = findViewById(R.id.tv_size);
        musicLayout = findViewById(R.id.ll_music);

        // The interstitial is created for every user but is loaded only by setupAds, and only for
        // non-pro users.
        interstitialAd = new InterstitialAd(this.getApplicationContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        fontRecycler = findViewById(R.id.rv_recyclerfont);
        proPrefs = new ProPrefs(getApplicationContext());
        uiMessenger = new UiMessenger(this);

        bgSectionLayout = findViewById(R.id.ex_layout_bg);
        textExpandLayout = findViewById(R.id.ex_layout_text);
        videoView = findViewById(R.id.vv_videoview);
        backgroundLayout = findViewById(R.id.ll_background);
        textLayout = findViewById(R.id.ll_text);
        exportLayout = findViewById(R.id.ll_export);
        // The delegate is kept in textDelegate so text replacements go through the same delegate
        // the view uses.
        textDelegate = new TextDelegate(animationView);
        animationView.setTextDelegate(textDelegate);
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Effect_name and the four hint extras are read without defaults, and setupFromIntent
        // calls equals on each hint, so the intent must carry all of them.
        effectName = getIntent().getStringExtra("Effect_name");
        hint1 = getIntent().getStringExtra("edittext1");
        hint2 = getIntent().getStringExtra("edittext12");
        hint3 = getIntent().getStringExtra("edittext13");
        hint4 = getIntent().getStringExtra("edittext14");

        progressDialog = new ProgressDialog(MainActivity.this);

        viewEt1Container = findViewById(R.id.view_et1);
        viewEt2Container = findViewById(R.id.view_et2);
        viewEt3Container = findViewById(R.id.view_et3);
        viewEt4Container = findViewById(R.id.view_et4);
        viewShape = findViewById(R.id.view_shape);
        // initBillingClient, called a few lines later, builds another client into the same field
        // and starts its connection.
        com.android.billingclient.api.BillingClient.Builder billingBuilder = com.android.billingclient.api.BillingClient.newBuilder(getApplicationContext());
        billingBuilder.enablePendingPurchases();
        billingBuilder.setListener(this);
        billingClient = billingBuilder.build();

        bindContainerClicks();

        Log.d("Effect_name", "" + effectName);
        initBillingClient();

        new PressScaleAnimator(textLayout);
        new PressScaleAnimator(backgroundLayout);
        new PressScaleAnimator(musicLayout);
        new PressScaleAnimator(exportLayout);

        fontAdapter = new FontAdapter(fontItems);
        // The list scrolls horizontally: setOrientation replaces the VERTICAL passed to the
        // constructor.
        fontLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fontLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fontRecycler.setLayoutManager(fontLayoutManager);
        fontRecycler.setAdapter(fontAdapter);
        // Fonts are listed from the FONTSNEW asset folder; fontAdapter must exist first because
        // loadFontList notifies it.
        loadFontList(getApplicationContext(), "FONTSNEW");

        changeImageButton.setOnClickListener(new CropImageClickListener(this));
        snowSwitch.setOnCheckedChangeListener(new SnowSwitchListener(this));

        // setupFromIntent may call parseAssetSize, which opens effectName, so effectName has to be
        // read before this call.
        setupFromIntent();
        setupTextWatchers();
        setupPlayer();
        setupSeekBars();
        setupAds();
        signatureLayout.setOnClickListener(new MainProClickListener(this));
        signatureButton.setOnClickListener(new MainProClickListener(this));
        Log.d("ISPRO_USER", "" + proPrefs.isPro());
        textLayout.setOnClickListener(new TextTabClickListener(this));
        backgroundLayout.setOnClickListener(new CustomizeBackgroundClickListener(this));

        // The effect is loaded once without looping, and its image assets resolve from the texts/
        // asset folder.
        animationView.setAnimation(effectName);
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animationView.loop(false);
        animationView.setImageAssetsFolder("texts/");

        // The font list position and the custom font delegate are applied only after a font has
        // been chosen.
        if (AppConstants.fontChosen) {
            fontRecycler.getLayoutManager().scrollToPosition(AppConstants.fontIndex);
            animationView.setFontAssetDelegate(new FontProvider(this));
        }
        setupMusic();
        setAnimationListener();
        Drawable drawable = new LottieDrawable();
        Log.d("ll_lottie_scale", "" + animationView.getScale());
        // Permissions are requested with code 2 if any one is missing.
        if (!hasPermissions(getApplicationContext(), this.permissions)) {
            ActivityCompat.requestPermissions(this, this.permissions, 2);
        }

        drawable.setColorFilter(Color.argb(155, 185, 185, 185), PorterDuff.Mode.SRC_ATOP);
        animationView.enableMergePathsForKitKatAndAbove(true);
        bgAnimationView.enableMergePathsForKitKatAndAbove(true);
        // Progress updates go to ProgressAnimationListener and composition loading to
        // AnimationLoadListener; both receive this activity.
        animationView.addAnimatorUpdateListener(new ProgressAnimationListener(this));
        animationView.addLottieOnCompositionLoadedListener(new AnimationLoadListener(this));
        exportLayout.setOnClickListener(new ExportClickListener(this));
    }

    /**
     * Turns intent extras into field values and section visibility. A text field and its container
     * are hidden when the hint is empty, so an effect with only hint1 and hint2 set shows two text
     * fields.
     */
    public void setupFromIntent() {
        editText1.setHint(this.hint1);
        editText2.setHint(this.hint2);
        editText3.setHint(this.hint3);
        editText4.setHint(this.hint4);

        if (hint1.equals("")) {
            editText1.setVisibility(View.GONE);
            viewEt1Container.setVisibility(View.GONE);
        }

        if (hint2.equals("")) {
            editText2.setVisibility(View.GONE);
            viewEt2Container.setVisibility(View.GONE);
        }

        if (hint3.equals("")) {
            editText3.setVisibility(View.GONE);
            viewEt3Container.setVisibility(View.GONE);
        }

        if (hint4.equals("")) {
            editText4.setVisibility(View.GONE);
            viewEt4Container.setVisibility(View.GONE);
        }

        // Optional extras are read only when present, so absent ones keep their empty-string
        // defaults.
        if (getIntent().hasExtra("is_position")) {
            isPosition = getIntent().getStringExtra("is_position");
        }

        if (getIntent().hasExtra("bg_url")) {
            this.bgUrl = getIntent().getStringExtra("bg_url");
            // With a non-empty URL, Glide loads it as a bitmap into BackgroundImageTarget behind a
            // progress dialog; offline, only a message is shown.
            if (!this.bgUrl.equals("")) {
                if (this.uiMessenger.isConnected()) {
                    this.progressDialog.show();
                    this.progressDialog.setMessage("Downloading Image");
                    Glide.with(this).asBitmap().load(this.bgUrl).into(new BackgroundImageTarget(this));
                } else {
                    this.uiMessenger.showMessage("No internet connection");
                }
            }
        }

        if (getIntent().hasExtra("color1")) {
            this.color1 = getIntent().getStringExtra("color1");
        }
        if (getIntent().hasExtra("color2")) {
            this.color2 = getIntent().getStringExtra("color2");
        }
        if (getIntent().hasExtra("color_shape")) {
            this.shapeColor = getIntent().getStringExtra("color_shape");
        }
        if (getIntent().hasExtra("Scale")) {
            this.scale = getIntent().getStringExtra("Scale");
        }
        if (getIntent().hasExtra("X_position")) {
            this.xPosition = getIntent().getStringExtra("X_position");
        }
        if (getIntent().hasExtra("Y_position")) {
            this.yPosition = getIntent().getStringExtra("Y_position");
        }
        if (getIntent().hasExtra("Opacity")) {
            this.opacity = getIntent().getStringExtra("Opacity");
        }
        if (getIntent().hasExtra("Changetext1")) {
            this.changeText1 = getIntent().getStringExtra("Changetext1");
        }
        if (getIntent().hasExtra("Changetext2")) {
            this.changeText2 = getIntent().getStringExtra("Changetext2");
        }
        if (getIntent().hasExtra("Changetext3")) {
            this.changeText3 = getIntent().getStringExtra("Changetext3");
        }
        if (getIntent().hasExtra("Changetext4")) {
            this.changeText4 = getIntent().getStringExtra("Changetext4");
        }
        // is_intro and is_logo are read without hasExtra checks and compared with "true" through
        // equals, so both extras must be present.
        this.isIntro = getIntent().getStringExtra("is_intro");
        this.isLogo = getIntent().getStringExtra("is_logo");
        // An intro effect hides the customize, parent text and shape color sections; any other
        // value shows all three.
        if (isIntro.equals("true")) {
            this.textCustomizeLayout.setVisibility(View.GONE);
            this.textParentLayout.setVisibility(View.GONE);
            this.shapeColorLayout.setVisibility(View.GONE);
        } else {
            this.textCustomizeLayout.setVisibility(View.VISIBLE);
            this.textParentLayout.setVisibility(View.VISIBLE);
            this.shapeColorLayout.setVisibility(View.VISIBLE);
        }

        // Logo effects show the image change button and the recommended size read from the effect
        // JSON.
        if (isLogo.equals("true")) {
            parseAssetSize();
            this.changeImageButton.setVisibility(View.VISIBLE);
            this.sizeText.setVisibility(View.VISIBLE);
        } else {
            this.changeImageButton.setVisibility(View.GONE);
            this.sizeText.setVisibility(View.GONE);
        }
        Log.d("is_position", "" + this.isPosition);
        // Runs after the intro branch and overrides it: with is_position "false" the shape color
        // and parent text sections show and only the customize section is hidden.
        if (this.isPosition.equals("false")) {
            this.textCustomizeLayout.setVisibility(View.GONE);
            this.shapeColorLayout.setVisibility(View.VISIBLE);
            this.textParentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a billing client with pending purchases enabled and this activity as listener, stores
     * it in billingClient, and starts its connection with ConnectionListener.
     */
    public void initBillingClient() {
        com.android.billingclient.api.BillingClient.Builder builder = com.android.billingclient.api.BillingClient.newBuilder(getApplicationContext());
        builder.enablePendingPurchases();
        builder.setListener(this);
        this.billingClient = builder.build();
        this.billingClient.startConnection(new ConnectionListener(this));
    }

    /**
     * Returns value unchanged without reading activity; passIntValue below does the same.
     */
    public static int toIntValue(MainActivity activity, int value) {
        return value;
    }

    /**
     * Formats a byte count with two decimals in 1024-based units. 512 gives 0.50 Kb and 1572864
     * gives 1.50 Mb, as 1572864 / 1048576 = 1.5. Counts of 1024 Gb or more fall through every
     * branch and return an empty string.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;

        // Each branch divides a long by a float, so the division is in float; anything under one
        // Mb, including zero, is shown in Kb.
        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " Mb";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " Gb";

        return "";
    }

    /**
     * These static helpers read or write this activity's fields and methods on behalf of other
     * classes; each setter returns the value it stored.
     */
    public static void setPositionY(MainActivity activity, float y) {
        activity.updateYPosition(y);
    }

    public static boolean canLoadMoreVideos(MainActivity activity) {
        return activity.canLoadMoreVideos;
    }

    public static boolean setCanLoadMoreVideos(MainActivity activity, boolean value) {
        activity.canLoadMoreVideos = value;
        return value;
    }

    public static int passIntValue(MainActivity activity, int value) {
        return value;
    }

    public static void setPositionX(MainActivity activity, float x) {
        activity.updateXPosition(x);
    }

    public static boolean canLoadMoreImages(MainActivity activity) {
        return activity.canLoadMoreImages;
    }

    public static boolean setCanLoadMoreImages(MainActivity activity, boolean value) {
        activity.canLoadMoreImages = value;
        return value;
    }

    public static void loadInterstitialAd(MainActivity activity) {
        activity.loadInterstitialAd();
    }

    public static com.android.billingclient.api.BillingClient getBillingClient(MainActivity activity) {
        return activity.billingClient;
    }

    public static float getDesignHeight(MainActivity activity) {
        return activity.designHeight;
    }

    public static float getDesignWidth(MainActivity activity) {
        return activity.designWidth;
    }

    /**
     * Requests a new interstitial; onBackPressed is where this class shows it.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    // Reads the recommended image size from the first asset of the effect's JSON
    public void parseAssetSize() {
        try {
            JSONObject jsonObject = new JSONObject(loadJsonFromAsset());
            Log.d("jsonObject_asset", "" + jsonObject);
            if (jsonObject.has("assets")) {
                JSONArray assets = jsonObject.getJSONArray("assets");
                // Only the first asset is read. A missing assets[0], w or h raises JSONException,
                // which is logged and leaves the label unchanged. Both values stay strings, so w
                // 512 and h 512 give "Recommended size : 512x512".
                Log.d("jsonArray_asset", "" + assets.get(0));
                JSONObject asset = assets.getJSONObject(0);
                String width = asset.getString("w");
                String height = asset.getString("h");
                Log.d("width*height", width + "*" + height);
                recommendedWidth = width;
                recommendedHeight = height;
                sizeText.setText("Recommended size : " + width + "x" + height);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setAnimationListener() {
        // AudioPlaybackAnimatorListener receives the effect's start, end, cancel and repeat
        // events.
        animationView.addAnimatorListener(new AudioPlaybackAnimatorListener(this));
    }

    /**
     * Binds each text container and the shape view to a click listener that receives this
     * activity.
     */
    public void bindContainerClicks() {
        viewEt1Container.setOnClickListener(new Text1ClickListener(this));
        viewEt2Container.setOnClickListener(new Text2ClickListener(this));
        viewEt3Container.setOnClickListener(new Text3ClickListener(this));
        viewEt4Container.setOnClickListener(new Text4ClickListener(this));
        viewShape.setOnClickListener(new ShapeClickListener(this));
    }

    /**
     * Scales value by screen density relative to 420 dpi and truncates to a whole number: at 480
     * dpi, 10 becomes 480 / 420 * 10 = 11.43, returned as 11.0. The first metrics read feeds only
     * the log line.
     */
    public float dpToPixels(float value) {
        DisplayMetrics logMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(logMetrics);
        float densityDpi = logMetrics.densityDpi;
        int base = this.dpiBase;
        Log.d("fixponit", "" + (float) (int) ((densityDpi / base != 0.0F ? base : 420.0F) * value));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) (metrics.densityDpi / 420.0F * value);
    }

    /**
     * Reads the _data column of the first row for uri through managedQuery, which ties the cursor
     * to the activity's lifecycle. A null cursor returns null, and a missing column makes
     * getColumnIndexOrThrow throw.
     */
    public String getRealPathFromUri(Uri uri) {
        Cursor cursor = managedQuery(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        }
        return null;
    }

    /**
     * Rebuilds fontItems from the files in the listPath asset folder, each entry holding its
     * font_path and an ispro flag; listing failure is logged and leaves the list as it was.
     */
    public void loadFontList(Context context, String listPath) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            String[] list = context.getAssets().list(listPath);
            Log.d("totalfonts", "" + list.length);
            // Clearing first means repeated calls never duplicate entries.
            fontItems.clear();
            for (int i = 0; i < list.length; i++) {
                String name = list[i];
                pathList.add(listPath + File.separator + name);
                Log.e("pathList item", listPath + File.separator + name);
                HashMap<String, String> map = new HashMap<>();
                map.put("font_path", listPath + File.separator + name);
                // A name containing "pro" anywhere is marked pro, so a file named abc_pro.ttf gets
                // "yes".
                map.put("ispro", name.contains("pro") ? "yes" : "no");

                fontItems.add(map);
            }
            // One notify after the loop refreshes the whole list.
            fontAdapter.notifyDataSetChanged();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    // Muxes the given audio into the video with ffmpeg and opens the share screen
    public void mergeAudioWithVideo(Context context, String videoFilePath, String audioFilePath) {
        // The output name embeds a yyMMddHHmmss timestamp, so two merges in the same second would
        // write the same file name.
        String fileName = new SimpleDateFormat("'Typomate_'yyMMddHHmmss'.mp4'").format(new Date());
        String outputPath = Environment.getExternalStorageDirectory().toString() + "/Typomate/" + fileName;
        // -codec copy copies both streams without re-encoding, and -shortest ends the output with
        // the shorter input. FFmpeg.execute runs synchronously and returns 0 on success, so the
        // calling thread waits for it to finish.
        int rc = FFmpeg.execute(new String[]{"-i", videoFilePath, "-i", audioFilePath, "-codec", "copy", "-shortest", outputPath});
        if (rc == 0) {
            Log.i("mobile-ffmpeg", "Command execution completed successfully.");
            // loadingDialog must already exist, as showLoadingDialog creates it; both branches
            // dismiss it and hide the overlay.
            loadingDialog.dismiss();
            loadingOverlay.setVisibility(View.GONE);
            File outputFile = new File(outputPath);
            // The input video is deleted only after success; the result of delete is just logged.
            Log.d("removedoldfile", "" + new File(videoFilePath).delete());
            Uri uri = Uri.fromFile(outputFile);
            // The media scan registers the new file with the media store, and the share screen
            // receives its file URI as a string extra.
            MediaScannerConnection.scanFile(this, new String[]{outputFile.toString()}, null, new ScanCompletedListener(this));
            Intent intent = new Intent(getApplicationContext(), ShareActivity.class);
            intent.putExtra("filePath", "" + uri);
            startActivity(intent);
        } else {
            Log.i("mobile-ffmpeg",
                    String.format("Command execution failed with rc=%d and the output below.", rc));
            loadingDialog.dismiss();
            loadingOverlay.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Audio failed", Toast.LENGTH_LONG).show();
            // On failure the last ffmpeg output is written to the log at INFO level.
            Config.printLastCommandOutput(Log.INFO);
        }
    }

    /**
     * Asks before changing the font. The dialog is not cancelable, so the user must pick a button;
     * typeface and position go to the confirm listener.
     */
    public void showFontChangeDialog(Typeface typeface, int position) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Do you want to change the font? your edited data will be lost.is it ok?").setCancelable(false)
                .setPositiveButton("Ok, Continue", new FontChangeConfirmListener(this, typeface, position))
                .setNegativeButton("Cancel", new FontChangeCancelListener(this));
        builder.create().show();
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.Purchase> list) {
    }

    /**
     * Called by ImageAdapter with the chosen image; like a background crop it clears videoSource,
     * so export uses the still image, and bgDialog must exist to be dismissed.
     */
    @Override
    public void onImageSelected(String name) {
        videoSource = "";
        bgDialog.dismiss();
        videoView.setVisibility(View.GONE);
        bgAnimationView.setVisibility(View.GONE);
        mainImageView.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(name).into(mainImageView);
    }

    @Override
    public void onVideoSelected(String smallUrl, String highUrl, String mediumUrl, String highSize, String smallSize, String mediumSize, String fileName) {
        showVideoResolutionDialog(smallUrl, highUrl, mediumUrl, smallSize, mediumSize, highSize, fileName);
    }

    /**
     * Below API 23 there are no runtime permissions, so the check passes. Any result but
     * PERMISSION_GRANTED counts as missing, and the loop stops at the first one.
     */
    public boolean hasPermissions(Context context, String... permissionNames) {
        if (context == null || permissionNames == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissionNames) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores x and sets the transform position of the first key path that "**" resolves to. Before
     * any Y is set, Y falls back to designHeight, so x 300 gives PointF(300, 1920). A composition
     * with no resolved path makes get(0) throw IndexOutOfBoundsException, which only shows a
     * toast.
     */
    public final void updateXPosition(float x) {
        Log.d("position_Xposition", "" + x);
        List<KeyPath> resolvedKeyPath = animationView.resolveKeyPath(new KeyPath("**"));
        posXValue = x;
        try {
            animationView.addValueCallback(resolvedKeyPath.get(0), LottieProperty.TRANSFORM_POSITION,
                    new LottieValueCallback<>(new PointF(x, posYValue != null ? posYValue : designHeight)));
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(getApplicationContext(), "Something went wrong while setting Y axis", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the files of an asset folder into textureItems with an img_path each. Files from index
     * 11 on are marked pro, so of 15 files the last four are pro. Nothing is added for the
     * "gradients" folder, and entries are appended without clearing the list.
     */
    public void loadTextureList(Context context, String listPath) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            String[] list = context.getAssets().list(listPath);
            Log.d("gradientssize", "" + list.length);
            for (int i = 0; i < list.length; i++) {
                String name = list[i];
                pathList.add(listPath + File.separator + name);
                Log.e("pathList gardient", listPath + File.separator + name);
                HashMap<String, String> map = new HashMap<>();
                map.put("img_path", listPath + File.separator + name);
                map.put("ispro", i > 10 ? "yes" : "no");
                if (!listPath.equals("gradients")) {
                    // textureAdapter is created in showBackgroundDialog and must exist before any
                    // entry is added here.
                    textureItems.add(map);
                    textureAdapter.notifyDataSetChanged();

                }
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    /**
     * Offers three download sizes for one video; each row's listener gets fileName and that row's
     * URL. The sizes are parsed with Long.parseLong, so a non-numeric size throws
     * NumberFormatException before the dialog appears.
     */
    public void showVideoResolutionDialog(String smallUrl, String highUrl, String mediumUrl, String smallSize, String mediumSize, String highSize, String fileName) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        final View resolutionView = getLayoutInflater().inflate(R.layout.video_download_alert, null);
        TextView smallResText = resolutionView.findViewById(R.id.tv_small_res);
        TextView smallSizeText = resolutionView.findViewById(R.id.tv_size_small);
        TextView mediumResText = resolutionView.findViewById(R.id.tv_medium_res);
        TextView mediumSizeText = resolutionView.findViewById(R.id.tv_size_medium);
        TextView highResText = resolutionView.findViewById(R.id.tv_high_res);
        TextView highSizeText = resolutionView.findViewById(R.id.tv_size_high);
        LinearLayout highResolution = resolutionView.findViewById(R.id.ll_high);
        LinearLayout mediumResolution = resolutionView.findViewById(R.id.ll_medium);
        LinearLayout lowResolution = resolutionView.findViewById(R.id.ll_small);
        ImageView highCrown = resolutionView.findViewById(R.id.iv_1080pv);
        ImageView mediumCrown = resolutionView.findViewById(R.id.iv_720pv);
        // The crown icons on the 1080 and 720 rows show only for non-pro users.
        if (proPrefs.isPro()) {
            highCrown.setVisibility(View.GONE);
            mediumCrown.setVisibility(View.GONE);
        } else {
            highCrown.setVisibility(View.VISIBLE);
            mediumCrown.setVisibility(View.VISIBLE);
        }

        new SimpleDateFormat("'typomate_'yyMMddHHmmss'.mp4'").format(new Date());
        highResolution.setOnClickListener(new Download1080Click(this, fileName, highUrl));

        mediumResolution.setOnClickListener(new Download720Click(this, fileName, mediumUrl));

        lowResolution.setOnClickListener(new Download540Click(this, fileName, smallUrl));


        // Each size is shown in readable units, so "1572864" appears as 1.50 Mb.
        smallSizeText.setText("" + formatFileSize(Long.parseLong(smallSize)));
        mediumSizeText.setText("" + formatFileSize(Long.parseLong(mediumSize)));
        highSizeText.setText("" + formatFileSize(Long.parseLong(highSize)));
        alertDialog.setView(resolutionView);
        resolutionDialog = alertDialog.create();
        // The window fills the screen with a transparent background, a slide animation and centred
        // gravity, with blur-behind cleared.
        resolutionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resolutionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        resolutionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resolutionDialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
        Window window = resolutionDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        resolutionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        resolutionDialog.show();
        // Cancelable is switched on after show, overriding the builder's false, so back or an
        // outside tap can close the dialog.
        resolutionDialog.setCancelable(true);
    }

    /**
     * Mirror of updateXPosition: before any X is set, X falls back to designWidth, so y 500 gives
     * PointF(1080, 500).
     */
    public final void updateYPosition(float y) {
        Log.d("position_Yposition", "" + y);
        List<KeyPath> resolvedKeyPath = animationView.resolveKeyPath(new KeyPath("**"));
        posYValue = y;
        try {
            animationView.addValueCallback(resolvedKeyPath.get(0), LottieProperty.TRANSFORM_POSITION,
                    new LottieValueCallback<>(new PointF(posXValue != null ? posXValue : designWidth, y)));
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(getApplicationContext(), "Something went wrong while setting X axis", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders the preview layers into a video at res and reports to RenderResultCallback.
     * resolutionDialog must exist, as it is dismissed first, and the loading dialog opened here is
     * dismissed elsewhere, for example in mergeAudioWithVideo.
     */
    public void exportVideo(int res) {
        resolutionDialog.dismiss();
        showLoadingDialog();
        videoView.setVisibility(View.GONE);
        signatureButton.setVisibility(View.GONE);
        // The output folder is created if missing, as setOutputDirectory points the renderer at it
        // below.
        File file = new File(Environment.getExternalStorageDirectory() + "/Typomate");
        if (!file.exists()) {
            file.mkdirs();
        }
        VideoRenderer videoRenderer = null;
        if (videoSource != "") {
            File inputFile;
            // A picker path contains "storage/" and is used as it is; any other value is taken as
            // a file name in the hidden videos folder.
            if (videoSource.contains("storage/")) {
                inputFile = new File(videoSource);
            } else {
                inputFile = new File(Environment.getExternalStorageDirectory() + "/Typomate/.videos/" + videoSource);
            }

            videoRenderer = new VideoRenderer(getApplicationContext(), videoFrame, mainImageView,
                    bgAnimationView, animationView, inputFile.toString(), res);
        } else {
            // Without a background video the renderer is given null as its input path.
            videoRenderer = new VideoRenderer(getApplicationContext(), videoFrame, mainImageView,
                    bgAnimationView, animationView, null, res);
        }

        // The output goes to the app folder itself, not to the hidden videos folder.
        videoRenderer.setOutputDirectory(new File(Environment.getExternalStorageDirectory() + "/Typomate"));
        videoRenderer.render(new RenderResultCallback(this));
    }

    /**
     * Plays videoSource, parsed as a URI, in the preview; PreviewPreparedListener handles the
     * prepared player.
     */
    public void playVideo(String videoSource) {
        Uri uri = Uri.parse(videoSource);
        Log.d("uri", "" + uri);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
        videoView.setOnPreparedListener(new PreviewPreparedListener(this));
    }

    /**
     * Looks in videosDir for a file whose name equals inputFile exactly and, on a match, returns
     * videosDir plus that name. Without the folder the result is an empty string.
     */
    public String findExistingFile(String inputFile) {
        String filepath = "";
        File directory = new File(videosDir);
        if (directory.exists()) {
            directory.mkdirs();
            File[] files = directory.listFiles();
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "FileName:" + files[i].getName());
                String fileToChecks = files[i].getName();
                Log.d("INPUFILE", "Size: " + inputFile);

                if (fileToChecks.equals(inputFile)) {
                    filepath = videosDir + inputFile;
                    fileExists = true;
                    Log.d("FilesEXISITS", "Size: " + inputFile);
                    Log.d("FilesEXISITS", "Size: " + fileToChecks);
                }
            }
        }
        return fileExists ? filepath : "";
    }

    /**
     * try-with-resources closes the stream even when decoding throws; decodeStream returns null
     * for data it cannot decode, and a missing asset throws IOException to the caller.
     */
    public Bitmap loadAssetBitmap(String name) throws IOException {
        try (InputStream in = getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Shows the chosen song, if any, with add, delete and confirm actions. The builder says
     * cancelable, but the created dialog is set not cancelable, so back and outside taps do not
     * close it.
     */
    public void showSongDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.alert_dialoge, null);
        Button addMusicButton = view.findViewById(R.id.btn_addmusic);
        TextView songNameText = view.findViewById(R.id.tv_songname);
        TextView yesText = view.findViewById(R.id.tv_yes);
        LinearLayout songNameLayout = view.findViewById(R.id.ll_sngname);
        ImageButton deleteButton = view.findViewById(R.id.ib_delete);
        // An empty songPath means no song has been chosen, so the name row is hidden.
        if (!AppConstants.songPath.equals("")) {
            songNameLayout.setVisibility(View.VISIBLE);
            songNameText.setText(AppConstants.songName);
        } else {
            songNameLayout.setVisibility(View.GONE);
        }
        deleteButton.setOnClickListener(new DeleteSongClickListener(this, songNameLayout));
        yesText.setOnClickListener(new SongConfirmClickListener(this));
        addMusicButton.setOnClickListener(new AudioListClickListener(this));
        builder.setView(view);
        songDialog = builder.create();
        songDialog.setCancelable(false);
        songDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        songDialog.show();
    }

    /**
     * Pro users get no banner, signature or interstitial; for others the banner is loaded with
     * AdsListener and the interstitial is requested.
     */
    public void setupAds() {
        if (proPrefs.isPro()) {
            signatureLayout.setVisibility(View.GONE);
            signatureButton.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdsListener(this));
            adView.setVisibility(View.VISIBLE);
            loadInterstitialAd();
        }
    }

    /**
     * The opacity bar is not bound here; applyIntentValues sets its listener.
     */
    public void setupSeekBars() {
        scaleSeekBar.setOnSeekBarChangeListener(new ScaleSeekBarListener(this));
        positionXSeekBar.setOnSeekBarChangeListener(new PositionXSeekBarListener(this));
        positionYSeekBar.setOnSeekBarChangeListener(new PositionYSeekBarListener(this));
        blurSeekBar.setOnSeekBarChangeListener(new EmptySeekBarListener(this));
    }

    /**
     * Builds the background picker with video, image and texture tabs, 17 category chips and a
     * gallery pick option. Adapters and layout managers are made again on each call, but the item
     * lists are fields and are not cleared here, so earlier results remain. It also points
     * progressBar at this dialog's bar, which the search methods rely on.
     */
    public void showBackgroundDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_background, null);
        videoRecycler = view.findViewById(R.id.rv_recylerview_bg);
        imageRecycler = view.findViewById(R.id.rv_recyclerview_image);
        textureRecycler = view.findViewById(R.id.rv_recyclerview_gyfcat);
        TextView videoText = view.findViewById(R.id.tv_video);
        TextView textureText = view.findViewById(R.id.tv_gif);
        TextView imageText = view.findViewById(R.id.tv_image);
        TextView videoPickText = view.findViewById(R.id.tv_videopick);
        progressBar = view.findViewById(R.id.pb_progress);
        ChipView chipView = view.findViewById(R.id.cg_group);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        // Videos and textures use 2 columns and images use 3.
        videoLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        videoAdapter = new VideoAdapter(videoItems, getApplicationContext(), this);
        imageLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        imageAdapter = new ImageAdapter(imageItems, getApplicationContext(), this);
        textureLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        textureAdapter = new TextureAdapter(textureItems);
        // Scroll listeners on the image and video grids receive this activity; only these two
        // grids get one.
        imageRecycler.addOnScrollListener(new ImageScrollListener(this));
        videoRecycler.addOnScrollListener(new VideoScrollListener(this));
        videoPickText.setOnClickListener(new VideoPickClickListener(this));
        videoRecycler.setAdapter(videoAdapter);
        videoRecycler.setLayoutManager(videoLayoutManager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.setLayoutManager(imageLayoutManager);
        textureRecycler.setAdapter(textureAdapter);
        textureRecycler.setLayoutManager(textureLayoutManager);
        List<com.plumillonforge.android.chipview.Chip> chips = new ArrayList<>();
        chips.add(new CategoryChip("Background"));
        chips.add(new CategoryChip("Tunnel"));
        chips.add(new CategoryChip("Birthday"));
        chips.add(new CategoryChip("Health"));
        chips.add(new CategoryChip("scifi"));
        chips.add(new CategoryChip("Christmas"));
        chips.add(new CategoryChip("City"));
        chips.add(new CategoryChip("Nature"));
        chips.add(new CategoryChip("Bussiness"));
        chips.add(new CategoryChip("Sports"));
        chips.add(new CategoryChip("Fashion"));
        chips.add(new CategoryChip("Sky"));
        chips.add(new CategoryChip("Energy"));
        chips.add(new CategoryChip("Texture"));
        chips.add(new CategoryChip("Flare"));
        chips.add(new CategoryChip("Game"));
        chips.add(new CategoryChip("Black"));
        chipView.setChipList(chips);
        cancelText.setOnClickListener(new CancelBackgroundClickListener(this));
        chipView.setOnChipClickListener(new CategoryChipClickListener(this));
        // The first load uses page "1" with the "Background" chip, the same as searchTag.
        searchVideos("1", "Background");
        // Each tab listener gets all three tab labels and the chip view, though the argument order
        // differs between them.
        videoText.setOnClickListener(new VideoTabClickListener(this, imageText, textureText, videoText, chipView));
        textureText.setOnClickListener(new TextureTabClickListener(this, chipView, imageText, videoText, textureText));

        imageText.setOnClickListener(new ImageTabClickListener(this, videoText, textureText, imageText, chipView));
        builder.setView(view);
        bgDialog = builder.create();
        bgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bgDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        bgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bgDialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
        Window window = bgDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        bgDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        bgDialog.show();
        bgDialog.setCancelable(true);
    }

    /**
     * Offers three export sizes and reuses the resolutionDialog field, which exportVideo dismisses
     * when a size is chosen; crowns mark the two higher sizes for non-pro users.
     */
    public void showExportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.video_export_alert, null);
        TextView smallResText = view.findViewById(R.id.tv_small_res);
        TextView smallSizeText = view.findViewById(R.id.tv_size_small);
        TextView mediumResText = view.findViewById(R.id.tv_medium_res);
        TextView mediumSizeText = view.findViewById(R.id.tv_size_medium);
        TextView highResText = view.findViewById(R.id.tv_high_res);
        TextView highSizeText = view.findViewById(R.id.tv_size_high);
        ImageView highCrown = view.findViewById(R.id.iv_1080p);
        ImageView mediumCrown = view.findViewById(R.id.iv_720p);
        LinearLayout highResolution = view.findViewById(R.id.ll_high);
        LinearLayout mediumResolution = view.findViewById(R.id.ll_medium);
        LinearLayout lowResolution = view.findViewById(R.id.ll_small);
        if (proPrefs.isPro()) {
            highCrown.setVisibility(View.GONE);
            mediumCrown.setVisibility(View.GONE);
        } else {
            highCrown.setVisibility(View.VISIBLE);
            mediumCrown.setVisibility(View.VISIBLE);
        }
        lowResolution.setOnClickListener(new ExportSmallClickListener(this));
        mediumResolution.setOnClickListener(new ExportMediumClickListener(this));
        highResolution.setOnClickListener(new ExportHighClickListener(this));
        builder.setView(view);
        resolutionDialog = builder.create();
        resolutionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resolutionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        resolutionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resolutionDialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
        Window window = resolutionDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        resolutionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        resolutionDialog.show();
        resolutionDialog.setCancelable(true);
    }

    /**
     * Covers the screen with loadingOverlay and a non-cancelable dialog holding its own banner ad,
     * which is loaded only for non-pro users. timeText is rebound to this dialog's label on each
     * call.
     */
    public void showLoadingDialog() {
        loadingOverlay.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.loading_alert, null);
        timeText = view.findViewById(R.id.tv_time);
        AdView dialogAdView = view.findViewById(R.id.adView);
        if (proPrefs.isPro()) {
            adView.setVisibility(View.GONE);
        } else {
            dialogAdView.loadAd(new AdRequest.Builder().build());
            dialogAdView.setAdListener(new LoadingAdListener(this, dialogAdView));
            dialogAdView.setVisibility(View.VISIBLE);
        }
        builder.setView(view);
        loadingDialog = builder.create();
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * One MediaPlayer serves the screen; onBackPressed stops it if it is playing.
     */
    public void setupMusic() {
        mediaPlayer = new MediaPlayer();
        musicLayout.setOnClickListener(new MusicClickListener(this));
    }

    /**
     * The play toggle image shares MusicClickListener with the music tab, while the play button
     * and the progress bar get their own listeners.
     */
    public void setupPlayer() {
        playToggleImage.setOnClickListener(new MusicClickListener(this));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        playSeekBar.setOnSeekBarChangeListener(new PlayerProgressSeekBarListener(this));
    }

    /**
     * Each field has its own watcher, so a change in one field reaches only its own watcher.
     */
    public void setupTextWatchers() {
        editText1.addTextChangedListener(new Text1Watcher(this));
        editText2.addTextChangedListener(new Text2Watcher(this));
        editText3.addTextChangedListener(new Text3Watcher(this));
        editText4.addTextChangedListener(new Text4Watcher(this));
    }

    // Applies the texts, colors, scale, position and opacity passed with the intent
    public void applyIntentValues() {
        if (!changeText1.equals("")) {
            editText1.setText(changeText1);
        }
        if (!changeText2.equals("")) {
            editText2.setText(changeText2);
        }
        if (!changeText3.equals("")) {
            editText3.setText(changeText3);
        }
        if (!changeText4.equals("")) {
            editText4.setText(changeText4);
        }
        // Colors target layers by hint text: KeyPath("**", hint1) matches content named hint1 at
        // any depth of the effect.
        if (!color1.equals("")) {
            animationView.addValueCallback(new KeyPath("**", hint1), LottieProperty.COLOR, new Color1ValueCallback(this));
        }
        if (!color2.equals("")) {
            animationView.addValueCallback(new KeyPath("**", hint2), LottieProperty.COLOR, new Color2ValueCallback(this));
        }
        if (!shapeColor.equals("")) {
            // The shape color filter applies to every content that "**" matches.
            animationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ShapeColorValueCallback(this));
        }
        Log.d("Scale", "" + scale);
        Log.d("X_position", "" + xPosition);
        Log.d("Y_position", "" + yPosition);
        // Scale and position restores are posted to their seek bars, so each runs on a later pass
        // of the UI thread's queue rather than at once.
        if (!scale.equals("")) {
            scaleSeekBar.post(new ScaleRestoreTask(this));
        }
        if (!xPosition.equals("")) {
            positionXSeekBar.post(new XPositionRestoreTask(this));
            Log.d("sb_positionxGetmax", "" + positionXSeekBar.getMax());
        }
        if (!yPosition.equals("")) {
            positionYSeekBar.post(new YPositionRestoreTask(this));
        }
        // The listener is set before the progress, so the restored value also reaches it. Opacity
        // runs from 0 to 255 and must parse as an int, or parseInt throws.
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        Log.d("Opacityvaluee", "" + opacity);
        if (!opacity.equals("")) {
            opacitySeekBar.setMax(255);
            opacitySeekBar.setProgress(Integer.parseInt(opacity));
        }
    }

    /**
     * Reads the whole effect asset as UTF-8 text with one read into a buffer sized by available();
     * an IOException is logged and null is returned.
     */
    public String loadJsonFromAsset() {
        try {
            InputStream inputStream = getApplicationContext().getAssets().open(effectName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lists font assets, previewing each as the word "Text" in its own typeface.
     */
    public class FontAdapter extends RecyclerView.Adapter {
        public MainActivity activity = MainActivity.this;
        public ArrayList<HashMap<String, String>> items;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FontViewHolder holder = (FontViewHolder) viewHolder;
            Log.d("FINTPATH", "" + items.get(position).get("font_path"));
            // A Typeface is created from assets on every bind, including rebinds while scrolling.
            Typeface tf = Typeface.createFromAsset(MainActivity.this.getApplicationContext().getAssets(), items.get(position).get("font_path"));

            holder.fontTextView.setTypeface(tf);
            holder.fontTextView.setText("Text");
            // The crown shows only when the font is marked pro and the user is not pro.
            if (items.get(position).get("ispro").equals("yes") && !proPrefs.isPro()) {
                holder.proView.setVisibility(View.VISIBLE);
                holder.proView.setBackground(getResources().getDrawable(R.drawable.prime_crown));
            } else {
                holder.proView.setVisibility(View.GONE);
            }

            // FontItemClick gets this adapter and the holder, so it can reach the activity and the
            // clicked row.
            holder.fontLayout.setOnClickListener(new FontItemClick(this, holder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_adapter, viewGroup, false));
        }

        public FontAdapter(ArrayList<HashMap<String, String>> data) {
            this.items = data;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView fontTextView;
            public TextView proView;
            public RelativeLayout fontLayout;

            public FontViewHolder(View itemView) {
                super(itemView);
                fontTextView = itemView.findViewById(R.id.tv_fonttext);
                proView = itemView.findViewById(R.id.tv_pro);
                fontLayout = itemView.findViewById(R.id.ll_layfont);
            }
        }
    }

    /**
     * Shows asset images from textureItems. Each bind decodes the bitmap from assets again.
     */
    public class TextureAdapter extends RecyclerView.Adapter {
        public MainActivity activity = MainActivity.this;
        /**
         * Holds the bitmap of the latest bind and is shared by all rows.
         */
        public Bitmap currentBitmap;
        public ArrayList<HashMap<String, String>> items;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TextureViewHolder holder = (TextureViewHolder) viewHolder;
            try {
                // Each bind decodes the image from img_path; a failed open is logged.
                this.currentBitmap = MainActivity.this.loadAssetBitmap(this.items.get(position).get("img_path"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.textureView.setImageBitmap(this.currentBitmap);
            Log.d("holderitem", "" + holder.getLayoutPosition());
            holder.textureView.setOnClickListener(new TextureItemClick(this, holder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Log.d("holderitemviewType", "" + viewType);
            return new TextureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.texture_adapter_pickpage, viewGroup, false));
        }

        public TextureAdapter(ArrayList<HashMap<String, String>> data) {
            items = data;
        }

        @Override
        public int getItemCount() {
            Log.d("arrdearablesi", "" + items.size());
            return this.items.size();
        }

        public class TextureViewHolder extends RecyclerView.ViewHolder {
            public ImageView textureView;

            public TextureViewHolder(View itemView) {
                super(itemView);
                this.textureView = itemView.findViewById(R.id.iv_texture);
            }
        }
    }
}
