/*
 * Holds app-wide mutable state in static fields that any importing code reads and writes: the
 * selected song's path and name, and the selected typeface with its index and a flag for whether
 * one was chosen.
 */
package app.ui;

import android.graphics.Typeface;

public class AppConstants {

    /**
     * Empty strings rather than null, so reads before a song is picked can use string methods
     * without a null check.
     */
    public static String songPath = "";
    public static String songName = "";
    public static boolean fontChosen = false;
    public static Typeface typeface;

    /**
     * Starts at the first index.
     */
    public static int fontIndex = 0;

    static {
        // The quote list is built here but not kept
        String[] quotes = {
                "Only I can change my life. No one can do it for me.",
                "Life is 10% what happens to you and 90% how you react to it.",
                "Change your life today. Don't gamble on the future, act now, without delay.",
                "Be your dream, now or never",
                "The healthy equals beautiful",
                "To live is to fight",
                "The healthy equals beautiful",
                "You may delay, but time will not",
                "Lost time is never found again",
                "Work hard. Dream big.",
                "Enjoy life! This is not a rehearsal."
        };
    }



}
