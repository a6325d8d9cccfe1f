/*
 * Checked-change listener that shows or removes the activity's snowfall view to match the switch.
 * It reads only isChecked, so a setChecked call from code has the same effect as a tap.
 */
package app.editor;

import android.view.View;
import android.widget.CompoundButton;

import com.selvolor.typomate.MainActivity;

public class SnowSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;

    public SnowSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked uses GONE, so snowfallView also gives up its layout space instead of just
        // hiding.
        if (isChecked) {

            activity.snowfallView.setVisibility(View.VISIBLE);

        } else {

            activity.snowfallView.setVisibility(View.GONE);
        }

    }

}
