/*
 * Once the player is prepared, it mutes both channels, starts playback and loops it. The ready
 * listener argument is not kept.
 */
package app.editor;

import android.media.MediaPlayer;

public class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {

  public LoopingPlayerListener(DownloadReadyListener readyListener) {
  }

  @Override public void onPrepared(MediaPlayer mediaPlayer) {
    mediaPlayer.setVolume(0, 0);
    mediaPlayer.start();
    mediaPlayer.setLooping(true);
  }
}
