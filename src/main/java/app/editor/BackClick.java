/*
 * Back button of the see-all screen: finish closes it and returns to the screen below it.
 */
package app.editor;

import android.view.View;

import com.selvolor.typomate.SeeAll_list;

/**
 * Closes the see-all screen.
 */
public class BackClick implements View.OnClickListener {
    public final SeeAll_list activity;

    public BackClick(SeeAll_list activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
