package app.editor;

import android.view.View;
import android.widget.TextView;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;
import com.plumillonforge.android.chipview.ChipView;

public class SpaceImagesTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ChipView chipView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;

    public SpaceImagesTabClickListener(MainActivity mainActivity,
                                       ChipView chip_view,
                                       TextView textViewII,
                                       TextView textViewIII,
                                       TextView textViewIV) {
        activity = mainActivity;
        chipView = chip_view;
        textView1 = textViewII;
        textView2 = textViewIII;
        textView3 = textViewIV;
    }

    /**
     * Shows the "space_images" list, which takes no tag, so the chips are hidden. isVideoMode is
     * left unchanged, so chip taps keep their last mode.
     */
    @Override public void onClick(View v) {
        chipView.setVisibility(View.GONE);
        activity.loadTextureList(activity.getApplicationContext(), "space_images");
        textView1.setBackground(null);
        textView2.setBackground(null);
        // Highlights the third label and clears the other two, as the other tabs do.
        textView3.setBackground(activity.getResources().getDrawable(R.drawable.button_gradient));
        activity.imageRecycler.setVisibility(View.GONE);
        activity.videoRecycler.setVisibility(View.GONE);
        activity.textureRecycler.setVisibility(View.VISIBLE);
    }
}
