/*
 * Click handler that starts Pro_Activity from the Effects_list screen through the application
 * context, with no extras attached.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.Effects_list;
import com.selvolor.typomate.Pro_Activity;

public class OpenProClick implements View.OnClickListener {
    public final Effects_list effects;

    public OpenProClick(Effects_list effects_list) {
        this.effects = effects_list;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(effects.getApplicationContext(),Pro_Activity.class);
        effects.startActivity(intent);
    }
}
