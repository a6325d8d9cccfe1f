/*
 * Runnable that restores the horizontal position bar: it sets the range first and then the saved
 * position converted from dp to pixels, so the value is checked against the new max.
 */
package app.editor;

import com.selvolor.typomate.MainActivity;

/**
 * Sizes the X position bar from the design height. xPosition must be a decimal integer string.
 */
public class XPositionRestoreTask implements Runnable {
    public final MainActivity activity;

    public XPositionRestoreTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The cast applies before doubling, so 540.7 gives 540 * 2 = 1080.
        activity.positionXSeekBar.setMax((int) MainActivity.getDesignHeight(activity) * 2);
        // The parsed value is in dp; dpToPixels scales it by the device density, and the cast then
        // truncates the result to whole pixels.
        activity.positionXSeekBar.setProgress((int) activity.dpToPixels(Integer.parseInt(activity.xPosition)));
    }
}
