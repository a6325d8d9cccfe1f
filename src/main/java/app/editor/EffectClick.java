/*
 * Adds nothing to EffectClickListener; it only adapts the constructor so that the see-all adapter
 * and holder types can be passed.
 */
package app.editor;

import com.selvolor.typomate.SeeAll_list;

import app.intro.editor.EffectClickListener;

/**
 * Opens the editor for the tapped see-all card.
 */
public class EffectClick extends EffectClickListener {

    public EffectClick(SeeAll_list.EffectAdapter adapter, SeeAll_list.EffectAdapter.EffectHolder holder) {
        super(adapter, holder);
    }
}
