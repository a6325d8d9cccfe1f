/*
 * Tab handler that switches the background picker to the texture list. It loads the space_images
 * list, moves the highlight from the image and video labels to the texture label, and leaves only
 * textureRecycler visible. The chip view and the three labels are passed in by the caller rather
 * than looked up here.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;
import com.plumillonforge.android.chipview.ChipView;

public class TextureTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Supplied by the creator, so this listener changes exactly the views it was wired with.
     */
    public final ChipView chipView;
    public final TextView imageTab;
    public final TextView videoTab;
    public final TextView textureTab;

    public TextureTabClickListener(MainActivity mainActivity,
                                   ChipView chips,
                                   TextView imageText,
                                   TextView videoText,
                                   TextView textureText) {
        activity = mainActivity;
        chipView = chips;
        imageTab = imageText;
        videoTab = videoText;
        textureTab = textureText;
    }

    /**
     * Shows the "space_images" list, which takes no tag, so the chips are hidden. isVideoMode is
     * left unchanged, so chip taps keep their last mode.
     */
    @Override public void onClick(View v) {
        chipView.setVisibility(View.GONE);
        // The list is loaded with the application context before any of the tab visuals change.
        activity.loadTextureList(activity.getApplicationContext(), "space_images");
        imageTab.setBackground(null);
        videoTab.setBackground(null);
        // Highlights the third label and clears the other two, as the other tabs do.
        textureTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gradient));
        // Only one of the three recyclers stays visible; the hidden lists keep their contents,
        // because visibility changes do not clear adapters.
        activity.imageRecycler.setVisibility(View.GONE);
        activity.videoRecycler.setVisibility(View.GONE);
        activity.textureRecycler.setVisibility(View.VISIBLE);
    }
}
