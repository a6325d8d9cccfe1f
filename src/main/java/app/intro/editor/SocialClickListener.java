/*
 * Adds nothing of its own: through the social constructor both is_intro and is_logo go out as
 * "false".
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Opens the editor for the tapped social card.
 */
public class SocialClickListener extends EffectClickListener {

    public SocialClickListener(Effects_list.SocialAdapter adapter, Effects_list.SocialAdapter.SocialHolder holder) {
        super(adapter, holder);
    }
}
