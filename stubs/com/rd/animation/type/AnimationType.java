/*
 * Stand-in for PageIndicatorView's animation types (com.rd.animation.type), a library that is not
 * served here. Written from its callers: only the type the app asks for.
 */
package com.rd.animation.type;

/** How the selected dot moves between pages. */
public enum AnimationType {
    /** The selected dot is drawn as a thin bar stretched across its place. */
    THIN_WORM
}
