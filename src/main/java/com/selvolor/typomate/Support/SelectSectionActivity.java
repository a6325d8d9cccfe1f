/*
 * Takes a song's URI, name and duration from the launching intent, shows the length, and sets a
 * range seek bar from 0 to the song's duration in milliseconds. Play, stop, trim and range events
 * go to listener classes that reach this activity through its static getters. The static
 * startMillis feeds trimAudio, which cuts the clip with FFmpeg. A MediaPlayer is made in onCreate
 * and replaced with a prepared one in each onStart. On resume, a background WaveformLoader reads
 * the raw file bytes and draws them until a frame is posted.
 */
package com.selvolor.typomate.Support;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.selvolor.typomate.R;

import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.TrimAudioClickListener;
import app.ui.PlayToggleClickListener;
import app.ui.RangeChangeListener;
import app.ui.ResetOnCompletionListener;
import app.intro.editor.ui.ScanCompletedListener;
import app.ui.StopClickListener;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Lets the user pick a start point in a song and writes the next 15 seconds to a temp mp3. The
 * path of that file is left in AppConstants.songPath.
 */
public class SelectSectionActivity extends BaseActivity {
    public Uri audioUri;
    public File audioFile;
    public TextView backButton;
    public ImageView primeImage;
    public TextView titleView;

    public TextView startView;
    public TextView endView;
    public TextView durationView;
    public Button selectButton;
    public ProgressDialog progressDialog;


    public MediaPlayer mediaPlayer;
    public ImageView playPauseButton;
    public CrystalRangeSeekbar rangeSeekbar;
    public AudioWaveformView waveformView;
    /**
     * Static and in milliseconds, shared with code outside this class; trimAudio reads only
     * startMillis.
     */
    public static long startMillis = 0, endMillis = 0;

