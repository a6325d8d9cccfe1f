// Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg), which is not served here.
package com.arthenica.mobileffmpeg;

import android.util.Log;

/**
 * Return codes and the output of the last command run by FFmpeg.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;

    static String lastCommandOutput = "";

    /**
     * Writes the output of the last command to the log at the given priority.
     */
    public static void printLastCommandOutput(int logPriority) {
        Log.println(logPriority, "mobile-ffmpeg", lastCommandOutput);
    }
}
