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
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final ChipView chipView;

    /**
     * The third label is the one highlighted as the selected tab.
     */
    public VideoTabClickListener(MainActivity mainActivity, TextView textViewII,
                          TextView textViewIII,
                          TextView textViewIV,
                          ChipView chip_view) {
        activity = mainActivity;
        textView1 = textViewII;
        textView2 = textViewIII;
        textView3 = textViewIV;
        chipView = chip_view;
    }

    /**
     * Switches to video mode and fetches page 1 for the current tag. Only the video list stays
     * visible, with the chips shown.
     */
    @Override public void onClick(View v) {
        activity.isVideoMode = true;
        activity.searchVideos("1", activity.searchTag);
        textView1.setBackground(null);
        textView2.setBackground(null);
        // Only the third label gets the gradient. The other two are cleared.
        textView3.setBackground(activity.getResources().getDrawable(R.drawable.button_gradient));
        activity.imageRecycler.setVisibility(View.GONE);
        activity.videoRecycler.setVisibility(View.VISIBLE);
        activity.textureRecycler.setVisibility(View.GONE);
        chipView.setVisibility(View.VISIBLE);
    }
}
