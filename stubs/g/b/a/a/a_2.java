/*
 * Stand-in for the rating prompt library's preference keys, a library that is not served here.
 * Written from its callers (Effects_list).
 */
package g.b.a.a;

/** Keys of the rating prompt's preferences. */
public class a_2 {
    /** True once the launch count has been set up. */
    public static final String a = "rate_initialized";
    /** Counted openings of the home screen. */
    public static final String b = "rate_launch_count";
    /** True once the user chose "never": no more counting and no prompt. */
    public static final String c = "rate_disabled";
}
