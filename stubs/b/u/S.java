/*
 * Stand-in for the rating prompt library's preferences helper, a library that is not served here.
 * Written from its callers (Effects_list and the prompt's listeners).
 */
package b.u;

import android.content.SharedPreferences;

/** The preferences the rating prompt counts in; the caller sets j first. */
public class S {
    public static SharedPreferences j;

    public static SharedPreferences d() {
        return j;
    }

    public static void b(String key, int value) {
        j.edit().putInt(key, value).apply();
    }

    public static void b(String key, boolean value) {
        j.edit().putBoolean(key, value).apply();
    }
}
