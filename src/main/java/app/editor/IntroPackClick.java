/*
 * Click handler on Effects_list that opens SeeAll_list with two extras: list_name, which selects
 * the JSON list to show (Effects_list.json here), and the display name Intro Pack.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.Effects_list;
import com.selvolor.typomate.SeeAll_list;

public class IntroPackClick implements View.OnClickListener {
    public final Effects_list effects;

    public IntroPackClick(Effects_list effects_list) {
        this.effects=effects_list;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(effects.getApplicationContext(), SeeAll_list.class);
        intent.putExtra("list_name", "Effects_list.json");
        intent.putExtra("name", "Intro Pack");
        effects.startActivity(intent);
    }
}
