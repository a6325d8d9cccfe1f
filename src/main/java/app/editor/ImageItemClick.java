package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

import java.io.IOException;

public class ImageItemClick implements View.OnClickListener {

    public final MainActivity.TextureAdapter parent;
    public final MainActivity.TextureAdapter.TextureViewHolder item;

    public ImageItemClick(MainActivity.TextureAdapter textureAdapter, MainActivity.TextureAdapter.TextureViewHolder myViewHolder) {
        this.parent = textureAdapter;
        this.item = myViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The "" prefix turns a null img_path into the string "null" instead of throwing here.
        String path = "" + parent.items.get(item.getAdapterPosition()).get("img_path");
        parent.activity.bgDialog.dismiss();

        // The still image replaces the animated background; views swap before loading, so a failed
        // load leaves the image view shown but unchanged.
        parent.activity.bgAnimationView.setVisibility(View.GONE);
        parent.activity.mainImageView.setVisibility(View.VISIBLE);

        try {
            parent.activity.mainImageView.setImageBitmap(parent.activity.loadAssetBitmap(path));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
