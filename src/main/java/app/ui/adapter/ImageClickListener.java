/*
 * Click handler for one ImageAdapter row. It reports that row's webformatURL to the adapter's
 * listener.
 */
package app.ui.adapter;

import android.view.View;

public class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives the holder's current position, so the URL matches the row even
        // after items shift.
        String url = this.adapter.items.get(this.holder.getAdapterPosition()).get("webformatURL");
        this.adapter.listener.onImageSelected(url);
    }
}
