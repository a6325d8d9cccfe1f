package app.editor;

import android.view.View;
import android.widget.TextView;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.R;
import com.plumillonforge.android.chipview.ChipView;

public class ImageTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final ChipView chipView;

    public ImageTabClickListener(MainActivity mainActivity,
                                 TextView textViewII,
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
     * Leaving video mode makes chip taps search images. Then page 1 for the current tag is fetched
     * and only the image list is shown.
     */
    @Override public void onClick(View v) {
        activity.isVideoMode = false;
        textView1.setBackground(null);
        textView2.setBackground(null);
        // Only the third label keeps the gradient.
        textView3.setBackground(activity.getResources().getDrawable(R.drawable.button_gradient));
        activity.searchImages("1", activity.searchTag);
        activity.imageRecycler.setVisibility(View.VISIBLE);
        activity.videoRecycler.setVisibility(View.GONE);
        activity.textureRecycler.setVisibility(View.GONE);
        chipView.setVisibility(View.VISIBLE);
    }
}
