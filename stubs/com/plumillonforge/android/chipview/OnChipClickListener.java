// Stand-in for the ChipView library's OnChipClickListener (com.plumillonforge.android.chipview),
// which is not served. Written from this app's callers.
package com.plumillonforge.android.chipview;

/**
 * Told which chip of a ChipView was tapped.
 */
public interface OnChipClickListener {

    void onChipClick(Chip chip);
}
