/*
 * Switches the background picker to its video tab. It turns on video mode, searches videos for the
 * current search tag and highlights only the video tab. It then shows the video list and tag chips
 * and hides the image and texture lists.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;
import com.plumillonforge.android.chipview.ChipView;

/**
 * To select bg type
 */
 public class VideoTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView imageTab;
    public final TextView textureTab;
    public final TextView videoTab;
    public final ChipView chipView;

    public VideoTabClickListener(MainActivity mainActivity, TextView imageText,
                          TextView textureText,
                          TextView videoText,
                          ChipView chips) {
        activity = mainActivity;
        imageTab = imageText;
        textureTab = textureText;
        videoTab = videoText;
        chipView = chips;
    }

    @Override public void onClick(View v) {
        // With isVideoMode set to true, VideoPickClickListener opens the system video gallery
        // instead of the cropper.
        activity.isVideoMode = true;
        // Unlike the image tab, this tab issues its search before changing the highlight and
        // lists. It passes the same fixed "1" argument and the current searchTag.
        activity.searchVideos("1", activity.searchTag);
        imageTab.setBackground(null);
        textureTab.setBackground(null);
        videoTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gradient));
        activity.imageRecycler.setVisibility(View.GONE);
        activity.videoRecycler.setVisibility(View.VISIBLE);
        activity.textureRecycler.setVisibility(View.GONE);
        chipView.setVisibility(View.VISIBLE);
    }
}
