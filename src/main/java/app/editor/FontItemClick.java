package app.editor;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;

public class FontItemClick implements View.OnClickListener {

    public final MainActivity.FontAdapter parent;
    public final MainActivity.FontAdapter.FontViewHolder item;

    public FontItemClick(MainActivity.FontAdapter fontAdapter, MainActivity.FontAdapter.FontViewHolder myViewHolder) {

        this.parent = fontAdapter;
        this.item = myViewHolder;
    }

    @Override
    public void onClick(View v) {

        // Non-pro users get the upgrade screen only for fonts whose "ispro" is exactly "yes";
        // every other case loads the font.
        if (!parent.activity.proPrefs.isPro() && parent.items.get(item.getAdapterPosition()).get("ispro").equals("yes")) {
            Intent intent = new Intent(parent.activity.getApplicationContext(), Pro_Activity.class);
            parent.activity.startActivity(intent);
        } else {
            // font_path is an asset path; a missing asset throws here, before confirmFontChange
            // runs.
            Typeface typeface = Typeface.createFromAsset(parent.activity.getApplicationContext().getAssets(), parent.items.get(item.getAdapterPosition()).get("font_path"));
            parent.activity.showFontChangeDialog(typeface, item.getAdapterPosition());
        }

    }

}
