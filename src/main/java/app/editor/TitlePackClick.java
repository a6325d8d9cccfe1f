/*
 * Click handler on Effects_list that launches SeeAll_list with list_name set to Titiles_list.json,
 * spelled as written, and the title Title Pack.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.Effects_list;
import com.selvolor.typomate.SeeAll_list;

public class TitlePackClick implements View.OnClickListener {
    public final Effects_list effects;

    public TitlePackClick(Effects_list effects_list) {
        this.effects=effects_list;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(effects.getApplicationContext(), SeeAll_list.class);
        intent.putExtra("list_name", "Titiles_list.json");
        intent.putExtra("name", "Title Pack");
        effects.startActivity(intent);

    }

}
