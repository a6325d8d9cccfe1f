/*
 * Robolectric tests that walk from the editor through the song dialog, the device music list
 * (AudioListActivity) and the trim screen (SelectSectionActivity), then back to playback together
 * with the animation. setUp installs an in-memory MediaStore provider holding three real mp3 files
 * made by ffmpeg, and registers each file's duration with the MediaPlayer and
 * MediaMetadataRetriever shadows so both report the right length. Two shadows give SurfaceView and
 * VideoView a holder whose canvas draws into a bitmap, which lets the waveform render. The helpers
 * open each screen in order and return it, and AppConstants.songPath carries the chosen or trimmed
 * song between screens. The ffmpeg and ffprobe commands are started by bare name.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.selvolor.typomate.Support.AudioListActivity;
import com.selvolor.typomate.Support.AudioWaveformView;
import com.selvolor.typomate.Support.SelectSectionActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.ui.AppConstants;

/** The song dialog, the device's music list, trimming a section, music with the animation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MusicFlowTest.DrawableSurface.class, MusicFlowTest.DrawableVideo.class})
public class MusicFlowTest {
    // A fresh folder per test holds the generated mp3 files and is deleted afterwards.
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The 24 s track the trim tests pick from the list.
    File song;

    /** The device's music library: rows in a MediaStore table the app queries with its own selection. */
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path gives an in-memory database, rebuilt each time a provider is set up; the
            // column names match the MediaStore audio columns the app reads.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _display_name TEXT, artist TEXT,"
                    + " _data TEXT, duration INTEGER, is_music INTEGER)");
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The URI is ignored; any projection, selection and sort the app sends are evaluated
            // by SQLite on the single audio table.
            return db.query("audio", projection, selection, args, null, null, sort);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI; a failed insert gives -1.
            return Uri.withAppendedPath(uri, "" + db.insert("audio", null, values));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The display: a SurfaceView's holder hands out a canvas (VideoView keeps its own shadow). */
    @Implements(SurfaceView.class)
    public static class DrawableSurface extends ShadowVideoView {
        /**
         * Static so the test can see that drawing happened; every lockCanvas replaces it with a
         * new 200×100 bitmap.
         */
        static Bitmap frame;
        final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override public Canvas lockCanvas() {
                frame = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
                return new Canvas(frame);
            }
        };

        /**
         * Every call returns the same holder, so callbacks and canvases all go through this one
         * instance.
         */
        @Implementation @Override protected SurfaceHolder getHolder() { return holder; }
    }

    // Registered for VideoView as well, so VideoView instances, which are matched by their own
    // class, get the same drawable holder.
    @Implements(VideoView.class)
    public static class DrawableVideo extends DrawableSurface {
    }

    @Before
    public void setUp() throws Exception {
        // Static values would otherwise carry a previous test's waveform flag and section start.
        AudioWaveformView.rendered = false;
        SelectSectionActivity.startMillis = 0;
        // Registered under the "media" authority, so queries and inserts on
        // MediaStore.Audio.Media.EXTERNAL_CONTENT_URI reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Two music tracks (sunrise 24 s, breeze 2 s) and one non-music ringtone (1 s); the list
        // should leave the ringtone out.
        song = clip("sunrise.mp3", 24);
        addSong("Ann", song, 24, 1);
        addSong("Bob", clip("breeze.mp3", 2), 2, 1);
        addSong("Phone", clip("ringtone.mp3", 1), 1, 0);
    }

    /** Makes a real mp3 of a tone with ffmpeg and registers its duration with the media host. */
    File clip(String name, int seconds) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // A 440 Hz tone of the given length at an 8 kHz sample rate and 16 kbit/s; -y overwrites
        // and -v error keeps output to errors.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-ar", "8000", "-b:a", "16k", "-y", file.getPath());
        // For example, 24 seconds is registered as 24000 ms.
        register(file.getPath(), seconds * 1000);
        return file;
    }

    static void register(String path, int millis) {
        // MediaInfo takes the duration and a preparation delay of 0, so the shadow player prepares
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
        // The retriever reports the duration as a string, the way metadata values are returned.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "" + millis);
    }

    static String run(String... command) throws Exception {
        // Merges stderr into stdout and returns only the first output line; a nonzero exit fails
        // the test with that line as the message.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static void addSong(String artist, File file, int seconds, int music) {
        ContentValues v = new ContentValues();
        v.put("_display_name", file.getName());
        v.put("artist", artist);
        v.put("_data", file.getPath());
        // Stored in milliseconds, as MediaStore durations are.
        v.put("duration", seconds * 1000);
        v.put("is_music", music);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    static MainActivity openEditor() {
        Effects_list home = AppFlow.home();
        // Taps the first card of the home's rv_recylerview grid and returns the MainActivity it
        // starts.
        RecyclerView grid = home.findViewById(R.id.rv_recylerview);
        grid.getChildAt(0).findViewById(R.id.cv_card).performClick();
        return AppFlow.next(home, MainActivity.class);
    }

    static int icon(ImageView view) {
        // The resource id the drawable was inflated from, compared against R.drawable ids to tell
        // play from pause.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void idle(long millis) {
        // Advances the main looper's clock, running posted and delayed work due within that time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static AudioListActivity openAudioList(MainActivity editor) {
        // The music button opens a dialog; its add button must close the dialog before
        // AudioListActivity starts.
        editor.findViewById(R.id.ll_music).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_addmusic).performClick();
        assertFalse(dialog.isShowing());
        return AppFlow.next(editor, AudioListActivity.class);
    }

    /** Picks sunrise.mp3 and returns the trim screen it opens. */
    static SelectSectionActivity openTrim(AudioListActivity list) {
        ListView listView = list.findViewById(R.id.listViewTrimSong);
        // Row 1 is sunrise.mp3 because the list shows breeze.mp3 first; picking a row also
        // finishes the list.
        listView.getChildAt(1).findViewById(R.id.constraintLayoutContentMyAudio).performClick();
        assertTrue(list.isFinishing());
        return AppFlow.next(list, SelectSectionActivity.class);
    }

    /** Drags the range bar's left thumb to the given value. */
    static void dragStart(CrystalRangeSeekbar bar, long value) {
        // Presses at x 0, where the left thumb rests, moves to the x of the target value and
        // releases; all three events share one timestamp and the same y of 10.
        float x = bar.valueToX(value);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void songDialogShowsChosenSongDeletesAndAddsMusic() {
        MainActivity editor = openEditor();
        editor.findViewById(R.id.iv_play).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no song chosen, the song name row is hidden; tv_yes closes the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_sngname).getVisibility());
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());

        // Sets the chosen song directly instead of going through the trim screen.
        AppConstants.songPath = song.getPath();
        AppConstants.songName = "sunrise.mp3";
        editor.findViewById(R.id.ll_music).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_sngname).getVisibility());
        assertEquals("sunrise.mp3", ((TextView) dialog.findViewById(R.id.tv_songname)).getText().toString());
        dialog.findViewById(R.id.ib_delete).performClick();
        // Deleting clears the song path to "" and hides the name row again.
        assertEquals("", AppConstants.songPath);
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_sngname).getVisibility());
    }

    @Test
    public void audioListShowsMusicByNameAndPlaysOneRowAtATime() {
        AudioListActivity list = openAudioList(openEditor());
        ListView listView = list.findViewById(R.id.listViewTrimSong);
        // Two of three rows: the ringtone is marked non-music; breeze.mp3 comes first and shows
        // its artist in the date field.
        assertEquals(2, listView.getAdapter().getCount());
        View first = listView.getChildAt(0);
        View second = listView.getChildAt(1);
        assertEquals("breeze.mp3", ((TextView) first.findViewById(R.id.textViewFileNameMyAudioItem)).getText().toString());
        assertEquals("Bob", ((TextView) first.findViewById(R.id.textViewModificationDate)).getText().toString());
        assertEquals("sunrise.mp3", ((TextView) second.findViewById(R.id.textViewFileNameMyAudioItem)).getText().toString());

        ImageView play1 = first.findViewById(R.id.imageViewPlayPauseMyAudioItem);
        ImageView play2 = second.findViewById(R.id.imageViewPlayPauseMyAudioItem);
        play1.performClick();
        idle(100);
        assertTrue(list.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(play1));
        // Tapping another row switches the single player to that row's file and resets the first
        // row's icon to play.
        play2.performClick();
        idle(100);
        assertTrue(list.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(list.mediaPlayer).getDataSource());
        assertEquals(R.drawable.ic_play, icon(play1));
        assertEquals(R.drawable.ic_pause, icon(play2));
        // Tapping the playing row again pauses it.
        play2.performClick();
        assertFalse(list.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(play2));

        list.findViewById(R.id.tv_bck).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void unreadableSongStaysUnplayedAndIsLoadedAgainOnTheNextTap() {
        // The file is never created and setting it as a data source throws; its name sorts first,
        // so it is row 0.
        File gone = new File(tmp.getRoot(), "aaa.mp3");
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone.getPath()), new IOException("unreadable"));
        addSong("Nobody", gone, 3, 1);
        AudioListActivity list = openAudioList(openEditor());
        ImageView play = ((ListView) list.findViewById(R.id.listViewTrimSong)).getChildAt(0)
                .findViewById(R.id.imageViewPlayPauseMyAudioItem);
        play.performClick();
        // Two taps: the first load fails, the second tries loading again and fails again, so
        // nothing plays and the icon stays play.
        play.performClick();
        idle(100);
        assertFalse(list.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(play));
    }

    /** Leaving and coming back: the list closes the cursor it no longer shows, the trim screen frees its old player. */
    @Test
    public void returningToListAndTrimFreesTheirOldCursorAndPlayer() {
        AudioListActivity shown = openAudioList(openEditor());
        // A second list built from the same intent lets the test drive its lifecycle directly.
        ActivityController<AudioListActivity> list = Robolectric.buildActivity(AudioListActivity.class,
                shown.getIntent()).setup();
        Cursor old = list.get().cursor;
        // Stopping and resuming reloads the list; the cursor held before must be closed and the
        // new one still shows 2 rows.
        list.pause().stop().start().resume();
        idle(10);
        assertTrue(old.isClosed());
        assertEquals(2, ((ListView) list.get().findViewById(R.id.listViewTrimSong)).getAdapter().getCount());

        ActivityController<SelectSectionActivity> trim = Robolectric.buildActivity(SelectSectionActivity.class,
                openTrim(list.get()).getIntent()).setup();
        android.media.MediaPlayer first = trim.get().mediaPlayer;
        trim.pause().stop().start().resume();
        // END is the shadow player's state after release, so the player from before the restart
        // was freed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void trimSelectsRangePlaysAndCutsFifteenSeconds() throws Exception {
        SelectSectionActivity trim = openTrim(openAudioList(openEditor()));
        assertEquals(song.getPath(), trim.audioUri.toString());
        assertEquals("00:24", ((TextView) trim.findViewById(R.id.textViewDurationSelectSection)).getText().toString());
        // The waveform renders off the main thread, so this waits up to 5 s of real time without
        // idling the looper.
        long deadline = System.currentTimeMillis() + 5000;
        while (!AudioWaveformView.rendered && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(AudioWaveformView.rendered);
        // A non-null frame shows the waveform drew through the shadow holder's canvas.
        assertNotNull(DrawableSurface.frame);

        CrystalRangeSeekbar bar = trim.findViewById(R.id.rangeSeekbar);
        dragStart(bar, 6000);
        idle(10);
        long start = SelectSectionActivity.startMillis;
        // Pixel rounding in the bar keeps the start near, not at, 6000 ms, so 500 ms of tolerance
        // is allowed.
        assertTrue(Math.abs(start - 6000) < 500);
        assertEquals(trim.formatTime(start), ((TextView) trim.findViewById(R.id.textViewStart)).getText().toString());
        assertEquals("00:24", ((TextView) trim.findViewById(R.id.textViewEnd)).getText().toString());
        // Moving the start thumb seeks the player to the same position.
        assertEquals(start, trim.mediaPlayer.getCurrentPosition());

        ImageView play = trim.findViewById(R.id.imageViewPlayPauseSelectSection);
        play.performClick();
        assertTrue(trim.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(play));
        play.performClick();
        assertFalse(trim.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(play));

        // Selecting cuts a section from the start into Temp.mp3 under external storage, sets it as
        // the song path, hands it to the media scanner and finishes.
        trim.findViewById(R.id.buttonSelectSection).performClick();
        File out = new File(android.os.Environment.getExternalStorageDirectory(), "Typomate/.Audio_temp/Temp.mp3");
        assertEquals(out.getPath(), AppConstants.songPath);
        assertTrue(trim.isFinishing());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getPath()));
        String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.getPath());
        // ffprobe prints the duration in seconds; a start near 6 s and a 15 s section end near 21
        // s, inside the 24 s track.
        assertEquals(15.0, Double.parseDouble(seconds), 0.5);
    }

    @Test
    public void trimPlaybackEndRewindsToSectionStartAndBackStopsIt() {
        SelectSectionActivity trim = openTrim(openAudioList(openEditor()));
        // With the start at 23 s only 1 s of the 24 s track is left, so 2 s of idling reaches the
        // end.
        dragStart(trim.findViewById(R.id.rangeSeekbar), 23000);
        idle(10);
        ImageView play = trim.findViewById(R.id.imageViewPlayPauseSelectSection);
        play.performClick();
        idle(2000);
        assertFalse(trim.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(play));
        // Completion pauses, shows play and rewinds the player to the section start.
        assertEquals(SelectSectionActivity.startMillis, trim.mediaPlayer.getCurrentPosition());
        play.performClick();
        // Back while playing releases the player (END) and finishes the trim screen.
        trim.findViewById(R.id.tv_bck).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(trim.mediaPlayer).getState());
        assertTrue(trim.isFinishing());
    }

    @Test
    public void trimOfUnreadableFileSaysFailedAndStays() throws Exception {
        File broken = new File(tmp.getRoot(), "awful.mp3");
        // Four bytes that are not audio, registered with a 5 s duration so the trim screen still
        // opens; "awful" sorts before "breeze", so it is row 0.
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3, 4});
        register(broken.getPath(), 5000);
        addSong("Nobody", broken, 5, 1);
        AudioListActivity list = openAudioList(openEditor());
        ListView listView = list.findViewById(R.id.listViewTrimSong);
        listView.getChildAt(0).findViewById(R.id.constraintLayoutContentMyAudio).performClick();
        SelectSectionActivity trim = AppFlow.next(list, SelectSectionActivity.class);
        trim.findViewById(R.id.buttonSelectSection).performClick();
        // The cut fails: a "failed" toast, the screen stays open and no song path is set.
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertFalse(trim.isFinishing());
        assertEquals("", AppConstants.songPath);
    }

    @Test
    public void trimmedTrackPlaysWithTheAnimationAndStopsAtItsEnd() throws Exception {
        MainActivity editor = openEditor();
        openTrim(openAudioList(editor)).findViewById(R.id.buttonSelectSection).performClick();
        // Temp.mp3 exists only after the cut, so its 15 s duration is registered now for the
        // shadow player.
        register(AppConstants.songPath, 15000);

        // btn_play starts the animation and the chosen song together, with the pause icon showing.
        editor.findViewById(R.id.btn_play).performClick();
        assertTrue(editor.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(AppConstants.songPath), shadowOf(editor.mediaPlayer).getDataSource());
        assertEquals(R.drawable.ic_pause, icon(editor.playToggleImage));
        idle(1000);
        assertTrue(editor.mediaPlayer.getCurrentPosition() >= 1000);

        // The play toggle halts animation and music and opens the song dialog with the chosen song.
        editor.playToggleImage.performClick();
        assertFalse(editor.animationView.isAnimating());
        assertFalse(editor.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(editor.playToggleImage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("sunrise.mp3", ((TextView) dialog.findViewById(R.id.tv_songname)).getText().toString());
        // tv_yes closes the song dialog.
        dialog.findViewById(R.id.tv_yes).performClick();

        editor.findViewById(R.id.btn_play).performClick();
        assertTrue(editor.mediaPlayer.isPlaying());
        // Playing again starts the song from 0.
        assertEquals(0, editor.mediaPlayer.getCurrentPosition());
        // Idling past the animation's duration shows the music stops when the animation ends and
        // the icon returns to play.
        idle(editor.animationView.getDuration() + 500);
        assertFalse(editor.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(editor.playToggleImage));

        // Back stops the playing song and leaves the editor for home.
        editor.findViewById(R.id.btn_play).performClick();
        assertTrue(editor.mediaPlayer.isPlaying());
        editor.onBackPressed();
        assertFalse(editor.mediaPlayer.isPlaying());
        assertTrue(editor.isFinishing());
    }
}
