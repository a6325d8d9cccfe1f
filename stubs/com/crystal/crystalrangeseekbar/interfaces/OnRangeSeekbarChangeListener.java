// Stand-in for CrystalRangeSeekbar's listener (com.crystal:crystalrangeseekbar), which is not served here.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the selected range whenever a thumb moves.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
