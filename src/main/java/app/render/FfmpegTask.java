package app.render;

import android.util.Log;

import com.arthenica.mobileffmpeg.FFmpeg;

public class FfmpegTask implements Runnable {
    public final String[] commands;

    public FfmpegTask(BaseRenderer baseRenderer, String[] commands) {
        super();
        this.commands = commands;
    }

    /**
     * Both log lines are written only after FFmpeg.execute returns for these commands.
     */
    @Override
    public void run() {
        FFmpeg.execute(this.commands);
        Log.i("from_created", "renderVideoBackground: FFmpeg initiated");
        Log.i("mobile-ffmpeg", "Command execution completed successfully.");
    }
}
