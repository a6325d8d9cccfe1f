/*
 * Stand-in for the rating prompt library's preference keys, a library that is not served here.
 * Written from its callers (Effects_list).
 */
package g.b.a.a;

/** Keys of the rating prompt's preferences. */
public class PreferenceKeys {
    /** True once the launch count has been set up. */
    public static final String INITIALIZED = "rate_initialized";
    /** Counted openings of the home screen. */
    public static final String LAUNCH_COUNT = "rate_launch_count";
    /** True once the user chose "never": no more counting and no prompt. */
    public static final String DISABLED = "rate_disabled";
}
