/*
 * Drives the export path end to end under Robolectric. exportDialog shortens the animation and
 * opens the size dialog, a size button starts rendering behind a loading dialog, and the tests
 * then inspect the MP4 written under Typomate on external storage using the ffprobe and ffmpeg
 * command-line tools, which must be on the machine's path. AppConstants.songPath is shared static
 * state that decides whether a song is merged, so tests that export set it first. Payments are
 * cleared around every test so only the pro test runs as pro, and the Videos provider with pixel
 * lets one test check that a picked clip is drawn behind each frame.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppConstants;

/** The export dialog, rendering the MP4, merging the song, the share screen. */
@RunWith(RobolectricTestRunner.class)
public class ExportFlowTest {
    /**
     * The folder where exported movies are expected; one test puts a file at this path to block
     * it.
     */
    File typomate;

    @Before
    public void setUp() {
        BillingClient.clearPayments();
        // Marks external storage as mounted so the export has somewhere to write.
        ShadowEnvironment.setExternalStorageState("mounted");
        typomate = new File(Environment.getExternalStorageDirectory(), "Typomate");
    }

    @After
    public void forgetPayments() {
        BillingClient.clearPayments();
    }

    /**
     * Bounded by 60 seconds of wall-clock time rather than looper time, since rendering and tool
     * runs take real time; the main looper is idled on every pass so posted results are delivered.
     */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs a machine tool, which must succeed, and returns what it printed. */
    static String run(String... command) throws Exception {
        // Error output is merged into standard output so one stream carries everything, and the
        // assertion message shows all of it when the exit code is not 0.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String line; (line = in.readLine()) != null; ) out.append(line).append('\n');
        assertEquals(out.toString(), 0, p.waitFor());
        // Trimming drops the final newline, so one-line output compares exactly.
        return out.toString().trim();
    }

    static String probe(File file, String entries) throws Exception {
        // Prints the requested entries as bare comma-separated values, one line per stream, so two
        // streams come out as two lines; -count_frames makes nb_read_frames the count of actually
        // decoded frames.
        return run("ffprobe", "-v", "error", "-count_frames", "-show_entries", entries, "-of", "csv=p=0", file.getPath());
    }

    /** Opens the first intro template in the editor. */
    static MainActivity editor(Effects_list home) {
        RecyclerView grid = home.findViewById(R.id.rv_recylerview);
        // Clicks the first laid-out card, so the grid must already have children.
        grid.getChildAt(0).findViewById(R.id.cv_card).performClick();
        return AppFlow.next(home, MainActivity.class);
    }

    /** Opens the first title template, whose background can be changed. */
    static MainActivity titleEditor(Effects_list home) {
        // Waits until the first title's holder exists, since the title list may fill after the
        // home screen starts.
        waitFor("titles", () -> home.textRecycler.findViewHolderForAdapterPosition(0) != null);
        home.textRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppFlow.next(home, MainActivity.class);
    }

