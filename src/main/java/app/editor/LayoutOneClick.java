/*
 * Click handler on the share screen that opens Pro_Activity with an explicit intent, naming the
 * class through the application context but starting it through the activity.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.Pro_Activity;
import com.selvolor.typomate.ShareActivity;

/**
 * The first upsell panel of the share screen: opens the pro screen.
 */
public class LayoutOneClick implements View.OnClickListener {
    public final ShareActivity activity;

    public LayoutOneClick(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is started from the activity rather than the application context, so no
        // new-task flag is needed to launch it.
        Intent intent = new Intent(activity.getApplicationContext(), Pro_Activity.class);
        activity.startActivity(intent);
    }
}
