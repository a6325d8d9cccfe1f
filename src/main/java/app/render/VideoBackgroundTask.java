package app.render;

import android.graphics.BitmapFactory;
import android.os.Handler;

import app.editor.RenderResultCallback;

import java.io.File;

/**
 * Like FrameAdvanceTask, but first shows the matching background video frame in the renderer's
 * image view. When the video runs out, its last frame stays behind the animation.
 */
public class VideoBackgroundTask implements Runnable {
    public final VideoRenderer renderer;
    public final String videosRoot;
    public final Handler handler;
    public final File file;
    public int frame;

    public VideoBackgroundTask(VideoRenderer renderer, String videosRoot, Handler handler, File file) {
        this.renderer = renderer;
        this.videosRoot = videosRoot;
        this.handler = handler;
        this.file = file;
        this.frame = 0;
    }

    @Override
    public void run() {
        this.renderer.setCapturing(false);
        // Extracted frames are numbered from 1.
        File background = new File(videosRoot, String.format("frame_%05d.jpg", frame + 1));
        if (background.exists()) {
            this.renderer.imageView.setImageBitmap(BitmapFactory.decodeFile(background.getAbsolutePath()));
        }
        this.renderer.animation.setFrame(this.frame);
        this.renderer.secondAnimation.setFrame(this.frame);
        this.renderer.encodeFrame(this.renderer.captureFrame(this.renderer.container));
        int previousFrame = this.frame++;
        if (previousFrame < this.renderer.animation.getMaxFrame()) {
            this.handler.post(this);
            float progress = this.renderer.computeProgress(this.frame, (int) this.renderer.animation.getMaxFrame());
            if (this.renderer.listener != null) {
                ((RenderResultCallback) this.renderer.listener).onProgress(progress);
            }
            return;
        }

        this.renderer.setCapturing(true);
        this.renderer.finishEncoding();
        this.renderer.setLayoutWidth(-1);
        if (this.renderer.listener != null) {
            ((RenderResultCallback) this.renderer.listener).onComplete(this.file);
        }
    }
}
