/*
 * Adds nothing to EffectCompositionListener and only narrows the constructor to the logo adapter
 * and its holder type.
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Fits a loaded logo animation into its card.
 */
public class LogoCompositionListener extends EffectCompositionListener {

    public LogoCompositionListener(Effects_list.LogoAdapter adapter, Effects_list.LogoAdapter.LogoHolder holder) {
        super(adapter, holder);
    }
}
