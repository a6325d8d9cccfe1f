/*
 * Configures the inherited share click with one fixed target package name and a display label; all
 * behaviour comes from AppShareClick.
 */
package app.editor;

import com.selvolor.typomate.ShareActivity;

/**
 * Shares the exported video to the Instagram app.
 */
public class InstagramClick extends AppShareClick {

    public InstagramClick(ShareActivity activity) {
        super(activity, "com.instagram.android", "Instagram");
    }
}
