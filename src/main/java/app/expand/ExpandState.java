/*
 * Carries one boolean through a view's saved state, written after the parent's state as 1 or 0.
 */
package app.expand;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of an expandable layout: whether it was open.
 */
public class ExpandState extends View.BaseSavedState
{

    public static final Parcelable.Creator<ExpandState> CREATOR = new ExpandStateCreator();

    public boolean expanded;

    public ExpandState(final Parcelable superState)
    {
        super(superState);
    }

    public ExpandState(final Parcel source, final ClassLoader loader)
    {
        super(source, loader);
        // This must come after super's read so it matches the write order, and any value but 1
        // reads as false.
        expanded = source.readInt() == 1;
    }

    @Override public void writeToParcel(final Parcel out, final int flags)
    {
        super.writeToParcel(out, flags);
        out.writeInt(expanded ? 1 : 0);
    }
}
