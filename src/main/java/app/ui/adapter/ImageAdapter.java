/*
 * Shows images from a list of string maps. Each row loads the map's webformatURL with Glide. A tap
 * passes the same URL to the ImageSelectListener through ImageClickListener, which reads the
 * shared list at tap time.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.typomate.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public Context context;
    public ArrayList<HashMap<String, String>> items;
    public ImageSelectListener listener;

    public interface ImageSelectListener {
        void onImageSelected(String url);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv_gif);
            TextView proText = itemView.findViewById(R.id.tv_pro);
        }
    }

    public ImageAdapter(ArrayList<HashMap<String, String>> items, Context context, ImageSelectListener listener) {
        super();
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d("arrdearablesi", this.items.size() + "");
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        try {
            String url = this.items.get(position).get("webformatURL");
            Log.d("pixyy", url + "");
            Glide.with(this.context).load(url).into(holder.imageView);
            // A new listener is set on each bind, replacing the one a recycled holder carried. It
            // looks up the position at tap time, not this one.
            holder.imageView.setOnClickListener(new ImageClickListener(this, holder));
        } catch (Exception e) {
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.imgbg_adapter, parent, false));
    }
}
