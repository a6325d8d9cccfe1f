/*
 * Calligraphy font mapper that returns every font path unchanged; the Appcontroller argument is
 * ignored.
 */
package app.ui;

import com.selvolor.typomate.Support.Appcontroller;

import io.github.inflationx.calligraphy3.FontMapper;

public class NoOpFontMapper implements FontMapper {
    public NoOpFontMapper(Appcontroller appcontroller) {
    }

    @Override
    public String map(String s) {
        return s;
    }
}
