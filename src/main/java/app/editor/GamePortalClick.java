/*
 * A tap passes the stored Effects_list to the static startPortal method; the listener keeps no
 * other state.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.Effects_list;

public class GamePortalClick implements View.OnClickListener {

    public final Effects_list effects;

    public GamePortalClick(Effects_list effects_list) {
        this.effects=effects_list;
    }

    @Override
    public void onClick(View v) {
        // Delegates to a static helper that takes the activity explicitly.
        Effects_list.startPortal(effects);
    }

}
