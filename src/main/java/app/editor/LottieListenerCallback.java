/*
 * Thin subclass that passes a see-all adapter and one of its card holders on to
 * EffectCompositionListener and adds no behaviour of its own.
 */
package app.editor;

import com.selvolor.typomate.SeeAll_list;

import app.intro.editor.EffectCompositionListener;

/**
 * Fits a loaded see-all animation into its card.
 */
public class LottieListenerCallback extends EffectCompositionListener {

    public LottieListenerCallback(SeeAll_list.EffectAdapter adapter, SeeAll_list.EffectAdapter.EffectHolder holder) {
        super(adapter, holder);
    }
}
