/*
 * Drives MainActivity's background dialog from a real app start. editor() opens the app, taps the
 * first card of a home grid and returns the editor it starts, and each test then taps through the
 * dialog's video, image, space-image and device tabs. setUp points the search slots at a
 * SearchServer, whose queries list holds strings like videos:Background:1. Network and decoding
 * run on other threads, so await alternates looper time with real sleeps until a condition holds.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.plumillonforge.android.chipview.ChipView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.network.api.ApiClients;
import server.LocalServer;
import server.SearchServer;

/** The editor's backgrounds: search, download, space images, the device, the template's own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundFlowTest {
    /**
     * A fresh folder for each test, removed after it; it holds the photo the crop flow picks.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    SearchServer server;

    /** The gallery: answers a picked item's file path. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection and selection and returns one _data row built from the uri's last
         * segment: .../42 gives /storage/emulated/0/DCIM/42.mp4.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/storage/emulated/0/DCIM/" + uri.getLastPathSegment() + ".mp4"});
            return cursor;
        }
        /**
         * The remaining methods answer nothing, because the flow only queries.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Mounted external storage lets the editor save downloads under
        // Environment.getExternalStorageDirectory().
        ShadowEnvironment.setExternalStorageState("mounted");
        server = AppFlow.point(new SearchServer());
    }

    @After
    public void tearDown() {
        // The server is stopped first, then the static slots are cleared so the next test does not
        // reach this closed server.
        server.stop();
        ApiClients.imageSearchClient = null;
        ApiClients.videoSearchClient = null;
    }

    /** Runs the main thread until the condition holds, while the network and decoder threads work. */
    static void await(BooleanSupplier condition) {
        // 20 s of wall time, because the server and the decoders run on real threads.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs 20 ms of looper tasks, which delivers Retrofit callbacks, then
            // sleeps 10 ms so worker threads can progress.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(10_000_000L);
        }
    }

    static MainActivity editor(int gridId) {
        Effects_list home = AppFlow.home();
        RecyclerView grid = home.findViewById(gridId);
        // Child 0 is the first card the grid laid out during AppFlow.home.
        grid.getChildAt(0).findViewById(R.id.cv_card).performClick();
        return AppFlow.next(home, MainActivity.class);
    }

    /** Taps the background tab and waits for page 1 of the default category. */
    static void openBackgrounds(MainActivity editor) {
        // Each opening appends a page to videoItems rather than replacing it, so the target is the
        // count before the tap plus one page.
        int before = editor.videoItems.size();
        editor.findViewById(R.id.ll_background).performClick();
        assertTrue(editor.bgDialog.isShowing());
        await(() -> editor.videoItems.size() == before + SearchServer.PER_PAGE);
    }

    static void tapFirst(RecyclerView list, int id) {
        // Lets the recycler lay out its rows so that child 0 exists before the click.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        list.getChildAt(0).findViewById(id).performClick();
    }

    static void assertMutedLoop(MediaPlayer.OnPreparedListener listener, String path) throws Exception {
        // ShadowMediaPlayer only prepares sources it has info for; here that is 1000 ms long with
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // Calls the editor's own listener directly, as the video view would once prepared.
        listener.onPrepared(player);
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        // Both volumes are non-negative, so a sum of 0 means each channel is muted.
        assertEquals(0f, shadowOf(player).getLeftVolume() + shadowOf(player).getRightVolume(), 0f);
    }

    @Test
    public void backgroundDialogPagesFiltersSwitchesTabsAndCancels() {
        MainActivity editor = editor(R.id.rv_recylerview_social);
        // Started first so the check below shows that opening the dialog stops it.
        editor.animationView.playAnimation();
        openBackgrounds(editor);
        assertFalse(editor.animationView.isAnimating());
        assertTrue(server.queries.contains("videos:Background:1"));
        // The adapter shows exactly the first page of the Background category.
        assertEquals(10, editor.videoRecycler.getAdapter().getItemCount());

        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // Scrolling to the end asks for page 2, which brings the total to 14, so the server's
        // second page holds 4.
        editor.videoRecycler.scrollBy(0, 5000);
        await(() -> editor.videoItems.size() == 14);
        assertTrue(server.queries.contains("videos:Background:2"));
        editor.videoRecycler.scrollBy(0, 5000);
        // A third scroll asks for page 3, and after its answer the progress bar hides.
        await(() -> server.queries.contains("videos:Background:3"));
        await(() -> editor.progressBar.getVisibility() == View.GONE);
        // Scrolling up and back down again must not repeat a request, so the total stays at three
        // queries.
        editor.videoRecycler.scrollBy(0, -5000);
        editor.videoRecycler.scrollBy(0, 5000);
        assertEquals(3, server.queries.size());

        ChipView chips = editor.bgDialog.findViewById(R.id.cg_group);
        // Chip 7 of the row is Nature, and tapping it replaces the list with that category's three
        // items.
        assertEquals("Nature", ((TextView) chips.row.getChildAt(7)).getText().toString());
        chips.row.getChildAt(7).performClick();
        await(() -> editor.videoItems.size() == 3);
        assertEquals("nature1", editor.videoItems.get(0).get("picture_id"));

        // The image tab reuses the chosen category, Nature, and shows only the image list.
        editor.bgDialog.findViewById(R.id.tv_image).performClick();
        await(() -> editor.imageItems.size() == 3);
        assertTrue(server.queries.contains("images:Nature:1"));
        assertEquals(View.VISIBLE, editor.imageRecycler.getVisibility());
        assertEquals(View.GONE, editor.videoRecycler.getVisibility());

        // The space-image tab hides the chips, and the video tab brings them back.
        editor.bgDialog.findViewById(R.id.tv_gif).performClick();
        assertEquals(View.VISIBLE, editor.textureRecycler.getVisibility());
        assertEquals(View.GONE, editor.imageRecycler.getVisibility());
        assertEquals(View.GONE, chips.getVisibility());

        editor.bgDialog.findViewById(R.id.tv_video).performClick();
        assertEquals(View.VISIBLE, chips.getVisibility());

        editor.bgDialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(editor.bgDialog.isShowing());
    }

    @Test
    public void failedSearchesHideTheBarSaySoAndLetTheNextScrollAskAgain() {
        MainActivity editor = editor(R.id.rv_recylerview_social);
        openBackgrounds(editor);
        // The server is stopped after page 1, so the next page request fails.
        server.stop();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        editor.videoRecycler.scrollBy(0, 5000);
        // While the request is in flight, no further page may be asked for.
        assertFalse(MainActivity.canLoadMoreVideos(editor));
        await(() -> "Loading failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, editor.progressBar.getVisibility());
        // The flag returns after the failure, so a later scroll can try again.
        assertTrue(MainActivity.canLoadMoreVideos(editor));

        // Cleared so the wait below sees this failure's toast, not the one before.
        ShadowToast.reset();
        editor.bgDialog.findViewById(R.id.tv_image).performClick();
        await(() -> "Loading failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, editor.progressBar.getVisibility());
    }

    @Test
    public void introTemplateKeepsItsBackgroundAndOfflineOnlyWarns() {
        // This grid's first template refuses the dialog: none is built, and a toast explains.
        MainActivity intro = editor(R.id.rv_recylerview);
        intro.findViewById(R.id.ll_background).performClick();
        assertNull(intro.bgDialog);
        assertEquals("Can't Customize background for this template", ShadowToast.getTextOfLatestToast());

        MainActivity editor = editor(R.id.rv_recylerview_social);
        // Marking every network disconnected makes the editor's connectivity check fail.
        for (NetworkInfo info : editor.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        editor.findViewById(R.id.ll_background).performClick();
        assertTrue(editor.bgDialog.isShowing());
        assertEquals("No internet connection!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoBackgroundAsksProForHdDownloadsSmallThenReusesIt() throws Exception {
        MainActivity editor = editor(R.id.rv_recylerview_social);
        openBackgrounds(editor);
        // Tapping a video first asks for a size in a resolution dialog.
        tapFirst(editor.videoRecycler, R.id.cv_card);
        View sizes = editor.resolutionDialog.findViewById(R.id.ll_small).getRootView();
        long small = LocalServer.data("media/small.mp4").length;
        // Locale.US keeps the decimal point, so 2048 bytes would read 2.00 Kb.
        assertEquals(String.format(Locale.US, "%.2f Kb", small / 1024f), ((TextView) sizes.findViewById(R.id.tv_size_small)).getText().toString());
        assertEquals(View.VISIBLE, sizes.findViewById(R.id.iv_720pv).getVisibility());
        assertEquals(View.VISIBLE, sizes.findViewById(R.id.iv_1080pv).getVisibility());
        ShadowActivity shadow = shadowOf(editor);
        // Earlier starts are cleared so the next started activity is the one this tap opens.
        shadow.clearNextStartedActivities();
        sizes.findViewById(R.id.ll_high).performClick();
        // Here the high size opens the pro screen and closes the dialog.
        assertEquals(Pro_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(editor.resolutionDialog.isShowing());

        openBackgrounds(editor);
        tapFirst(editor.videoRecycler, R.id.cv_card);
        // The small size starts a download whose progress dialog hides on completion, showing 100
        // %.
        editor.resolutionDialog.findViewById(R.id.ll_small).performClick();
        assertTrue(editor.progressDialog.isShowing());
        await(() -> !editor.progressDialog.isShowing());
        assertEquals("Downloading video 100 %", shadowOf(editor.progressDialog).getMessage().toString());
        // The saved file must match the served file's length exactly.
        File file = new File(Environment.getExternalStorageDirectory(), "Typomate/.videos/background1_540.mp4");
        assertEquals(small, file.length());
        assertEquals(View.VISIBLE, editor.videoView.getVisibility());
        assertEquals(file.getPath(), shadowOf(editor.videoView).getVideoURIString());
        // The player the editor sets up must loop with the sound off.
        assertMutedLoop(shadowOf(editor.videoView).getOnPreparedListener(), file.getPath());

        openBackgrounds(editor);
        tapFirst(editor.videoRecycler, R.id.cv_card);
        // A third choice of the same item finds the file on disk: no download dialog appears and
        // the same path plays.
        editor.resolutionDialog.findViewById(R.id.ll_small).performClick();
        assertFalse(editor.progressDialog.isShowing());
        assertEquals(file.getPath(), shadowOf(editor.videoView).getVideoURIString());
        assertMutedLoop(shadowOf(editor.videoView).getOnPreparedListener(), file.getPath());
    }

    @Test
    public void failedDownloadSaysDownloadError() {
        MainActivity editor = editor(R.id.rv_recylerview_social);
        openBackgrounds(editor);
        // Stopping the server before the size is chosen makes the download fail.
        server.stop();
        tapFirst(editor.videoRecycler, R.id.cv_card);
        editor.resolutionDialog.findViewById(R.id.ll_small).performClick();
        await(() -> !editor.progressDialog.isShowing());
        assertEquals("Download error", ShadowToast.getTextOfLatestToast());
        // No partial file is left behind, and the video view stays hidden.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Typomate/.videos/background1_540.mp4").exists());
        assertEquals(View.GONE, editor.videoView.getVisibility());
    }

    @Test
    public void imageBackgroundReplacesVideoAndAnimation() {
        MainActivity editor = editor(R.id.rv_recylerview_social);
        openBackgrounds(editor);
        editor.bgDialog.findViewById(R.id.tv_image).performClick();
        // The image tab on the default category loads page 1 of Background, ten items.
        await(() -> editor.imageItems.size() == 10);
        assertTrue(server.queries.contains("images:Background:1"));
        tapFirst(editor.imageRecycler, R.id.iv_gif);
        assertFalse(editor.bgDialog.isShowing());
        assertEquals(View.VISIBLE, editor.mainImageView.getVisibility());
        // An image replaces both the video and the animated background.
        assertEquals(View.GONE, editor.videoView.getVisibility());
        assertEquals(View.GONE, editor.bgAnimationView.getVisibility());
        // The picture arrives later from the network, so its drawable is awaited.
        await(() -> editor.mainImageView.getDrawable() != null);
    }

    @Test
    public void spaceImageBecomesBackground() {
        MainActivity editor = editor(R.id.rv_recylerview_social);
        openBackgrounds(editor);
        editor.bgDialog.findViewById(R.id.tv_gif).performClick();
        // Three space images are listed at once, with no wait, from asset paths such as
        // space_images/space1.png.
        assertEquals(3, editor.textureRecycler.getAdapter().getItemCount());
        assertEquals("space_images/space1.png", editor.textureItems.get(0).get("img_path"));
        tapFirst(editor.textureRecycler, R.id.iv_texture);
        assertFalse(editor.bgDialog.isShowing());
        assertEquals(View.VISIBLE, editor.mainImageView.getVisibility());
        assertEquals(View.GONE, editor.bgAnimationView.getVisibility());
        assertEquals(64, ((BitmapDrawable) editor.mainImageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void deviceVideoPlaysAndDeviceImageIsCropped() throws Exception {
        // Registers Gallery as the media authority so the editor's lookup of a picked video's file
        // path gets one row.
        Robolectric.setupContentProvider(Gallery.class, "media");
        MainActivity editor = editor(R.id.rv_recylerview_social);
        openBackgrounds(editor);
        // On the video tab, this button starts a gallery pick for videos.
        editor.bgDialog.findViewById(R.id.tv_videopick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri chosen = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "42");
        // Answers the pick with item 42, which Gallery maps to /storage/emulated/0/DCIM/42.mp4 as
        // videoSource, while the view plays the content uri itself.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertFalse(editor.isFinishing());
        assertEquals("/storage/emulated/0/DCIM/42.mp4", editor.videoSource);
        assertEquals(chosen.toString(), shadowOf(editor.videoView).getVideoURIString());
        assertMutedLoop(shadowOf(editor.videoView).getOnPreparedListener(), chosen.toString());

        openBackgrounds(editor);
        editor.bgDialog.findViewById(R.id.tv_image).performClick();
        // On the image tab, the same button starts an image crop for a result, with request code
        // 203.
        editor.bgDialog.findViewById(R.id.tv_videopick).performClick();
        ShadowActivity.IntentForResult cropRequest = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(203, cropRequest.requestCode);
        // The crop screen is built for real and itself starts a picker for a result, which is
        // answered with a PNG copied into the temp folder.
        CropImageActivity crop = (CropImageActivity) AppFlow.start(cropRequest.intent);
        Intent chooser = shadowOf(crop).getNextStartedActivityForResult().intent;
        File photo = tmp.newFile("photo.png");
        Files.write(photo.toPath(), LocalServer.data("media/image.png"));
        shadowOf(crop).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop.cropButton.performClick();
        // The crop screen's result code and intent are handed back to the editor by hand.
        shadowOf(editor).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertFalse(editor.bgDialog.isShowing());
        // A chosen image clears videoSource to empty and hides the video view.
        assertEquals("", editor.videoSource);
        assertEquals(View.GONE, editor.videoView.getVisibility());
        assertEquals(View.VISIBLE, editor.mainImageView.getVisibility());
        assertNotNull(editor.mainImageView.getDrawable());
    }

    @Test
    public void templateBackgroundImageLoadsWhenEditorOpens() {
        Effects_list home = AppFlow.home();
        // This grid's first template carries a bundled background at an asset url.
        RecyclerView grid = home.findViewById(R.id.rv_recylerview_text);
        grid.getChildAt(0).findViewById(R.id.cv_card).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivity();
        assertEquals("file:///android_asset/thumbs/bg_1.png", intent.getStringExtra("bg_url"));
        MainActivity editor = AppFlow.next(home, MainActivity.class);
        assertEquals("Downloading Image", shadowOf(editor.progressDialog).getMessage().toString());
        await(() -> !editor.progressDialog.isShowing());
        assertEquals(64, ((BitmapDrawable) editor.mainImageView.getDrawable()).getBitmap().getWidth());
    }
}
