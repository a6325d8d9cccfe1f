/*
 * Stand-in for the rating prompt library's preferences helper, a library that is not served here.
 * Written from its callers (Effects_list and the prompt's listeners).
 */
package b.u;

import android.content.SharedPreferences;

/** The preferences the rating prompt counts in; the caller sets preferences first. */
public class PreferencesHelper {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
