/*
 * Adds no behaviour to EffectFontDelegate; it only binds it to the see-all EffectAdapter.
 */
package app.editor;

import com.selvolor.typomate.SeeAll_list;

import app.intro.editor.EffectFontDelegate;

/**
 * Fonts of the see-all cards' animations.
 */
public class FontAssetCallback extends EffectFontDelegate {

    public FontAssetCallback(SeeAll_list.EffectAdapter adapter) {
        super(adapter);
    }
}
