/*
 * Same fonts-folder path mapping as EffectFontDelegate, typed for the text adapter.
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Fonts of the title cards' animations.
 */
public class TextFontDelegate extends EffectFontDelegate {

    public TextFontDelegate(Effects_list.TextAdapter adapter) {
        super(adapter);
    }
}
