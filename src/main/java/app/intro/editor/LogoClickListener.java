/*
 * Adds nothing of its own: it goes through the logo constructor, so is_intro is sent as "false"
 * and is_logo as "true".
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Opens the editor for the tapped logo card, as a logo.
 */
public class LogoClickListener extends EffectClickListener {

    public LogoClickListener(Effects_list.LogoAdapter adapter, Effects_list.LogoAdapter.LogoHolder holder) {
        super(adapter, holder);
    }
}
