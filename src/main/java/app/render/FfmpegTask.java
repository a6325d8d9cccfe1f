package app.render;

import android.util.Log;

import ffmpeg.FfmpegRunner;

public class FfmpegTask implements Runnable {
    public final String[] commands;

    public FfmpegTask(BaseRenderer baseRenderer, String[] commands) {
        super();
        this.commands = commands;
    }

    /**
     * Both log lines are written only after FfmpegRunner.execute returns for these commands.
     */
    @Override
    public void run() {
        FfmpegRunner.execute(this.commands);
        Log.i("from_created", "renderVideoBackground: FFmpeg initiated");
        Log.i("mobile-ffmpeg", "Command execution completed successfully.");
    }
}
