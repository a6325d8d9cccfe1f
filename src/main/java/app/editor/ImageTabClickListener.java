/*
 * Switches the background picker to its image tab. It clears video mode, highlights only the image
 * tab and searches images for the current search tag. It then shows the image list and tag chips
 * and hides the video and texture lists.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;
import com.plumillonforge.android.chipview.ChipView;

public class ImageTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView videoTab;
    public final TextView textureTab;
    public final TextView imageTab;
    public final ChipView chipView;

    public ImageTabClickListener(MainActivity mainActivity,
                                 TextView videoText,
                                 TextView textureText,
                                 TextView imageText,
                                 ChipView chips) {
        activity = mainActivity;
        videoTab = videoText;
        textureTab = textureText;
        imageTab = imageText;
        chipView = chips;
    }

    @Override public void onClick(View v) {
        // With isVideoMode set to false, VideoPickClickListener opens the image cropper instead of
        // the video gallery.
        activity.isVideoMode = false;
        // Clearing the backgrounds of the other two tabs first leaves button_gradient on the image
        // tab alone.
        videoTab.setBackground(null);
        textureTab.setBackground(null);
        imageTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gradient));
        activity.searchImages("1", activity.searchTag);
        activity.imageRecycler.setVisibility(View.VISIBLE);
        activity.videoRecycler.setVisibility(View.GONE);
        activity.textureRecycler.setVisibility(View.GONE);
        chipView.setVisibility(View.VISIBLE);
    }
}
