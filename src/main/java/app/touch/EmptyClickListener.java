/*
 * Shared stateless click listener that does nothing; PressScaleAnimator installs it so a view
 * becomes clickable.
 */
package app.touch;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
