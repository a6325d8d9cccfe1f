// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg), which is not served here.
// It hands each command to the machine's ffmpeg binary with the same arguments.
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs ffmpeg commands synchronously and returns their exit code.
 */
public class FFmpeg {

    /**
     * Runs ffmpeg with the given arguments; 0 is success.
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        // Needs an ffmpeg binary at this fixed path, unlike mobile-ffmpeg, which runs the FFmpeg
        // it bundles inside the app's process.
        command.add("/usr/bin/ffmpeg");
        for (String argument : arguments) {
            command.add(argument);
        }
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.redirectErrorStream(true);
        builder.redirectInput(new File("/dev/null"));
        try {
            Process process = builder.start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            Config.lastCommandOutput = output.toString();
            return process.waitFor();
        } catch (IOException e) {
            Config.lastCommandOutput = e.toString();
            return 1;
        } catch (InterruptedException e) {
            Config.lastCommandOutput = e.toString();
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
