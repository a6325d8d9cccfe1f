/*
 * Each category row gets its own listener holding its view holder. A tap reads that row's map from
 * the adapter and passes its Name entry to loadEffects.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.SeeAll_list;

/**
 * Shows the tapped category's templates in the see-all grid; the category's "Name" is the list
 * asset to read.
 */
public class CategoryClick implements View.OnClickListener {
    public final SeeAll_list.CategoryAdapter adapter;
    public final SeeAll_list.CategoryAdapter.CategoryHolder holder;

    public CategoryClick(SeeAll_list.CategoryAdapter adapter, SeeAll_list.CategoryAdapter.CategoryHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time rather than when the row was bound, so it reflects the
        // current list.
        adapter.activity.loadEffects(adapter.items.get(holder.getAdapterPosition()).get("Name"));
    }
}
