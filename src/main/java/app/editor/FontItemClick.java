/*
 * Click handler for one row of MainActivity's font list, keyed by the holder's current adapter
 * position. Pro rows send non-pro users to Pro_Activity. Any other row loads its font_path from
 * assets and opens the font change dialog for that position.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;

public class FontItemClick implements View.OnClickListener {

    public final MainActivity.FontAdapter adapter;
    public final MainActivity.FontAdapter.FontViewHolder holder;

    public FontItemClick(MainActivity.FontAdapter fontAdapter, MainActivity.FontAdapter.FontViewHolder viewHolder) {

        this.adapter = fontAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // A row is locked only when the user is not pro and its ispro value equals yes. Any other
        // ispro value leaves the font free to use.
        if (!adapter.activity.proPrefs.isPro() && adapter.items.get(holder.getAdapterPosition()).get("ispro").equals("yes")) {
            Intent intent = new Intent(adapter.activity.getApplicationContext(), Pro_Activity.class);
            adapter.activity.startActivity(intent);
        } else {
            Typeface typeface = Typeface.createFromAsset(adapter.activity.getApplicationContext().getAssets(), adapter.items.get(holder.getAdapterPosition()).get("font_path"));
            adapter.activity.showFontChangeDialog(typeface, holder.getAdapterPosition());
        }

    }

}
