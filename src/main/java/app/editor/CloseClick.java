/*
 * Click handler that closes the given Pro_Activity by calling finish when its view is tapped.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.Pro_Activity;

public class CloseClick implements View.OnClickListener {
    public final Pro_Activity activity;

    public CloseClick(Pro_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
