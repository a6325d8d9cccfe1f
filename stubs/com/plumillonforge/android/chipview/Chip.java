// Stand-in for the ChipView library's Chip (com.plumillonforge.android.chipview), which is not
// served. Written from this app's callers.
package com.plumillonforge.android.chipview;

/**
 * One entry of a ChipView; its text is what the chip shows.
 */
public interface Chip {

    String getText();
}
