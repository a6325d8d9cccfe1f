/*
 * Completion listener that only logs the finished media's duration as MediaPlayer reports it, in
 * milliseconds. The splash screen argument is not kept.
 */
package app.editor;

import android.media.MediaPlayer;
import android.util.Log;

import com.selvolor.typomate.Splash_screen;

public class VideoDurationListener implements MediaPlayer.OnCompletionListener {


    public VideoDurationListener(Splash_screen splash_screen) {

    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        Log.d("duration of the video", "" + mediaPlayer.getDuration());
    }
}