    @Override
    public void onBackPressed() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_section);
        Intent intent = getIntent();
        // Extras are keyed by string resources. A missing duration defaults to 0, which formatTime
        // shows as 00:00.
        String musicFileName = intent.getStringExtra(getResources().getString(R.string.music_file_name));
        audioUri = intent.getParcelableExtra(getResources().getString(R.string.selected_song_uri));
        long duration = intent.getLongExtra(getResources().getString(R.string.duration), 0);

        AppConstants.songName = musicFileName;
        playPauseButton = findViewById(R.id.imageViewPlayPauseSelectSection);
        startView = findViewById(R.id.textViewStart);
        endView = findViewById(R.id.textViewEnd);
        durationView = findViewById(R.id.textViewDurationSelectSection);
        selectButton = findViewById(R.id.buttonSelectSection);
        rangeSeekbar = findViewById(R.id.rangeSeekbar);
        waveformView = findViewById(R.id.audioWaveform);
        backButton = findViewById(R.id.tv_bck);
        primeImage = findViewById(R.id.iv_prime);
        titleView = findViewById(R.id.tv_title);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(getApplicationContext(), audioUri);
        // The metadata duration is a millisecond string, and Integer.parseInt throws if it is
        // missing or not numeric. This value, not the intent's, bounds the seek bar.
        int songDuration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(this);
        durationView.setText(formatTime(duration));
        Log.d("textViewTotalDuration", "00" + duration);
        this.mediaPlayer = new MediaPlayer();
        // The waveform loader opens this File, so the URI's string form is used as a filesystem
        // path.
        audioFile = new File(audioUri.toString());
        audioFile.length();

        rangeSeekbar.setMinValue(0f);
        // For example, a 3:20 song gives a range from 0 to 200000.
        rangeSeekbar.setMaxValue(songDuration);


        Thread thread = new Thread();
        titleView.setText("Trim Audio");

        primeImage.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton
                .setOnClickListener(new StopClickListener(this));


        playPauseButton.setOnClickListener(new PlayToggleClickListener(this));

        selectButton.setOnClickListener(new TrimAudioClickListener(this));

        rangeSeekbar.setOnRangeSeekbarChangeListener(new RangeChangeListener(this));
    }

    @Override
    public void onDestroy() {
        // Back releases only a playing player, so a paused one is released here.
        mediaPlayer.release();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the shared flag makes the next onResume start a new loader, which redraws the
        // surface after the pause.
        waveformView.rendered = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader runs off the UI thread because it reads the entire file.
        if (!waveformView.rendered) {
            SelectSectionActivity.WaveformLoader waveformLoader = new SelectSectionActivity.WaveformLoader();
            waveformLoader.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The player from onCreate or the last start is released before it is replaced.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        // Each new player gets the completion listener again, since a listener belongs to one
        // player instance.
        mediaPlayer.setOnCompletionListener(new ResetOnCompletionListener(this));
        try {
            mediaPlayer.setDataSource(this, audioUri);
            // prepare is synchronous and blocks the UI thread until the source is ready. On
            // IOException the failure is only logged and the player stays unprepared.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String formatTime(long millis) {
        // Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
        // Minutes are not capped, so 100 or more show three digits.
        if (millis == 0) return "00:00";
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        String minutesText = "" + minutes;
        String secondsText = "" + seconds;
        return (minutes < 10 ? "0" + minutes : minutesText) + ":" + (seconds < 10 ? "0" + seconds : secondsText);
    }

    public void trimAudio(Context context, String filePath, String fileName) {
        // toSeconds truncates; for example, 12750 ms becomes 12, so the cut starts on a whole
        // second.
        long finalSeconds = TimeUnit.MILLISECONDS.toSeconds(startMillis);

        Log.d("FinalSeconds", finalSeconds + "");

        int rc;
        progressDialog.show();
        progressDialog.setMessage("Working on Audio");

        File f = new File(Environment.getExternalStorageDirectory() + "/Typomate/.Audio_temp");

        if (!f.exists()) {
            f.mkdirs();
        }

        // Because the name is fixed, each successful trim overwrites the last temp file.
        String trimmedAudioPath = Environment.getExternalStorageDirectory().toString() + "/Typomate/.Audio_temp/" + "Temp" + ".mp3";


        // -ss before -i seeks in the input, -t 15 limits the output to 15 seconds, and -y
        // overwrites without asking. -acodec copy copies the audio stream without re-encoding, so
        // the output keeps the source's codec whatever its extension.
        String[] complexCommand = {"-ss", "" + finalSeconds, "-t", "15", "-y", "-i", filePath, "-acodec", "copy", trimmedAudioPath};
        // FFmpeg.execute runs synchronously and returns the return code, blocking the calling
        // thread for the whole cut.
        rc = FFmpeg.execute(complexCommand);

        if (rc == com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS) {

            Log.i("mobile-ffmpeg", "Command execution completed successfully.");
            progressDialog.dismiss();

            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();

// Tell the media scanner about the new file so that it is immediately available to the user.
            File file = new File(trimmedAudioPath);
            Uri saveduri = Uri.fromFile(file);

            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new ScanCompletedListener(this));

            // Set just before finish, so the screen that opened this one can read the path when it
            // comes back.
            AppConstants.songPath = file.getPath();
            finish();

        } else {
            Log.i("mobile-ffmpeg", String.format("Command execution failed with rc=%d and the output below.", rc));
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "failed", Toast.LENGTH_LONG).show();
            // Writes FFmpeg's last output to the log at INFO level, showing why the cut failed.
            Config.printLastCommandOutput(Log.INFO);
        }

    }

    /**
     * These static getters give code outside the class access to the player, the views and the
     * audio source.
     */
    public static MediaPlayer getMediaPlayer(SelectSectionActivity activity) {
        return activity.mediaPlayer;
    }

    public static ImageView getPlayPauseButton(SelectSectionActivity activity) {
        return activity.playPauseButton;
    }

    public static TextView getStartView(SelectSectionActivity activity) {
        return activity.startView;
    }

    public static TextView getEndView(SelectSectionActivity activity) {
        return activity.endView;
    }

    public static Uri getAudioUri(SelectSectionActivity activity) {
        return activity.audioUri;
    }

    public static File getAudioFile(SelectSectionActivity activity) {
        return activity.audioFile;
    }

    /**
     * Reads the whole file into one int per byte, so the array takes four times the file size, for
     * example 20 MB for a 5 MB file. With byte values from 0 to 255, drawWaveform places points
     * between a quarter and about 0.89 of the view's height.
     */
    public class WaveformLoader extends Thread {
        @Override
        public void run() {
            super.run();
            BufferedInputStream bufferedInputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(audioFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // File.length is 0 for a missing file, which gives an empty array.
            int[] waveForm = new int[(int) audioFile.length()];
            for (int index = 0; index < waveForm.length; index++) {
                try {
                    waveForm[index] = bufferedInputStream.read();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // drawWaveform leaves rendered false while the surface has no canvas, so this loop
            // keeps retrying until one frame is posted.
            while (!waveformView.rendered) {
                waveformView.drawWaveform(waveForm);
            }
        }
    }
}
