/*
 * Lottie font delegate backed by the one typeface held in AppConstants. Its constructor takes the
 * activity but stores nothing.
 */
package app.editor;

import android.graphics.Typeface;

import com.airbnb.lottie.FontAssetDelegate;
import com.selvolor.typomate.MainActivity;

import app.ui.AppConstants;

public class FontProvider extends FontAssetDelegate {


    public FontProvider(MainActivity activity) {

    }

    @Override
    public Typeface fetchFont(String fontFamily) {
        //every font family gets the shared custom typeface
        return AppConstants.typeface;


    }
}
