package app.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ProPrefs;
import pager.BasePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplatePagerAdapter extends BasePagerAdapter {
    public ArrayList<HashMap<String, String>> items;
    public LayoutInflater inflater;
    public ProPrefs helper;

    public TemplatePagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        super();
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.helper = new ProPrefs(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Pager state is neither saved nor restored: saveState returns null and this ignores its
     * input.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * The object handed in must be the page View itself, as both this cast and isViewFromObject
     * assume.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("position", "" + position);
        View view = (View)object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
