/*
 * Before each movie frame, loads the extracted JPEG with the same index into the renderer's
 * background image view, then lets FrameAdvanceTask do its step.
 */
package app.render;

import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.File;

/**
 * Like FrameAdvanceTask, but first shows the matching background video frame in the renderer's
 * image view. When the video runs out, its last frame stays behind the animation.
 */
public class VideoBackgroundTask extends FrameAdvanceTask {
    public final String videosRoot;

    public VideoBackgroundTask(VideoRenderer renderer, String videosRoot, Handler handler, File file) {
        super(renderer, handler, file);
        this.videosRoot = videosRoot;
    }

    @Override
    public void run() {
        // Extracted frames are numbered from 1.
        File background = new File(videosRoot, String.format("frame_%05d.jpg", frame + 1));
        // A missing file leaves the view unchanged, for example past the last extracted frame or
        // before extraction has written that file.
        if (background.exists()) {
            this.renderer.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(background.getAbsolutePath()));
        }
        super.run();
    }
}
