/*
 * Lists background videos from a list of string maps. Each row shows a thumbnail whose address is
 * built from picture_id. A tap on the card passes the row's three URLs, three sizes and picture id
 * to the VideoSelectListener through VideoClickListener, which reads the shared list at tap time.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.typomate.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public interface VideoSelectListener {
        void onVideoSelected(String smallUrl, String largeUrl, String mediumUrl, String largeSize, String smallSize, String mediumSize, String pictureId);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView thumbnailView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.thumbnailView = itemView.findViewById(R.id.vv_video);
            this.cardView = itemView.findViewById(R.id.cv_card);
            TextView frameText = itemView.findViewById(R.id.tv_frame);
        }
    }

    public Context context;
    public ArrayList<HashMap<String, String>> items;
    public VideoSelectListener listener;
    public String TAG = "VideoAdapter";

    public VideoAdapter(ArrayList<HashMap<String, String>> items, Context context, VideoSelectListener listener) {
        super();
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d("ARRAY_VIDEOS", this.items.size() + "");
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // video_url_small is only logged here; the row displays nothing but the thumbnail.
        String smallUrl = this.items.get(position).get("video_url_small");
        String pictureId = this.items.get(position).get("picture_id");
        Log.d("video_url_small_Adapter", smallUrl + "");
        // picture_id goes between a fixed address prefix and a fixed 640x360 suffix. A missing id
        // puts the text null into the address.
        String thumbnailUrl = "https://i.vimeocdn.com/video/" + pictureId + "_640x360.jpg";
        Glide.with(this.context).load(thumbnailUrl).into(holder.thumbnailView);
        // Set on each bind, replacing the listener a recycled holder carried.
        holder.cardView.setOnClickListener(new VideoClickListener(this, holder));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is always 0 here, since getItemViewType is not overridden.
        Log.d(this.TAG, "Rv_Child_Active.." + viewType);
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_adapter, parent, false));
    }
}
