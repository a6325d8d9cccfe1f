/*
 * Records views into an MP4 in three steps that must run in order. startEncoding empties a .frames
 * folder beside the target and resets the counter, each encodeFrame writes the next numbered JPEG,
 * and finishEncoding runs ffmpeg over them. captureFrame draws a laid-out view at the output size
 * for encodeFrame, and subclasses drive a run from generateMovie, which render reaches.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns captured views into an MP4: each frame is saved as a JPEG in a folder next to the movie,
 * and ffmpeg encodes the folder into the movie when encoding finishes.
 */
public abstract class BaseRenderer {
    /**
     * Frames per second of the movie and of the extracted background video frames.
     */
    public static final int FRAME_RATE = 30;
    /**
     * Receives progress and the finished file; the frame tasks cast it to RenderResultCallback.
     */
    public Object listener;
    public File outputDirectory;
    public int outputWidth;
    public int outputHeight;
    public File outputFile;
    public File framesDirectory;
    /**
     * The number of frames written since startEncoding, which also numbers the next file.
     */
    public int frameCount;
    /**
     * False while frames are being taken, true once the last one is in.
     */
    public boolean finished;

    public abstract void generateMovie(File path);

    public void setOutputDirectory(File outputDirectory) {
        this.outputDirectory = outputDirectory;
    }

    /**
     * Keeps the listener and generates the movie in the output directory.
     */
    public void render(Object listener) {
        this.listener = listener;
        generateMovie(outputDirectory);
    }

    /**
     * size holds the width first, e.g. {540, 960}.
     */
    public void setOutputSize(int[] size) {
        this.outputWidth = size[0];
        this.outputHeight = size[1];
    }

    /**
     * Starts a movie at file: frames go to an emptied ".frames" folder beside it.
     */
    public void startEncoding(File file) throws IOException {
        this.outputFile = file;
        // Lies beside the movie, so a movie at Typomate/out.mp4 gets Typomate/.frames, reused on
        // every start.
        this.framesDirectory = new File(file.getParentFile(), ".frames");
        if (!framesDirectory.exists() && !framesDirectory.mkdirs()) {
            throw new IOException("Cannot create " + framesDirectory);
        }
        clearDirectory(framesDirectory);
        this.frameCount = 0;
    }

    /**
     * Draws the view into a bitmap of the output size, scaling the view to fill it.
     */
    public Bitmap captureFrame(View view) {
        Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each axis is scaled on its own, so a 270 by 480 view drawn into 540 by 960 gets a scale
        // of 2 on both; the view must have a non-zero size.
        canvas.scale(outputWidth / (float) view.getWidth(), outputHeight / (float) view.getHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as the next frame of the movie.
     */
    public void encodeFrame(Bitmap bitmap) {
        frameCount++;
        // The count goes up first, so the first frame is frame_00001.jpg, matching the pattern
        // finishEncoding hands ffmpeg.
        File frame = new File(framesDirectory, String.format("frame_%05d.jpg", frameCount));
        try (FileOutputStream out = new FileOutputStream(frame)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is recycled even after a failed write, so callers must not draw it again.
        bitmap.recycle();
    }

    /**
     * Encodes the saved frames into the movie with ffmpeg, waits for it, then removes the frames.
     */
    public void finishEncoding() {
        // -y overwrites an existing movie, -framerate reads the numbered frames as 30 per second,
        // and yuv420p suits common H.264 players.
        String[] commands = {"-y", "-framerate", "" + FRAME_RATE, "-i", framesDirectory + "/frame_%05d.jpg",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", outputFile.getAbsolutePath()};
        // run() is called on this thread, so this method returns only after ffmpeg ends.
        new FfmpegTask(this, commands).run();
        clearDirectory(framesDirectory);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * The share of frames done, in percent: 1 of 4 gives 25. The frame tasks pass the max frame cut
     * to an int and go one frame past it when it has a fraction, so the value stops at 100.
     */
    public float computeProgress(int frame, int max) {
        // With max 0 the division gives infinity, which is capped to 100, or NaN when frame is
        // also 0.
        return Math.min(100f, frame * 100f / max);
    }

    /**
     * Extracts the video's frames at FRAME_RATE into the emptied .temp_typomate folder, on a
     * background thread; VideoBackgroundTask reads them in order.
     */
    public void prepareBackgroundVideo(Context context, String path) {
        File root = new File(Environment.getExternalStorageDirectory(), ".temp_typomate");
        root.mkdirs();
        clearDirectory(root);
        // -r sets the output rate, so each extracted frame matches one movie frame at FRAME_RATE.
        String[] commands = {"-y", "-i", path, "-r", "" + FRAME_RATE, root + "/frame_%05d.jpg"};
        // This runs on a new thread, so the method returns before any frame exists.
        new Thread(new FfmpegTask(this, commands)).start();
    }

    public static void clearDirectory(File directory) {
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // removed; a non-empty subfolder also stays.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
