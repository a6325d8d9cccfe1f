/*
 * Adds nothing of its own: the text constructor sends both is_intro and is_logo as "false", like
 * social cards.
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Opens the editor for the tapped title card.
 */
public class TextClickListener extends EffectClickListener {

    public TextClickListener(Effects_list.TextAdapter adapter, Effects_list.TextAdapter.TextHolder holder) {
        super(adapter, holder);
    }
}
