package app.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoadTarget extends SimpleTarget<Bitmap> {
    public final RelativeLayout container;
    public final ImageView imageView;

    public ImageLoadTarget(TemplatePagerAdapter adapter, RelativeLayout container, ImageView imageView) {
        super();
        this.container = container;
        this.imageView = imageView;
    }

    /**
     * The container is hidden (GONE) before the bitmap is shown; the loaded resource must be a
     * Bitmap or the cast throws.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.container.setVisibility(8);
        this.imageView.setImageBitmap(bitmap);
    }
}
