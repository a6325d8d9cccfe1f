/*
 * Attached to an edit field. Each change pushes the field's whole current text into the shared
 * TextDelegate under the key activity.hint2, so the animation redraws with the new words.
 */
package app.core.editor;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvolor.typomate.MainActivity;

/**
 * Replaces the text of the layer worded as hint2 with what is typed in the field, as it is typed.
 */
public class Text2Watcher implements TextWatcher {
    public final MainActivity activity;

    public Text2Watcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the full text after the edit, not just the inserted part, so the whole
        // replacement is sent each time.
        activity.textDelegate.setText(activity.hint2, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
