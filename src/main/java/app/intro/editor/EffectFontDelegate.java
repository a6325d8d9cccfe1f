/*
 * Maps a composition's font family to a TTF asset path under fonts, so the result depends on the
 * family name alone.
 */
package app.intro.editor;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.FontAssetDelegate;

/**
 * Font delegate of the template cards: a composition's font family is the font file of that name
 * in the assets' fonts folder.
 */
public class EffectFontDelegate extends FontAssetDelegate {

    public EffectFontDelegate(RecyclerView.Adapter<?> adapter) {
    }

    @Override
    public String getFontPath(String fontFamily) {
        // For a family "Roboto" this gives "fonts/Roboto.ttf".
        return "fonts/" + fontFamily + ".ttf";
    }
}
