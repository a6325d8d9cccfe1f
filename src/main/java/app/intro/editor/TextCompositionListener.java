/*
 * Adds nothing to EffectCompositionListener beyond taking the text adapter and its holder type.
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Fits a loaded title animation into its card.
 */
public class TextCompositionListener extends EffectCompositionListener {

    public TextCompositionListener(Effects_list.TextAdapter adapter, Effects_list.TextAdapter.TextHolder holder) {
        super(adapter, holder);
    }
}
