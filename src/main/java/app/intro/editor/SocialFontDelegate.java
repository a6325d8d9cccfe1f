/*
 * Same fonts-folder path mapping as EffectFontDelegate, typed for the social adapter.
 */
package app.intro.editor;

import com.selvolor.typomate.Effects_list;

/**
 * Fonts of the social cards' animations.
 */
public class SocialFontDelegate extends EffectFontDelegate {

    public SocialFontDelegate(Effects_list.SocialAdapter adapter) {
        super(adapter);
    }
}
