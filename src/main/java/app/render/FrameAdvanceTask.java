/*
 * Runs the renderer's frame loop on the handler's thread. Each run moves both Lottie views to the
 * same frame, captures the container and encodes it. Progress and completion go to
 * renderer.listener, cast to RenderResultCallback, but only when it is set.
 */
package app.render;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import app.editor.RenderResultCallback;

import java.io.File;

// Renders one animation frame per run and reposts itself until the last frame, then finishes the video.
public class FrameAdvanceTask implements Runnable {
    public final VideoRenderer renderer;
    public final Handler handler;
    public final File file;
    /**
     * The next frame to draw. It starts at 0 and is kept in the task, so one instance drives
     * exactly one render.
     */
    public int frame;
    public FrameAdvanceTask(VideoRenderer renderer, final Handler handler, File file) {
        super();
        this.renderer = renderer;
        this.handler = handler;
        this.file = file;
        this.frame = 0;
    }

    @Override
    public void run() {
        this.renderer.setFinished(false);
        this.renderer.animation.setFrame(this.frame);
        this.renderer.backgroundAnimation.setFrame(this.frame);
        this.renderer.encodeFrame(this.renderer.captureFrame(this.renderer.container));
        int previousFrame = this.frame++;
        Log.d("frmaecount", frame + "");
        Log.d("MAxframe", "" + renderer.animation.getMaxFrame());
        // previousFrame is the frame just encoded, so frames 0 through the max are each encoded
        // once. With a max of 2, runs encode 0, 1 and 2, and the third run finishes.
        if(previousFrame < this.renderer.animation.getMaxFrame()) {
            // A delay of 0 still queues a new message, so other work on the thread runs between
            // frames.
            this.handler.postDelayed(this, 0);
            float progress = this.renderer.computeProgress(this.frame, (int)this.renderer.animation.getMaxFrame());
            if(this.renderer.listener != null) {
                ((RenderResultCallback)this.renderer.listener).onProgress(progress);
                return;
            }
            return;
        }

        // After the last frame the encoder is closed and the container goes back to full width
        // before onComplete.
        this.renderer.setFinished(true);
        this.renderer.finishEncoding();
        this.renderer.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if(this.renderer.listener != null) {
            ((RenderResultCallback)this.renderer.listener).onComplete(this.file);
        }

        Context context = this.renderer.context;
        new StringBuilder().append("Video path: ").append(this.file.getAbsolutePath());
    }
}
