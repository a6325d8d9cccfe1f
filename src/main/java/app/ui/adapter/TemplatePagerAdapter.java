/*
 * Feeds a ViewPager with one page per template map. Each page loads thumb_img as a bitmap through
 * ImageLoadTarget and opens the template through TemplateClickListener. The page view is itself
 * the key object, so isViewFromObject compares views and destroyItem removes that view. The click
 * listener reads proPrefs to decide access to pro templates.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.selvolor.typomate.R;

import app.ui.ProPrefs;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplatePagerAdapter extends PagerAdapter {
    public ArrayList<HashMap<String, String>> items;
    public LayoutInflater inflater;
    public ProPrefs proPrefs;

    public TemplatePagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        super();
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.proPrefs = new ProPrefs(context);
    }

    @Override
    public int getCount() {
        // The size is read on each call. After the list changes, notifyDataSetChanged is needed
        // before the pager sees it.
        return this.items.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("position", "" + position);
        View view = (View)object;
        container.removeView(view);
    }

    /**
     * A page shows the entry's thumb_img, with its loading view until the image is in, and opens
     * the entry when tapped.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added below, so the returned key is the page view
        // itself.
        View page = this.inflater.inflate(R.layout.template_pager_item, container, false);
        RelativeLayout loadingLayout = page.findViewById(R.id.rl_loading);
        ImageView thumbView = page.findViewById(R.id.iv_thumb);
        // Glide is tied to the container's context, so the load follows that context's lifecycle.
        Glide.with(container.getContext()).asBitmap().load(this.items.get(position).get("thumb_img"))
                .into(new ImageLoadTarget(this, loadingLayout, thumbView));
        page.setOnClickListener(new TemplateClickListener(this, position, container));
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * No state is saved or restored, so a recreated pager starts fresh from items.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
