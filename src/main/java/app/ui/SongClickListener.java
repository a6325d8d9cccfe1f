/*
 * Handles a tap on a song row. It closes the audio list and opens SelectSectionActivity with the
 * song's name, URI and duration as extras. The extra keys come from string resources, so both
 * screens use the same keys.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.R;
import com.selvolor.typomate.Support.AudioListActivity;
import com.selvolor.typomate.Support.SelectSectionActivity;

public class SongClickListener implements View.OnClickListener {
    public final AudioListActivity.AudioListAdapter adapter;
    public final int position;

    public SongClickListener(AudioListActivity.AudioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // finish only schedules the close, so the code below still runs with this activity as its
        // context.
        adapter.activity.finish();
        Intent intent = new Intent(adapter.activity, SelectSectionActivity.class);
        intent.putExtra(adapter.activity.getResources().getString(R.string.music_file_name),adapter.getItem(position));
        intent.putExtra(adapter.activity.getResources().getString(R.string.selected_song_uri),adapter.getUri(position));
        String durationKey = adapter. activity.getResources().getString(R.string.duration);
        // The cursor must sit on the row before reading it, and list position is taken as cursor
        // row: tapping row 4 reads the duration column of cursor row 4.
        AudioListActivity.getCursor(adapter.activity).moveToPosition(position);
        long duration = AudioListActivity.getCursor(adapter.activity).getLong(AudioListActivity.getCursor(adapter.activity).getColumnIndex("duration"));
        intent.putExtra(durationKey,duration);
        adapter.activity.startActivity(intent);
    }
}
