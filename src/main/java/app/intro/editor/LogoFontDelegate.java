/*
 * Same fonts-folder path mapping as EffectFontDelegate, typed for the logo adapter.
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Fonts of the logo cards' animations.
 */
public class LogoFontDelegate extends EffectFontDelegate {

    public LogoFontDelegate(Effects_list.LogoAdapter adapter) {
        super(adapter);
    }
}