    /** Keeps the template's animation to frames 0..15 (of 60) and opens the export dialog. */
    static Dialog exportDialog(MainActivity editor) {
        waitFor("template", () -> editor.animationView.getComposition() != null);
        // Max progress 0.25 of 60 frames keeps frames 0 to 15, so a 540p export renders 16 frames.
        editor.animationView.setMaxProgress(0.25f);
        // Clearing earlier starts means the next started activity read later is the one the export
        // itself started.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.ll_export).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Exports at 540p and returns what the editor started when the export was over. */
    Intent export540(MainActivity editor) {
        Dialog dialog = exportDialog(editor);
        // The 540p button closes the size dialog and shows a loading dialog that stays up until
        // the export ends.
        dialog.findViewById(R.id.ll_small).performClick();
        assertFalse(dialog.isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor("export", () -> !loading.isShowing());
        // Null when the export started nothing, as after a failed merge.
        return shadowOf(editor).getNextStartedActivity();
    }

    File[] movies() {
        // Only names of Typomate_, twelve digits and .mp4 count, so other files in the folder are
        // ignored; listFiles returns null when the folder does not exist.
        return typomate.listFiles((d, name) -> name.matches("Typomate_\\d{12}\\.mp4"));
    }

    @Test
    public void exportTabPausesAndCrownsLargeSizesForNonPro() {
        MainActivity editor = editor(AppFlow.home());
        waitFor("template", () -> editor.animationView.getComposition() != null);
        editor.playButton.performClick();
        assertTrue(editor.animationView.isAnimating());
        Dialog dialog = exportDialog(editor);
        assertTrue(dialog.isShowing());
        // Opening the export dialog pauses playback.
        assertFalse(editor.animationView.isAnimating());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_720p).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_1080p).getVisibility());
        dialog.findViewById(R.id.ll_medium).performClick();
        assertEquals(Pro_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.ll_high).performClick();
        assertEquals(Pro_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());
        // list returns null because the folder was never created, showing that tapping the crowned
        // sizes started no export.
        assertNull(typomate.list());
    }

    @Test
    public void export540RendersEveryFrameIntoTheMovieAndOpensShare() throws Exception {
        AppConstants.songPath = "";
        MainActivity editor = editor(AppFlow.home());
        Intent share = export540(editor);
        File[] movies = movies();
        assertEquals(1, movies.length);
        // 540x960 with 16 decoded frames, frames 0 to 15 of the shortened animation.
        assertEquals("540,960,16", probe(movies[0], "stream=width,height,nb_read_frames"));
        assertEquals("100%", editor.timeText.getText().toString());
        assertEquals(View.GONE, editor.loadingOverlay.getVisibility());
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(Uri.fromFile(movies[0]).toString(), share.getStringExtra("filePath"));
    }

    @Test
    public void chosenSongIsMergedAndTheSilentMovieRemoved() throws Exception {
        MainActivity editor = editor(AppFlow.home());
        File song = new File(editor.getCacheDir(), "song.mp3");
        // Generates a two-second sine tone with ffmpeg's lavfi source to serve as the song.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=2", "-y", song.getPath());
        AppConstants.songPath = song.getPath();
        Intent share = export540(editor);
        File[] movies = movies();
        assertEquals(1, movies.length);
        // One video and one audio stream in the only movie means the merged file took the place of
        // the silent one.
        assertEquals("video\naudio", probe(movies[0], "stream=codec_type"));
        assertEquals(Uri.fromFile(movies[0]).toString(), share.getStringExtra("filePath"));
        assertEquals(View.GONE, editor.loadingOverlay.getVisibility());
    }

    @Test
    public void failedMergeKeepsTheMovieAndSaysSo() {
        MainActivity editor = editor(AppFlow.home());
        // A song path with no file makes the merge fail: the export then starts no share screen,
        // shows Audio failed, and still leaves exactly one movie.
        AppConstants.songPath = new File(editor.getCacheDir(), "gone.mp3").getPath();
        assertNull(export540(editor));
        assertTrue(ShadowToast.showedToast("Audio failed"));
        assertEquals(1, movies().length);
        assertEquals(View.GONE, editor.loadingOverlay.getVisibility());
    }

    @Test
    public void exportThatCannotWriteItsFramesSaysItFailed() throws Exception {
        AppConstants.songPath = "";
        MainActivity editor = editor(AppFlow.home());
        // a file stands where the movies folder goes
        typomate.getParentFile().mkdirs();
        // A one-byte file sitting at the folder's path stops the folder from being created, so the
        // export fails and shows an alert titled Rendering error.
        java.nio.file.Files.write(typomate.toPath(), new byte[1]);
        exportDialog(editor).findViewById(R.id.ll_small).performClick();
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals("Rendering error", shadowOf(alert).getTitle().toString());
    }

    static Intent tap(ShareActivity share, View view) {
        // Clearing first makes the returned intent the one this click started, or null if it
        // started none.
        shadowOf(share).clearNextStartedActivities();
        view.performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void shareScreenLoopsTheVideoSharesAndUpsells() {
        MainActivity editor = editor(AppFlow.home());
        AppConstants.songPath = "";
        ShareActivity share = (ShareActivity) AppFlow.start(export540(editor));
        String path = share.getIntent().getStringExtra("filePath");
        assertEquals("File Path: " + path, share.pathView.getText().toString());
        MediaPlayer player = new MediaPlayer();
        // A fresh MediaPlayer is handed to the video view's prepared listener, which must set it
        // to loop.
        shadowOf(share.videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        String[] apps = {"com.instagram.android", "com.google.android.youtube", "com.twitter.android"};
        View[] buttons = {share.instagramButton, share.youtubeButton, share.twitterButton};
        // Each share button must send ACTION_SEND to its own app package with the movie's path as
        // EXTRA_STREAM.
        for (int i = 0; i < 3; i++) {
            Intent send = tap(share, buttons[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals(path, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        }
        assertEquals("https://play.google.com/store/apps/developer?id=Selvolor",
                tap(share, share.developerButton).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.selvolor.typomate",
                tap(share, share.rateUsButton).getDataString());
        // Both upsell layouts and the crown icon lead to the purchase screen for free users.
        for (View upsell : new View[]{share.layoutOne, share.layoutTwo, share.primeIcon}) {
            assertEquals(Pro_Activity.class.getName(), tap(share, upsell).getComponent().getClassName());
        }
        waitFor("banner", () -> share.adView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void proUserExports1080AndSeesNoUpsellOrAd() throws Exception {
        BillingClient.recordPayment("typo_1pack");
        Effects_list home = AppFlow.home();
        // The home screen learns of the payment through premiumManager, so the test waits for
        // isPro before opening the editor.
        waitFor("pro", () -> home.premiumManager.isPro());
        MainActivity editor = editor(home);
        AppConstants.songPath = "";
        Dialog dialog = exportDialog(editor);
        // With pro, the crowns on 720p and 1080p are hidden and the high size exports directly at
        // 1080x1920.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_720p).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_1080p).getVisibility());
        dialog.findViewById(R.id.ll_high).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("export", () -> !loading.isShowing());
        assertEquals("1080,1920", probe(movies()[0], "stream=width,height"));

        ShareActivity share = (ShareActivity) AppFlow.start(shadowOf(editor).getNextStartedActivity());
        for (View hidden : new View[]{share.layoutOne, share.layoutTwo, share.primeIcon, share.adView}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }
        assertEquals("com.instagram.android", tap(share, share.instagramButton).getPackage());
        assertNotNull(tap(share, share.rateUsButton));
    }

    /** The device's video library: every row has the _data path of the one clip. */
    public static class Videos extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query returns one row with this
         * path under _data, whatever uri, projection or selection is asked for.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The colour of one pixel in one frame of the movie. */
    static int[] pixel(File movie, int frame, int x, int y) throws Exception {
        // Decodes every frame, crops each to the one pixel at x, y and writes it as raw rgb24,
        // three bytes a frame, so frame n's colour starts at byte 3n; for frame 12 that is bytes
        // 36 to 38, and & 255 turns Java's signed bytes into 0 to 255.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", movie.getPath(), "-vf",
                "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return new int[]{rgb[3 * frame] & 255, rgb[3 * frame + 1] & 255, rgb[3 * frame + 2] & 255};
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedVideoPlaysBehindTheAnimationFrameByFrame() throws Exception {
        MainActivity editor = titleEditor(AppFlow.home());
        // 8 red then 8 blue frames, at a gallery path (under storage/)
        File clip = new File(editor.getCacheDir(), "storage/clip.mp4");
        clip.getParentFile().mkdirs();
        // Joins a red and a blue 90x160 clip at 30 frames a second and encodes them as H.264 in
        // yuv420p.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=90x160:r=30:d=0.25",
                "-f", "lavfi", "-i", "color=c=blue:s=90x160:r=30:d=0.25", "-filter_complex", "concat",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-y", clip.getPath());
        Videos.path = clip.getPath();
        // Registers Videos under the authority media, so the content uri returned from the pick
        // resolves to the clip's path.
        Robolectric.setupContentProvider(Videos.class, "media");
        editor.findViewById(R.id.ll_background).performClick();
        shadowOf(editor).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_videopick).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        // The editor reads the picked clip's path from the _data column and keeps it as
        // videoSource.
        assertEquals(clip.getPath(), editor.videoSource);

        AppConstants.songPath = "";
        Dialog dialog = exportDialog(editor);
        // nothing in front of the background, so the clip's colour shows in the movie
        editor.bgAnimationView.setVisibility(View.GONE);
        editor.animationView.setVisibility(View.GONE);
        editor.darkenLayer.setVisibility(View.GONE);
        dialog.findViewById(R.id.ll_small).performClick();
        File frames = new File(Environment.getExternalStorageDirectory(), ".temp_typomate");
        // Waits until at least 16 frame files sit in the .temp_typomate folder before the looper
        // is advanced further.
        waitFor("frames", () -> frames.list() != null && frames.list().length >= 16);
        Thread.sleep(300); // the last frame's file may still be written
        // Five seconds of looper time let the export's queued main-thread steps run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("export", () -> !loading.isShowing());
        File movie = movies()[0];
        assertEquals("540,960,16", probe(movie, "stream=width,height,nb_read_frames"));
        // each frame has the clip's frame behind it
        int[] red = pixel(movie, 3, 270, 480);
        int[] blue = pixel(movie, 12, 270, 480);
        assertTrue(Arrays.toString(red), red[0] > 200 && red[2] < 60);
        assertTrue(Arrays.toString(blue), blue[2] > 200 && blue[0] < 60);
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
