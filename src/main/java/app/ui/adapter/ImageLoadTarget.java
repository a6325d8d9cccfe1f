/*
 * Glide bitmap target for one template page, linking the loaded thumbnail to that page's loading
 * view and image view.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Only onResourceReady is overridden, so on a failed load the loading layout stays visible.
 * SimpleTarget with no size asks Glide for the original size.
 */
public class ImageLoadTarget extends SimpleTarget<Bitmap> {
    public final RelativeLayout loadingLayout;
    public final ImageView imageView;

    public ImageLoadTarget(TemplatePagerAdapter adapter, RelativeLayout loadingLayout, ImageView imageView) {
        super();
        this.loadingLayout = loadingLayout;
        this.imageView = imageView;
    }

    /**
     * The loading layout is hidden (GONE) before the bitmap is shown.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.loadingLayout.setVisibility(View.GONE);
        this.imageView.setImageBitmap(resource);
    }
}
