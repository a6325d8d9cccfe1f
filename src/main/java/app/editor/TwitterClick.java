/*
 * Configures the inherited share click with a second fixed package name and label; it adds no
 * behaviour of its own.
 */
package app.editor;

import com.selvolor.typomate.ShareActivity;

/**
 * Shares the exported video to the Twitter app.
 */
public class TwitterClick extends AppShareClick {

    public TwitterClick(ShareActivity activity) {
        super(activity, "com.twitter.android", "Twitter");
    }
}
