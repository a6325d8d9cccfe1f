/*
 * On click, opens Pro_Activity from the share screen. The intent uses the application context as
 * its package context, and the share activity starts it.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.Pro_Activity;
import com.selvolor.typomate.ShareActivity;

public class ShareProClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareProClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), Pro_Activity.class);
        activity.startActivity(intent);
    }
}
