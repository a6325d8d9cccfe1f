/*
 * Handles taps on one row's play/pause button. Playback state is not kept here: selected, last and
 * playing positions, the playing row view, a resetting flag and the shared MediaPlayer all sit in
 * AudioListActivity behind static accessors. Tapping the row last loaded toggles pause and play.
 * Tapping any other row resets the old row's icon, reloads the shared player with this row's URI,
 * and records this row as last loaded. Listeners set before loading start playback once prepared
 * and restore the row's icon on completion.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvolor.typomate.R;
import com.selvolor.typomate.Support.AudioListActivity;

import java.io.IOException;

public class PlayPauseClickListener implements View.OnClickListener {
    public final AudioListActivity.AudioListAdapter adapter;
    public final int position;
    /**
     * Stored as the playing view so a later tap on another row can reach this row's button to
     * reset it.
     */
    public final View itemView;
    public final ImageView playPauseButton;
    public final ViewGroup parent;

    public PlayPauseClickListener(AudioListActivity.AudioListAdapter adapter, int position, ImageView playPauseButton, ViewGroup parent, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.playPauseButton = playPauseButton;
        this.parent = parent;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Set first because both the comparison below and the recorded last position read the
        // selected position.
        AudioListActivity.setSelectedPosition(adapter.activity,position);
        // Same row as the one last loaded, so toggle rather than reload. Example: tapping row 2
        // while it plays pauses it; tapping it again plays it.
        if (AudioListActivity.getLastPosition(adapter.activity) == AudioListActivity.getSelectedPosition(adapter.activity)) {
            if (AudioListActivity.getMediaPlayer(adapter.activity).isPlaying()) {
                AudioListActivity.getMediaPlayer(adapter.activity).pause();
                // Pausing also rewinds, so the next tap on this row restarts the track instead of
                // resuming.
                AudioListActivity.getMediaPlayer(adapter.activity).seekTo(0);
                playPauseButton.setImageResource(R.drawable.ic_play);
                AudioListActivity.setPlayingPosition(adapter.activity,-1);
            } else {
                AudioListActivity.getMediaPlayer(adapter.activity).start();
                playPauseButton.setImageResource(R.drawable.ic_pause);
            }
        } else {
            // A last position of -1 means no row is loaded, so there is no old icon to reset.
            if (AudioListActivity.getLastPosition(adapter.activity) != -1) {
                // Reset the icon of the previously playing row
                AudioListActivity.setResettingIcon(adapter.activity,true);
                // The old row's stored view is rebound through getView to reach its button; the
                // resettingIcon flag brackets this.
                View view = adapter.getView(AudioListActivity.getLastPosition(adapter.activity), AudioListActivity.getPlayingView(adapter.activity) ,parent);
                ImageView imageViewPlayPause = view.findViewById(R.id.imageViewPlayPauseMyAudioItem);
                imageViewPlayPause.setImageResource(R.drawable.ic_play);
                AudioListActivity.setResettingIcon(adapter.activity,false);
            }
            // Stop and reset return the player to its idle state, the only state in which
            // setDataSource is accepted.
            AudioListActivity.getMediaPlayer(adapter.activity).stop();
            AudioListActivity.getMediaPlayer(adapter.activity).reset();
            // Both listeners hold this row, so the start, the pause icon and the completion reset
            // apply to the tapped row.
            AudioListActivity.getMediaPlayer(adapter.activity).setOnPreparedListener(new PreparedListener(this));
            AudioListActivity.getMediaPlayer(adapter.activity).setOnCompletionListener(new CompletionListener(this));
            try {
                AudioListActivity.getMediaPlayer(adapter.activity).setDataSource(adapter.activity, adapter.getUri(position));
                AudioListActivity.getMediaPlayer(adapter.activity).prepare();
            } catch (IOException e1) {
                // On IOException no row becomes the last position, so the next tap loads again.
                e1.printStackTrace();
                AudioListActivity.setSelectedPosition(adapter.activity, -1);
            }
            // Example: tapping row 3 after row 1 records 3 as last, so a second tap on row 3 takes
            // the toggle branch.
            AudioListActivity.setLastPosition(adapter.activity,AudioListActivity.getSelectedPosition(adapter.activity));
            AudioListActivity.setPlayingView(adapter.activity,itemView);
        }
    }
}
