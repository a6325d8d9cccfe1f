/*
 * Drives the editor screen under Robolectric with native graphics, so tests can read real drawn
 * pixels. Each test opens a template from a home grid through open, changes something through the
 * editor's own views, and checks either view state or pixels drawn by shot. Pixel checks compare
 * two shots with diff, or find one colour with bounds, so they measure where the drawing changed
 * rather than relying on fixed coordinates. setUp clears recorded payments and starts an
 * EffectsServer with an empty effects list through AppFlow.point. tearDown stops that server and
 * resets the static font fields in AppConstants, because static state outlives a test and a font
 * chosen in one test would otherwise reach the next.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.android.billingclient.api.BillingClient;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.colors.picker.dialog.ColorDialog;
import app.ui.AppConstants;
import server.EffectsServer;

/** The editor's texts, colours, fonts, scale and position, playback, logo image, watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFlowTest {
    /**
     * Gives each test a fresh folder for the files that picture and
     * aPictureThatCannotBeReadFailsTheCrop create; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Kept from setUp so tearDown can stop the same server.
     */
    EffectsServer server;

    @Before
    public void setUp() throws Exception {
        // Payments are recorded in static state, so clearing them before and after each test keeps
        // one test's purchase from turning a later test's user into a pro user.
        BillingClient.clearPayments();
        server = AppFlow.point(new EffectsServer("{\"Effects_list\":[]}", 200));
    }

    @After
    public void tearDown() {
        server.stop();
        BillingClient.clearPayments();
        // fontStripOpensProOrAsksThenReopensWithTheFont sets these three static fields through the
        // font dialog, so they go back to their defaults here.
        AppConstants.fontChosen = false;
        AppConstants.typeface = null;
        AppConstants.fontIndex = 0;
    }

    /** Opens the template at {@code position} of a home grid and waits for its animation. */
    static MainActivity open(Function<Effects_list, RecyclerView> grid, int position) {
        // A fresh home screen is started for every call, so a test may open several editors, as
        // logoTemplateTakesACroppedPictureOfTheRecommendedSize does for its last check.
        Effects_list home = AppFlow.home();
        HomeFlowTest.card(grid.apply(home), position).performClick();
        MainActivity editor = AppFlow.next(home, MainActivity.class);
        // The template's texts and colours reach the editor's fields only once the composition has
        // loaded; idling the looper afterwards runs anything that load posted.
        HomeFlowTest.waitFor("composition", () -> editor.animationView.getComposition() != null);
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** Draws the animation half way through, at 540x960: half its own 1080x1920 size. */
    static Bitmap shot(MainActivity e) {
        // Measures and lays out the view by hand at exactly 540x960, so the drawing never depends
        // on the test screen's size; every pixel coordinate in these tests, such as (270, 305), is
        // in this space.
        View v = e.animationView;
        v.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 540, 960);
        // A fixed progress means two shots differ only by what the test changed in between.
        e.animationView.setProgress(0.5f);
        Bitmap b = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The bounds {left, top, right, bottom} of the pixels that differ. */
    static int[] diff(Bitmap a, Bitmap b) {
        // When no pixel differs, the result stays {9999, 9999, -1, -1}, so a width check such as
        // right minus left comes out negative and fails.
        return bounds(a, (x, y) -> a.getPixel(x, y) != b.getPixel(x, y));
    }

    /**
     * Loose thresholds of red above 200, green from 150 to 240 and blue under 100 still count
     * anti-aliased edges of gold text, while white and near-white pixels, with blue above 100,
     * never match.
     */
    static final IntPredicate GOLD = p -> Color.red(p) > 200 && Color.green(p) > 150 && Color.green(p) < 240 && Color.blue(p) < 100;

    /** The bounds {left, top, right, bottom} of the pixels of one colour. */
    static int[] bounds(Bitmap b, IntPredicate colour) {
        return bounds(b, (x, y) -> colour.test(b.getPixel(x, y)));
    }

    /**
     * Scans every pixel row by row and widens the box to each hit, starting from an impossible box
     * so that the first hit sets all four sides. For example, hits at (10, 5) and (30, 20) give
     * {10, 5, 30, 20}.
     */
    static int[] bounds(Bitmap b, BiPredicate<Integer, Integer> hit) {
        int[] r = {9999, 9999, -1, -1};
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (hit.test(x, y)) {
                    r = new int[]{Math.min(r[0], x), Math.min(r[1], y), Math.max(r[2], x), Math.max(r[3], y)};
                }
            }
        }
        return r;
    }

    static int color(View v) {
        // The cast throws ClassCastException for any background that is not a plain ColorDrawable,
        // so this only works on the editor's colour views and the picker's swatches.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** Taps the swatch of that colour in the open colour picker. */
    static void pick(int color) {
        // The picker must be the latest dialog, the swatch click must be handled, and the dialog
        // must close; a swatch that leaves it open fails the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ColorDialog);
        assertTrue(swatch(dialog.getWindow().getDecorView(), color).performClick());
        assertFalse(dialog.isShowing());
    }

    static View swatch(View v, int color) {
        // Depth-first search for the first view with a plain background of exactly this colour and
        // a click listener; the listener check passes over views that merely show the colour.
        // Returns null when nothing matches, and performClick in pick then throws
        // NullPointerException.
        if (v.getBackground() instanceof ColorDrawable && color(v) == color && v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = swatch(((ViewGroup) v).getChildAt(i), color);
            if (found != null) return found;
        }
        return null;
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs everything that falls due, so timed
        // animations finish without real waiting.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void typedTextsReplaceTheTemplateTextsLive() {
        MainActivity e = open(h -> h.textRecycler, 0);
        // the template's Changetext values fill the fields once loaded, the empty hints hide theirs
        assertEquals("Happy", e.editText1.getText().toString());
        assertEquals("Birthday", e.editText2.getText().toString());
        assertEquals("BIRTHDAY", e.editText2.getHint().toString());
        assertEquals(View.GONE, e.editText3.getVisibility());
        assertEquals(View.GONE, e.viewEt4Container.getVisibility());
        // getTextInternal gives the text now drawn for the layer whose template text is HAPPY,
        // which the loaded field value Happy replaced.
        assertEquals("Happy", e.textDelegate.getTextInternal("HAPPY"));
        Bitmap before = shot(e);
        // Only setting the field's text is needed; no button is pressed, which is what makes the
        // change live.
        e.editText2.setText("MOVIE NIGHTS 2031");
        assertEquals("MOVIE NIGHTS 2031", e.textDelegate.getTextInternal("BIRTHDAY"));
        // the whole long title shows, clear of the frame's edges
        int[] changed = diff(before, shot(e));
        // More than 400 of the 540 pixels wide, the changed area covers most of the frame, while
        // left above 0 and right below 539 show the title is clipped at neither edge.
        assertTrue(changed[2] - changed[0] > 400 && changed[0] > 0 && changed[2] < 539);
    }

    @Test
    public void swatchesPickColoursForTheirLayers() {
        MainActivity e = open(h -> h.textRecycler, 0);
        Bitmap loaded = shot(e);
        // color1, color2, color_shape of the template
        assertEquals(0xFFFFD700, color(e.viewEt1Container));
        assertEquals(0xFFFFFFFF, color(e.viewEt2Container));
        assertEquals(0xFF6A1B9A, color(e.viewShape));
        // This point lies on the shape layer, so the shot's pixel there equals the shape colour
        // shown by viewShape.
        assertEquals(0xFF6A1B9A, loaded.getPixel(270, 305));

        // Each colour view opens its own picker; pick closes it again, so the second click opens a
        // fresh one.
        e.viewEt1Container.performClick();
        pick(0xFFF44336);
        e.viewShape.performClick();
        pick(0xFF2196F3);
        Bitmap picked = shot(e);
        assertEquals(0xFFF44336, color(e.viewEt1Container));
        assertEquals(0xFF2196F3, color(e.viewShape));
        assertEquals(0xFF2196F3, picked.getPixel(270, 305));
        // the first text turns from gold to red where it stands
        assertArrayEquals(bounds(loaded, GOLD), bounds(picked, p -> Color.red(p) > 200 && Color.green(p) < 120 && Color.blue(p) < 120));
    }

    @Test
    public void fontStripOpensProOrAsksThenReopensWithTheFont() {
        MainActivity e = open(h -> h.textRecycler, 0);
        RecyclerView strip = e.fontRecycler;
        // Four fonts are offered; the test takes index 0 as free and index 2 as marked pro.
        assertEquals(4, strip.getAdapter().getItemCount());
        View free = HomeFlowTest.card(strip, 0);
        View pro = HomeFlowTest.card(strip, 2);
        assertEquals(View.GONE, free.findViewById(R.id.tv_pro).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.tv_pro).getVisibility());

        // With no payment recorded, a pro font starts the purchase screen and asks nothing.
        pro.performClick();
        assertEquals(Pro_Activity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());

        free.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and leaves AppConstants.fontChosen false, so
        // nothing is applied.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertFalse(AppConstants.fontChosen);

        // Confirming finishes this editor and starts a new one for the same template,
        // title_1.json, whose drawable then maps the font family Roboto-ThinItalic to the chosen
        // typeface.
        free.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(e.isFinishing());
        MainActivity again = AppFlow.next(e, MainActivity.class);
        assertEquals("title_1.json", again.effectName);
        LottieDrawable drawable = (LottieDrawable) again.animationView.getDrawable();
        assertNotNull(AppConstants.typeface);
        assertEquals(AppConstants.typeface, drawable.getTypeface("Roboto-ThinItalic", "Regular"));
    }

    @Test
    public void barsScaleAndMoveTheTextAndDarkenTheBackground() {
        MainActivity e = open(h -> h.textRecycler, 0);
        // Scale 50, X 540, Y 930, Opacity 200 of the template
        assertEquals(50, e.scaleSeekBar.getProgress());
        assertEquals(200, e.scaleSeekBar.getMax());
        int dpi = e.getResources().getDisplayMetrics().densityDpi;
        // The position bars hold the preset scaled by densityDpi / 420, so at 420 dpi they read
        // exactly 540 and 930, while at 160 dpi X reads (int) (160 / 420f * 540) = 205.
        assertEquals((int) (dpi / 420f * 540), e.positionXSeekBar.getProgress());
        assertEquals((int) (dpi / 420f * 930), e.positionYSeekBar.getProgress());
        // the first text's gold pixels show whole, clear of the frame's edges
        int[] gold = bounds(shot(e), GOLD);
        assertTrue(gold[0] > 0 && gold[1] > 0 && gold[2] < 539 && gold[3] < 959 && gold[2] - gold[0] > 60);
        assertEquals(200, e.opacitySeekBar.getProgress());
        // Opacity works on 0 to 255: 200 gives an alpha of about 0.78, and 51 later gives 0.2.
        assertEquals(200 / 255f, e.darkenLayer.getAlpha(), 0.01f);

        // The text is moved first and then drawn at scale 0, so that shot shows the frame without
        // it; diffs against it then give the text's own box at each later scale.
        e.positionYSeekBar.setProgress(960);
        e.positionXSeekBar.setProgress(300);
        e.scaleSeekBar.setProgress(0);
        Bitmap none = shot(e);
        e.scaleSeekBar.setProgress(50);
        int[] half = diff(none, shot(e));
        e.scaleSeekBar.setProgress(100);
        int[] full = diff(none, shot(e));
        // Doubling the scale must widen the text by more than 1.6 times, which leaves room for
        // rounding and anti-aliasing.
        assertTrue((full[2] - full[0]) > 1.6 * (half[2] - half[0]));
        e.positionXSeekBar.setProgress(700);
        int[] moved = diff(none, shot(e));
        // Moving the X bar from 300 to 700 is expected to shift the text by 200 pixels in the
        // half-size shot, within 8, while its top stays put within 3.
        assertEquals(full[0] + 200, moved[0], 8);
        assertEquals(full[1], moved[1], 3);

        e.opacitySeekBar.setProgress(51);
        assertEquals(0.2f, e.darkenLayer.getAlpha(), 0.01f);
    }

    @Test
    public void movingOnlyTheYBarKeepsTheTextInTheFrame() {
        // title_3 has no preset position, so x was never set
        MainActivity e = open(h -> h.textRecycler, 2);
        // Only Y and scale are set; the check below passes only if the text is drawn at all, since
        // an empty diff gives right -1 below left 9999, and starts left of the frame's right edge.
        e.positionYSeekBar.setProgress(930);
        e.scaleSeekBar.setProgress(0);
        Bitmap none = shot(e);
        e.scaleSeekBar.setProgress(50);
        int[] text = diff(none, shot(e));
        assertTrue(text[0] < 540 && text[2] >= text[0]);
    }

    @Test
    public void playButtonPlaysAndPausesAndTheBarsFollow() {
        MainActivity e = open(h -> h.textRecycler, 0);
        assertFalse(e.animationView.isAnimating());
        e.playButton.performClick();
        assertTrue(e.animationView.isAnimating());
        e.playButton.performClick();
        assertFalse(e.animationView.isAnimating());
        // played again to the end, the play bar follows it
        e.playButton.performClick();
        // Three seconds of looper time let the played animation reach its end and stop, and the
        // play bar then reads above 90.
        idle(3000);
        assertFalse(e.animationView.isAnimating());
        assertTrue(e.playSeekBar.getProgress() > 90);
        // a drag on the play bar seeks the animation
        e.playSeekBar.setProgress(75);
        // setProgress reports fromUser false to the listener, so the listener is also called
        // directly with fromUser true, as a drag reports it, before the animation's progress is
        // checked.
        shadowOf(e.playSeekBar).getOnSeekBarChangeListener().onProgressChanged(e.playSeekBar, 75, true);
        assertEquals(0.75f, e.animationView.getProgress(), 0.02f);

        e.snowSwitch.setChecked(true);
        assertEquals(View.VISIBLE, e.snowfallView.getVisibility());
        e.snowSwitch.setChecked(false);
        assertEquals(View.GONE, e.snowfallView.getVisibility());

        // The text section starts collapsed at height 0; a tap expands it over looper time and
        // hides the background section, and a second tap collapses it back to 0.
        assertEquals(0, e.textExpandLayout.getHeight());
        e.textLayout.performClick();
        idle(1000);
        assertTrue(e.textExpandLayout.isExpanded());
        assertTrue(e.textExpandLayout.getHeight() > e.editText1.getHeight());
        assertEquals(View.GONE, e.bgSectionLayout.getVisibility());
        e.textLayout.performClick();
        idle(1000);
        assertFalse(e.textExpandLayout.isExpanded());
        assertEquals(0, e.textExpandLayout.getHeight());
    }

    /** A picture file of that size, one colour. */
    Uri picture(int w, int h, int color) throws Exception {
        // Writes a one-colour PNG at full quality into the temporary folder and returns its file
        // Uri for the crop screen to load.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Taps "change image", picks {@code picked} on the crop screen, crops, hands the result back. */
    static void changeImage(MainActivity e, Uri picked) {
        e.changeImageButton.performClick();
        // The change button starts the crop screen, which AppFlow.start creates from that intent
        // so its own views can be driven.
        Intent cropIntent = shadowOf(e).getNextStartedActivity();
        CropImageActivity crop = (CropImageActivity) AppFlow.start(cropIntent);
        // The crop screen must be asked for 200-pixel output, matching the recommended size the
        // editor shows.
        CropImageOptions options = cropIntent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(200, options.outputRequestWidth);
        // The crop screen opens a chooser for result; answering it with picked as data plays the
        // user's choice.
        Intent chooser = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The crop button reads DONE once a picture has been loaded.
        assertEquals("DONE", crop.cropButton.getText().toString());
        crop.cropButton.performClick();
        assertTrue(crop.isFinishing());
        // The crop screen's result code and intent are passed back to the editor by hand, as the
        // system does when an activity returns.
        shadowOf(e).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logoTemplateTakesACroppedPictureOfTheRecommendedSize() throws Exception {
        MainActivity e = open(h -> h.logoRecycler, 0);
        assertEquals("Recommended size : 200x200", e.sizeText.getText().toString());
        assertEquals(View.VISIBLE, e.changeImageButton.getVisibility());
        // A 600x300 red picture comes back as a 200x200 image_0 asset, so the crop forces the
        // recommended size whatever the source's shape.
        changeImage(e, picture(600, 300, Color.RED));
        HomeFlowTest.waitFor("composition", () -> e.animationView.getComposition() != null);
        Bitmap image = ((LottieDrawable) e.animationView.getDrawable()).getImageAsset("image_0");
        assertEquals(200, image.getWidth());
        assertEquals(200, image.getHeight());
        // This point falls inside the logo image in the 540x960 shot.
        int middle = shot(e).getPixel(270, 358);
        assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) < 16);
        // a second crop replaces the first; the template itself keeps its own image (amber)
        changeImage(e, picture(200, 200, Color.BLUE));
        HomeFlowTest.waitFor("composition", () -> e.animationView.getComposition() != null);
        middle = shot(e).getPixel(270, 358);
        assertTrue(Color.blue(middle) > 240 && Color.green(middle) < 16 && Color.red(middle) < 16);
        // A freshly opened copy of the same template still draws its own picture, so cropping
        // changed only this editor's composition.
        assertEquals(0xFFFFC107, shot(open(h -> h.logoRecycler, 0)).getPixel(270, 358));
    }

    @Test
    public void aPictureThatCannotBeReadFailsTheCrop() throws Exception {
        MainActivity e = open(h -> h.logoRecycler, 0);
        // An empty text file cannot be decoded as a picture, so the crop screen reports the
        // failure with a toast.
        File notPicture = tmp.newFile("notes.txt");
        changeImage(e, Uri.fromFile(notPicture));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed: "));
    }

    @Test
    public void textTemplatesHideTheImageChangeAndIntrosTheTextTools() {
        MainActivity title = open(h -> h.textRecycler, 0);
        assertEquals(View.GONE, title.changeImageButton.getVisibility());
        assertEquals(View.GONE, title.sizeText.getVisibility());
        assertEquals(View.VISIBLE, title.textCustomizeLayout.getVisibility());
        // Position 0 of the effects grid is an intro template, for which the text and shape tools
        // are hidden.
        MainActivity intro = open(h -> h.effectsRecycler, 0);
        assertEquals(View.GONE, intro.textCustomizeLayout.getVisibility());
        assertEquals(View.GONE, intro.textParentLayout.getVisibility());
        assertEquals(View.GONE, intro.shapeColorLayout.getVisibility());
    }

    @Test
    public void watermarkAndBannerShowForFreeUsersAndOpenPro() {
        MainActivity e = open(h -> h.textRecycler, 0);
        // With no payment recorded, the watermark button shows and the banner ad loads; both the
        // watermark and its layout lead to the purchase screen.
        assertEquals(View.VISIBLE, e.signatureButton.getVisibility());
        HomeFlowTest.waitFor("banner", () -> e.adView.getVisibility() == View.VISIBLE);
        e.signatureLayout.performClick();
        assertEquals(Pro_Activity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        e.signatureButton.performClick();
        assertEquals(Pro_Activity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void proUsersSeeNoWatermarkNorBannerAndMayPickProFonts() {
        // A recorded payment for typo_1pack makes the editor treat the user as pro from the start.
        BillingClient.recordPayment("typo_1pack");
        MainActivity e = open(h -> h.textRecycler, 0);
        assertEquals(View.GONE, e.signatureLayout.getVisibility());
        assertEquals(View.GONE, e.signatureButton.getVisibility());
        assertEquals(View.GONE, e.adView.getVisibility());
        View pro = HomeFlowTest.card(e.fontRecycler, 2);
        assertEquals(View.GONE, pro.findViewById(R.id.tv_pro).getVisibility());
        // For a pro user the pro font asks for confirmation like a free one instead of starting
        // the purchase screen.
        pro.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
