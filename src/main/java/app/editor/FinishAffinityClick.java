/*
 * Click handler that finishes Pro_Activity together with every activity beneath it in its task. It
 * then starts Splash_screen through the application context, so the app begins again at the splash
 * screen.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.selvolor.typomate.Pro_Activity;
import com.selvolor.typomate.Splash_screen;

public class FinishAffinityClick implements View.OnClickListener {
    public final Pro_Activity activity;

    public FinishAffinityClick(Pro_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
        Intent intent = new Intent(activity.getApplicationContext(), Splash_screen.class);
        activity.startActivity(intent);
    }
}
