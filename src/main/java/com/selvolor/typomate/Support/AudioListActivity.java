/*
 * Lists the music tracks in the shared media store and lets the user play them from the list.
 * onStart queries a cursor and builds a fresh adapter and MediaPlayer. onStop releases the player
 * and closes the cursor, so both exist only between start and stop. The adapter reads each row by
 * moving that one cursor. Row clicks go to listener classes that receive the adapter and the row
 * position, and static accessors expose the selection, playing position and playing view to code
 * outside the class.
 */
package com.selvolor.typomate.Support;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvolor.typomate.R;

import app.ui.BaseActivity;
import app.ui.CloseClickListener;
import app.ui.PlayPauseClickListener;
import app.ui.SongClickListener;

public class AudioListActivity extends BaseActivity {
    public Cursor cursor;
    public ListView listView;
    public TextView backButton;
    public ImageView primeImage;
    public TextView titleView;
    public AudioListActivity.AudioListAdapter adapter;
    public MediaPlayer mediaPlayer;

    /**
     * The position fields use -1 for "no row"; playingPosition decides which row shows the pause
     * icon.
     */
    public int selectedPosition = -1;
    public boolean resettingIcon = false;
    public int playingPosition = -1;
    public int lastPosition = -1;

    /**
     * The row view of the track that is playing, read and set only through the static accessors.
     */
    public View playingView;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);

        listView = findViewById(R.id.listViewTrimSong);
        backButton = findViewById(R.id.tv_bck);
        primeImage =
                findViewById(R.id.iv_prime);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("Audio List");

        primeImage.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        backButton
                .setOnClickListener( new
                                             CloseClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null projection fetches every column. IS_MUSIC != 0 keeps only rows flagged as music,
        // and sorting by DISPLAY_NAME makes list positions follow name order.
        cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.AudioColumns.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.DISPLAY_NAME);
        adapter = new AudioListActivity.AudioListAdapter();
        listView.setAdapter(adapter);
        // A fresh player is needed because onStop releases the previous one, and a released
        // MediaPlayer cannot be reused.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        // onStart queries a new cursor, so this one is done with.
        cursor.close();
        playingPosition = -1;
    }

    /**
     * These static accessors take the activity as an explicit argument, giving code outside the
     * class access to its fields.
     */
    public static MediaPlayer getMediaPlayer(AudioListActivity activity) {
        return activity.mediaPlayer;
    }

    public static Cursor getCursor(AudioListActivity activity) {
        return activity.cursor;
    }

    public static int getSelectedPosition(AudioListActivity activity) {
        return activity.selectedPosition;
    }

    public static void setSelectedPosition(AudioListActivity activity, int position) {
        activity.selectedPosition = position;
    }

    public static int getLastPosition(AudioListActivity activity) {
        return activity.lastPosition;
    }

    public static void setLastPosition(AudioListActivity activity, int position) {
        activity.lastPosition = position;
    }

    public static void setPlayingPosition(AudioListActivity activity, int position) {
        activity.playingPosition = position;
    }

    public static void setResettingIcon(AudioListActivity activity, boolean resettingIcon) {
        activity.resettingIcon = resettingIcon;
    }

    public static View getPlayingView(AudioListActivity activity) {
        return activity.playingView;
    }

    public static void setPlayingView(AudioListActivity activity, View view) {
        activity.playingView = view;
    }

    /**
     * Every method moves the single shared cursor before it reads. The cursor is left on whichever
     * row was read last, so calls must come from one thread.
     */
    public class AudioListAdapter extends BaseAdapter {
        public final AudioListActivity activity = AudioListActivity.this;

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Rows are recycled: a null convertView means a new row is inflated, otherwise the old
            // one is rebound. Because of that, every piece of view state must be set again below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.layout_my_audio_item, null);
            }

            final ImageView playPauseImageView = convertView.findViewById(R.id.imageViewPlayPauseMyAudioItem);
            ConstraintLayout constraintLayout = convertView.findViewById(R.id.constraintLayoutContentMyAudio);
            final TextView fileNameTextView = convertView.findViewById(R.id.textViewFileNameMyAudioItem);
            TextView lastModifiedDateTextView = convertView.findViewById(R.id.textViewModificationDate);

            // While resettingIcon is true, the name and artist text are not rebound.
            if (!resettingIcon) {
                fileNameTextView.setText(getItem(position));
                cursor.moveToPosition(position);
                // The row's second text shows the track's artist, read from the same cursor row.
                lastModifiedDateTextView.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));

            }

            // For example, with playingPosition 3, row 3 shows the pause icon and every other row
            // shows play. Setting the icon on each bind clears one left over in a recycled row.
            playPauseImageView.setImageResource(playingPosition != position ? R.drawable.ic_play : R.drawable.ic_pause);

            // Listeners are recreated on each bind so they carry this row's position, not the one
            // the recycled view had before.
            constraintLayout.setOnClickListener(new SongClickListener(this, position));

            playPauseImageView.setOnClickListener(new PlayPauseClickListener(this, position, playPauseImageView, parent, convertView));

            return convertView;
        }

        public Uri getUri(int position) {
            cursor.moveToPosition(position);
            // The DATA column holds the file's path, which is parsed as a Uri as it stands.
            return Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
        }

        @Override
        public int getCount() {
            // Valid only between onStart and onStop, while the cursor is open.
            return cursor.getCount();
        }

        @Override
        public String getItem(int position) {
            cursor.moveToPosition(position);
            return cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
        }

        @Override
        public long getItemId(int position) {
            cursor.moveToPosition(position);
            return cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
        }
    }
}
