/*
 * Reports a tapped video row to the adapter's listener with all seven of its fields.
 */
package app.ui.adapter;

import android.view.View;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;

    public VideoClickListener(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Each lookup reads the holder's current position, so the values come from the row as it
        // is now.
        String smallUrl = this.adapter.items.get(this.holder.getAdapterPosition()).get("video_url_small");
        String largeUrl = this.adapter.items.get(this.holder.getAdapterPosition()).get("video_url_large");
        String mediumUrl = this.adapter.items.get(this.holder.getAdapterPosition()).get("video_url_medium");
        String largeSize = this.adapter.items.get(this.holder.getAdapterPosition()).get("size_large");
        String smallSize = this.adapter.items.get(this.holder.getAdapterPosition()).get("size_small");
        String mediumSize = this.adapter.items.get(this.holder.getAdapterPosition()).get("size_medium");
        String pictureId = this.adapter.items.get(this.holder.getAdapterPosition()).get("picture_id");
        // Argument order follows VideoSelectListener: small, large and medium URLs, then large,
        // small and medium sizes, then the id. Swapping two strings still compiles but mixes the
        // values up.
        this.adapter.listener.onVideoSelected(smallUrl, largeUrl, mediumUrl, largeSize, smallSize, mediumSize, pictureId);
    }
}
