/*
 * Click handler that opens Pro_Activity from the see-all screen with an explicit intent, the same
 * way the share screen's first upsell panel does.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.Pro_Activity;
import com.selvolor.typomate.SeeAll_list;

/**
 * Opens the pro screen from the see-all screen's prime icon.
 */
public class PrimeClick implements View.OnClickListener {
    public final SeeAll_list activity;

    public PrimeClick(SeeAll_list activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No launch flags are set, so each tap starts a new instance on top of this screen.
        activity.startActivity(new Intent(activity.getApplicationContext(), Pro_Activity.class));
    }
}
