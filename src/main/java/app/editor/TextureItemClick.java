/*
 * Click handler for a texture grid item. It reads the item's img_path entry, closes the background
 * dialog, swaps the animated background for the still image view and loads the asset bitmap into
 * that view.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.MainActivity;

import java.io.IOException;

public class TextureItemClick implements View.OnClickListener {

    public final MainActivity.TextureAdapter adapter;
    public final MainActivity.TextureAdapter.TextureViewHolder holder;

    public TextureItemClick(MainActivity.TextureAdapter textureAdapter, MainActivity.TextureAdapter.TextureViewHolder viewHolder) {
        this.adapter = textureAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The "" prefix turns a null img_path into the string "null" instead of throwing here.
        String path = "" + adapter.items.get(holder.getAdapterPosition()).get("img_path");
        // The dialog is closed before loading, so it is gone even if the load fails.
        adapter.activity.bgDialog.dismiss();

        // The still image replaces the animated background; views swap before loading, so a failed
        // load leaves the image view shown but unchanged.
        adapter.activity.bgAnimationView.setVisibility(View.GONE);
        adapter.activity.mainImageView.setVisibility(View.VISIBLE);

        try {
            // loadAssetBitmap can throw IOException, e.g. when no asset exists at that path; the
            // exception is only printed, and the image view keeps its old bitmap.
            adapter.activity.mainImageView.setImageBitmap(adapter.activity.loadAssetBitmap(path));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
