/*
 * Runnable that puts MainActivity's saved scale back on the scale bar; the scale string must parse
 * as a decimal integer, or run throws NumberFormatException.
 */
package app.editor;

import com.selvolor.typomate.MainActivity;

/**
 * Restores the scale bar. The progress is set both before and after the max changes.
 */
public class ScaleRestoreTask implements Runnable {
    public final MainActivity activity;

    public ScaleRestoreTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.scaleSeekBar.setProgress(Integer.parseInt(activity.scale));
        // The range becomes 0 to 200, so the second setProgress keeps any saved value up to 200,
        // e.g. 150, and clamps anything above it.
        activity.scaleSeekBar.setMax(200);
        // SeekBar clamps progress to the current max, so this repeat keeps values the old max
        // would cut.
        activity.scaleSeekBar.setProgress(Integer.parseInt(activity.scale));

    }
}
