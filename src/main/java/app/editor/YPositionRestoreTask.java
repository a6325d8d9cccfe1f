/*
 * Sets the editor's Y position seek bar: its range is twice the design width and its progress is
 * the stored yPosition converted from dp to pixels.
 */
package app.editor;

import com.selvolor.typomate.MainActivity;

/**
 * Sizes the Y position bar from the design width. yPosition must be a decimal integer string.
 */
public class YPositionRestoreTask implements Runnable
{

    public final MainActivity activity;
    public YPositionRestoreTask(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override public void run()
    {
        // The cast drops the fraction before doubling, so 360.9 gives 720.
        activity.positionYSeekBar.setMax((int) MainActivity.getDesignWidth(activity) * 2);
        // A non-decimal yPosition makes parseInt throw after the maximum has already been set.
        activity.positionYSeekBar.setProgress((int) activity.dpToPixels(Integer.parseInt(activity.yPosition)));
    }
}
