/*
 * On click, opens Pro_Activity from the main activity. The intent takes the application context as
 * its package context, and the activity itself starts it.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;

public class MainProClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainProClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), Pro_Activity.class);
        activity.startActivity(intent);

    }
}
