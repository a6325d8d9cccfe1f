/*
 * Adds nothing to EffectCompositionListener; only the constructor's parameter types narrow it to
 * the social adapter and holder.
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Fits a loaded social animation into its card.
 */
public class SocialCompositionListener extends EffectCompositionListener {

    public SocialCompositionListener(Effects_list.SocialAdapter adapter, Effects_list.SocialAdapter.SocialHolder holder) {
        super(adapter, holder);
    }
}
