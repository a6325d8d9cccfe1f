/*
 * Holds the views for one render and picks the output size. generateMovie then takes one of two
 * paths. Without a background video, renderMovie opens the encoder and posts a FrameAdvanceTask.
 * With one, the video is prepared, and after a delay MovieRenderTask calls
 * renderWithVideoBackground, which opens the encoder and posts a VideoBackgroundTask. The tasks
 * run on Handlers created on the calling thread, so generateMovie must run on a thread with a
 * Looper.
 */
package app.render;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoRenderer extends BaseRenderer {
    public Context context;
    public FrameLayout container;
    public LottieAnimationView animation;
    public LottieAnimationView backgroundAnimation;
    public ImageView backgroundImage;
    public static int[] SIZE_1080P;
    public static int[] SIZE_720P;
    public static int[] SIZE_540P;
    public String videoPath;
    public int[] size;

    /**
     * Only 540, 720 and 1080 choose a size. Any other value leaves size null, and the first
     * size[1] read then throws a NullPointerException.
     */
    public VideoRenderer(Context context, FrameLayout container, ImageView backgroundImage, LottieAnimationView backgroundAnimation, LottieAnimationView animation, String videoPath, int resolution) {
        super();
        this.context = context;
        this.container = container;
        this.backgroundImage = backgroundImage;
        this.backgroundAnimation = backgroundAnimation;
        this.animation = animation;
        this.videoPath = videoPath;
        if(resolution == 540) {
            this.size = VideoRenderer.SIZE_540P;
        }
        else if(resolution == 720) {
            this.size = VideoRenderer.SIZE_720P;
        }
        else if(resolution == 1080) {
            this.size = VideoRenderer.SIZE_1080P;
        }
    }

    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DismissListener(this));
        builder.create().show();
    }

    /**
     * startEncoding runs before any frame is posted, so if it throws, no frame task is queued.
     */
    public void renderMovie(File file) {
        this.setLayoutWidth(this.size[1]);
        try {
            this.startEncoding(file);
            Handler handler = new Handler();
            handler.post(new FrameAdvanceTask(this, handler, file));
        }
        catch(IOException e) {
            // Passed on, so generateMovie shows the failure instead of reporting success.
            throw new RuntimeException(e);
        }

    }

    public void setLayoutWidth(int width) {
        // The cast requires the container to sit inside a ConstraintLayout. setLayoutParams is
        // what applies the changed width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.container.getLayoutParams();
        layoutParams.width = width;
        Log.d("layoutParams.width", "" + width);
        this.container.setLayoutParams(layoutParams);
    }

    public void renderWithVideoBackground(File file) throws IOException {
        setLayoutWidth(size[1]);
        backgroundImage.setVisibility(View.VISIBLE);
        Log.i("Renderer", "generateMovieWithVideoBackground: " + file.getAbsolutePath());
        startEncoding(file);
        File root = Environment.getExternalStorageDirectory();

        // A temporary folder under external storage, handed to VideoBackgroundTask.
        String videosRoot = root.getAbsolutePath() + "/.temp_typomate";
        final Handler handler = new Handler();
        handler.post(new VideoBackgroundTask(this, videosRoot, handler, file));
    }

    public void generateMovie(File path) {
        Log.i("Renderer", "Generating movie...");
        this.setOutputSize(size);
        String fileName = "'Typomate_'ddMMyyHHmmss'.mp4'";
        // The quoted parts are literal. The name is a fixed prefix, then day, month, two-digit
        // year, hour (0-23), minute and second, then .mp4. Two calls in the same second give the
        // same name.
        fileName = new SimpleDateFormat(fileName).format(new Date());
        if(this.videoPath != null) {
            Log.i("Renderer", "init: have video path");
            // the background video is prepared first; rendering starts after a fixed delay
            this.prepareBackgroundVideo(this.context, this.videoPath);
            // The 5000 ms delay is fixed and is not tied to prepareBackgroundVideo finishing. This
            // path never reaches the alert below; MovieRenderTask reports its own failures.
            new Handler().postDelayed(new MovieRenderTask(this, path, fileName), 5000);
            return;
        }

        try {
            this.renderMovie(new File(path, fileName));
            Log.i("Renderer", "Movie generation complete");
        }
        catch(Exception e) {
            this.showAlert("Rendering error", "Movie generation FAILED\nTry another phone that has newer version of android");
            Log.e("Renderer", "Movie generation FAILED", e);
        }
    }

    public void generateMovieDefault(File file) {
        generateMovie(file);
    }

    static {
        // Each pair is width then height. setLayoutWidth takes index 1, so the 1080 setting gives
        // a container width of 1920.
        int[] size1080 = new int[2];
        size1080[0] = 1080;
        size1080[1] = 1920;
        VideoRenderer.SIZE_1080P = size1080;
        int[] size720 = new int[2];
        size720[0] = 720;
        size720[1] = 1280;
        VideoRenderer.SIZE_720P = size720;
        int[] size540 = new int[2];
        size540[0] = 540;
        size540[1] = 960;
        VideoRenderer.SIZE_540P = size540;
    }
}
